/*
 * Loads the empty-car list for one user and car type and passes it to a view. The constructor
 * stores both values in the presenter's own model and builds one observer around this presenter.
 * Each getEmptyCarList call starts a new request that reuses that same observer. Results go to
 * OnEmptyCarListShow, while errors are only logged.
 */
package com.norsavia.nrcar.ui.emptyCarList.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.EmptyCarListData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.emptyCarList.modle.ImpEmptyCarList;
import com.norsavia.nrcar.ui.emptyCarList.view.EmptyCarListShow;

public class PEmptyCarList implements DataCallBack<EmptyCarListData> {
    EmptyCarListShow emptyCarListShow;
    BaseObserver<EmptyCarListData> baseObserver;
    ImpEmptyCarList impEmptyCarList = new ImpEmptyCarList();

    /**
     * The userId argument is sent as user_id, and type as car_type; both stay fixed for this
     * presenter.
     */
    public PEmptyCarList(EmptyCarListShow emptyCarListShow, String userId,String type){
        this.emptyCarListShow = emptyCarListShow;
        impEmptyCarList.setUser_id(userId);
        impEmptyCarList.setCar_type(type);
        baseObserver = new BaseObserver<>(this);
    }

    public void getEmptyCarList(){
        if (impEmptyCarList != null) {
            impEmptyCarList.OnEmptyCatListData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(EmptyCarListData data) {
        emptyCarListShow.OnEmptyCarListShow(data);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // The view gets no callback on failure.
        Log.e("url",e.toString());
    }
}
