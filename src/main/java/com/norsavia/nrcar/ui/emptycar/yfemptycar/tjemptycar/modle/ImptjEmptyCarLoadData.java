/*
 * Model for a query keyed by username, times and car_id. The setters fill the fields, and
 * TjEmptyCarLoadData then passes them in that order to TjEmptyApiServer.getData. The request runs
 * on the io scheduler, and results reach the raw observer on the main thread.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.TjEmptyApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImptjEmptyCarLoadData implements TjEmptyCarLoadData {
    private String username, times, car_id;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    @Override
    public void TjEmptyCarLoadData(Observer observer) {
        // Fields never set are sent as null, and a new service proxy is built on each call.
        RetrofitManager.getInstance().getNetControl().create(TjEmptyApiServer.class).
                getData(username, times, car_id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
