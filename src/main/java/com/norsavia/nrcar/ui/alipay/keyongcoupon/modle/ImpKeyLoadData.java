/*
 * Model for applying a coupon to an order. The setters fill username, ordernumber and the coupon
 * id, and KeyLoadData then passes them in that order to KeYCouponApiServer.getData. The request
 * runs on the io scheduler and results reach the observer on the main thread. The observer is raw,
 * so its item type is unchecked.
 */
package com.norsavia.nrcar.ui.alipay.keyongcoupon.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.alipay.keyongcoupon.KeYCouponApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpKeyLoadData implements KeyLoadData {
    private String username, ordernumber, id;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void KeyLoadData(Observer observer) {
        // Unset fields are sent as null, and the service proxy is rebuilt on each call.
        RetrofitManager.getInstance().getNetControl()
                .create(KeYCouponApiServer.class)
                .getData(username, ordernumber, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
