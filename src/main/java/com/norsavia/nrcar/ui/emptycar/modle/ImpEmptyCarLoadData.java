/*
 * Model for the empty-car query. username, seating, type and times are set first and then passed
 * in that order to EmptyApiServer.getData. The request runs on the io scheduler, and the observer
 * gets the results on the main thread. The observer is raw, so its item type is unchecked.
 */
package com.norsavia.nrcar.ui.emptycar.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.emptycar.EmptyApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpEmptyCarLoadData implements EmptyCarLoadData {
    private String username, seating, type, times;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    @Override
    public void EmptyCarLoadData(Observer observer) {
        // A filter whose setter was never called is sent as null, and the service proxy is rebuilt
        // on each call.
        RetrofitManager.getInstance().getNetControl().create(EmptyApiServer.class).
                getData(username, seating, type, times).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
