/*
 * Retrofit endpoint that form-posts a user name and emits the coupon list as a CouponEntity
 * Observable.
 */
package com.norsavia.nrcar.ui.coupon;

import com.norsavia.nrcar.entity.CouponEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CouponApiServer {

    @FormUrlEncoded
    @POST("wx/index.php?a=app_coupon_list")
    Observable<CouponEntity> getData(@Field("username") String  username);
}
