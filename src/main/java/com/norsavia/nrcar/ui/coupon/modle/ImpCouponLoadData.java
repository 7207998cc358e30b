/*
 * Model for a user's coupon list. Set the username first; CouponLoadData then queries
 * CouponApiServer.getData with it on the io scheduler and delivers results to the raw observer on
 * the main thread.
 */
package com.norsavia.nrcar.ui.coupon.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.coupon.CouponApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpCouponLoadData implements CouponLoadData {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void CouponLoadData(Observer observer) {
        // A username that was never set is sent as null.
        RetrofitManager.getInstance().getNetControl()
                .create(CouponApiServer.class)
                .getData(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
