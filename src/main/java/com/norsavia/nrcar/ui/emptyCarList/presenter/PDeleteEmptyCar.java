/*
 * Deletes one empty car by id and hands the server's reply to a view. The id is fixed at
 * construction in the presenter's own model. deleteEmptyCar sends it with an observer built around
 * this presenter.
 */
package com.norsavia.nrcar.ui.emptyCarList.presenter;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.emptyCarList.modle.ImpEmptyCarList;
import com.norsavia.nrcar.ui.emptyCarList.view.EmptyCarListShow;

public class PDeleteEmptyCar implements DataCallBack<SuccessData> {
    EmptyCarListShow emptyCarListShow;
    BaseObserver<SuccessData> baseObserver;
    ImpEmptyCarList impEmptyCarList = new ImpEmptyCarList();

    public PDeleteEmptyCar(EmptyCarListShow emptyCarListShow, String id){
        this.emptyCarListShow = emptyCarListShow;
        impEmptyCarList.setId(id);
        baseObserver = new BaseObserver<>(this);
    }

    public void deleteEmptyCar(){
        if (impEmptyCarList != null) {
            impEmptyCarList.deleteEmptyCar(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData data) {
        emptyCarListShow.deleteEmptyCarShow(data);
    }

    @Override
    public void netCallbackError(Throwable e) {
    }
}
