/*
 * Runs the empty-car list and delete requests with parameters stored through the setters
 * beforehand. Each call creates the service from the shared Retrofit instance, runs the request on
 * the IO scheduler and delivers results to the observer on the Android main thread.
 */
package com.norsavia.nrcar.ui.emptyCarList.modle;

import android.util.Log;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.emptyCarList.EmptyCarListService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpEmptyCarList implements IEmptyCarList {
    /**
     * Set these before the matching request: user_id and car_type for the list, id for delete; any
     * value never set is passed as null.
     */
    private String user_id,car_type,id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    @Override
    public void OnEmptyCatListData(Observer observer) {
        // The request is asynchronous: this method returns right after subscribing, so the log
        // below is written before any result arrives.
        RetrofitManager.getInstance().getNetControl().create(EmptyCarListService.class).
                getEmptyCarList(getUser_id(),getCar_type()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);

        Log.e("车价列表url:","https://api.example/index.php/app/EmptyCar/empty_car_list"
                +" user_id="+getUser_id());
    }

    @Override
    public void deleteEmptyCar(Observer observer) {
        RetrofitManager.getInstance().getNetControl().create(EmptyCarListService.class).
                deleteEmptyCar(getId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);

        Log.e("删除车价url:","https://api.example/index.php/app/EmptyCar/empty_car_list"
                +" user_id="+getUser_id());
    }
}
