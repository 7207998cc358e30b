/*
 * Performs the daily sign-in for the username set beforehand, through QiandaoApiServer.sign. The
 * request runs on an IO thread, and the Observer receives the reply on the main thread.
 */
package com.norsavia.nrcar.ui.qiandao.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.qiandao.QiandaoApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpQiandaoLoadData implements QiandaoLoadData {
    /**
     * Must be set before QiandaoLoadData is called.
     */
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void QiandaoLoadData(Observer observer) {
        RetrofitManager.getInstance().getNetControl()
                .create(QiandaoApiServer.class)
                .sign(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
