/*
 * Retrofit endpoint that form-posts a user id, order number and coupon id, and emits the decoded
 * KeyCouponentity as an RxJava Observable.
 */
package com.norsavia.nrcar.ui.alipay.keyongcoupon;

import com.norsavia.nrcar.entity.KeyCouponentity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface KeYCouponApiServer {

    @FormUrlEncoded
    @POST("wx/index.php?a=app_coupon_post")
    Observable<KeyCouponentity> getData(@Field("username") String userid,@Field("ordernumber")String orderid,@Field("id")String couponid);


}
