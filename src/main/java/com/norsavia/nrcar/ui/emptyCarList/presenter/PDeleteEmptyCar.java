package com.norsavia.nrcar.ui.emptyCarList.presenter;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.emptyCarList.modle.ImpEmptyCarList;
import com.norsavia.nrcar.ui.emptyCarList.view.EmptyCarListShow;

/**
 * Presenter that deletes one empty car and reports the result to the view.
 */
public class PDeleteEmptyCar implements DataCallBack<SuccessData> {
    EmptyCarListShow iRegisterShow;
    BaseObserver<SuccessData> baseObserver;
    ImpEmptyCarList impEmptyCarList = new ImpEmptyCarList();

    /**
     * The name argument is sent as the record id.
     */
    public PDeleteEmptyCar(EmptyCarListShow iRegisterShow, String name){
        this.iRegisterShow = iRegisterShow;
        impEmptyCarList.setId(name);
        baseObserver = new BaseObserver<>(this);
    }

    public void deleteEmptyCar(){
        if (impEmptyCarList != null) {
            impEmptyCarList.deleteEmptyCar(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData data) {
        iRegisterShow.deleteEmptyCarShow(data);
    }

    /**
     * Failures are not passed to the view.
     */
    @Override
    public void netCallbackError(Throwable e) {
    }
}
