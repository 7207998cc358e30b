/*
 * Presenter linking a QiandaoShow view to the ImpQiandaoLoadData loader. The constructor passes
 * this object to a BaseObserver as its DataCallBack and gives the loader the uid, so fetchData
 * only has to hand that observer to the loader. A QiandaoEntity result is forwarded unchanged to
 * the view. Errors are logged with the class name as tag.
 */
package com.norsavia.nrcar.ui.qiandao.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.qiandao.QiandaoEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.qiandao.modle.ImpQiandaoLoadData;
import com.norsavia.nrcar.ui.qiandao.view.QiandaoShow;

import java.net.UnknownHostException;

public class QiandaoPData implements DataCallBack<QiandaoEntity> {
    QiandaoShow iShowData;
    BaseObserver<QiandaoEntity> observer;
    ImpQiandaoLoadData impLoadData = new ImpQiandaoLoadData();

    public QiandaoPData(QiandaoShow iShowData, String uid) {
        this.iShowData = iShowData;
        observer = new BaseObserver<>(this);
        impLoadData.setUsername(uid);
    }

    public void fetchData() {
        if (impLoadData != null) {
            impLoadData.QiandaoLoadData(observer);
        }
    }

    @Override
    public void netCallbackOK(QiandaoEntity qiandaoEntity) {
        iShowData.QiandaoShowData(qiandaoEntity);

    }

    @Override
    public void netCallbackError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), throwable.toString());
        if (throwable instanceof UnknownHostException) {

        }
    }
}
