/*
 * Presenter for saving an edited listing. The constructor copies every form value into a fresh
 * model and builds one observer that calls back into this presenter. editCar then starts the
 * request, and the two callbacks route the outcome to the view or to the log. The values are fixed
 * at construction, so each submission with new values needs a new instance.
 */
package com.norsavia.nrcar.ui.editEmptyCar.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.editEmptyCar.modle.ImEditEmptycar;
import com.norsavia.nrcar.ui.editEmptyCar.view.IEditEmptyShow;

/**
 * Loads the edited fields into the model and sends them in editCar. Success is passed to the
 * view; errors are only logged.
 */
public class PEditEmptycar implements DataCallBack<SuccessData> {

    BaseObserver<SuccessData> baseObserver;
    IEditEmptyShow iEditEmptyShow;
    ImEditEmptycar imEditEmptycar =new ImEditEmptycar();

    public PEditEmptycar(IEditEmptyShow iEditEmptyShow,String id,String start_time,String end_time,String mileage,
                         String city,String money,String seat_num,String car_model,String number,String content,String type,
                         String car_type,String exceed,String include,String exclusive,String limit_time,String serve) {
        this.iEditEmptyShow = iEditEmptyShow;
       // Argument order follows the service's form fields. Note that city is stored with
       // setAddress and serve with setTese.
       imEditEmptycar.setId(id);
       imEditEmptycar.setStart_time(start_time);
       imEditEmptycar.setEnd_time(end_time);
       imEditEmptycar.setMileage(mileage);
       imEditEmptycar.setAddress(city);
       imEditEmptycar.setMoney(money);
       imEditEmptycar.setSeat_num(seat_num);
       imEditEmptycar.setCar_model(car_model);
       imEditEmptycar.setNumber(number);
       imEditEmptycar.setContent(content);
       imEditEmptycar.setType(type);
       imEditEmptycar.setCar_type(car_type);
       imEditEmptycar.setExceed(exceed);
       imEditEmptycar.setInclude(include);
       imEditEmptycar.setExclusive(exclusive);
       imEditEmptycar.setLimit_time(limit_time);
       imEditEmptycar.setTese(serve);
        // The observer reports to this presenter's callbacks. The same observer is reused if
        // editCar runs more than once.
        baseObserver = new BaseObserver<SuccessData>(this);
    }

    public void editCar() {
        if (imEditEmptycar != null) {
           imEditEmptycar.OnEditCarData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData successData) {
        // The reply is handed over unchecked, whatever its result code.
        iEditEmptyShow.OnEditCarShow(successData);
    }

    @Override
    public void netCallbackError(Throwable e) {
        Log.e("url", e.toString(), e);
    }
}
