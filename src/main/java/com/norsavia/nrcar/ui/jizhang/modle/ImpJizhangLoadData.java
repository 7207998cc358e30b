/*
 * Model that sends the account-list request. Set username and date_s through the setters first.
 * JizhangLoadData then creates the Retrofit service, runs the call on the io scheduler and
 * delivers the result to the given Observer on the Android main thread.
 */
package com.norsavia.nrcar.ui.jizhang.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.jizhang.JiZhangApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpJizhangLoadData implements JizhangLoadData {
    private String username;
    private String date_s;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDate_s() {
        return date_s;
    }

    public void setDate_s(String date_s) {
        this.date_s = date_s;
    }

    @Override
    public void JizhangLoadData(Observer o) {
        RetrofitManager.getInstance().getNetControl()
                .create(JiZhangApiServer.class)
                .getData(getUsername(), getDate_s())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
