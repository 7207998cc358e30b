/*
 * Model that queries YfEmptyApiServer.getData with only the username, which must be set first. The
 * call runs on the io scheduler, and results reach the raw observer on the main thread.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.YfEmptyApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpYfEmptyCarLoadData implements YfEmptyCarLoadData {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void YfEmptyCarLoadData(Observer observer) {
        // A new service proxy is created on every call, and an unset username is sent as null.
        RetrofitManager.getInstance().getNetControl().create(YfEmptyApiServer.class).
                getData(username).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
