/*
 * Model for the driver list. user_id feeds the list request and id feeds the delete request, so
 * each setter must run before its matching method. Both calls build a DriverListService, run on
 * the io scheduler and deliver a DriverListEntity to the observer on the main thread.
 */
package com.norsavia.nrcar.ui.driverList.modle;

import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.driverList.DriverListService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpDriverList implements IDriverList {
    private String user_id, id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void OnDriverListData(Observer<DriverListEntity> observer) {
        // Only user_id is sent; id is used only by deleteDriver.
        RetrofitManager.getInstance().getNetControl().create(DriverListService.class).
                getDriverList(user_id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    @Override
    public void deleteDriver(Observer<DriverListEntity> observer) {
        // Delete also answers with a DriverListEntity and sends only the id.
        RetrofitManager.getInstance().getNetControl().create(DriverListService.class).
                deleteDriver(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
