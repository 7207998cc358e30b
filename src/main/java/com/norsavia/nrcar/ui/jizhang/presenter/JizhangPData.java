/*
 * Presenter between the screen and the model. The constructor stores the view, wraps itself in a
 * BaseObserver and hands username and date to the model; fetchData then starts the request. A
 * success passes the entity to the view unchanged. An error is only logged under the class name,
 * so the screen is never told.
 */
package com.norsavia.nrcar.ui.jizhang.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.jizhangentity.JizhangEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.jizhang.modle.ImpJizhangLoadData;
import com.norsavia.nrcar.ui.jizhang.view.JizhangShowData;

public class JizhangPData implements DataCallBack<JizhangEntity> {
    JizhangShowData iShowData;
    ImpJizhangLoadData impLoadData = new ImpJizhangLoadData();
    BaseObserver<JizhangEntity> observer;

    public JizhangPData(JizhangShowData showData, String username, String date_s) {
        iShowData = showData;
        observer = new BaseObserver<>(this);
        impLoadData.setUsername(username);
        impLoadData.setDate_s(date_s);
    }

    public void fetchData() {
        if (impLoadData != null) {
            impLoadData.JizhangLoadData(observer);
        }

    }

    @Override
    public void netCallbackOK(JizhangEntity data) {
        iShowData.JizhangShowData(data);
    }

    @Override
    public void netCallbackError(Throwable e) {
        Log.e(getClass().getSimpleName(), e.toString());
    }
}
