/*
 * Retrofit service for the daily sign-in and the coin history. Both calls post the username as a
 * form field and emit the parsed reply as an Observable.
 */
package com.norsavia.nrcar.ui.qiandao;

import com.norsavia.nrcar.entity.qiandao.QiandaoEntity;
import com.norsavia.nrcar.entity.qiandao.QidadaojiluEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 每日签到与牛币明细
 */
public interface QiandaoApiServer {
    @FormUrlEncoded
    @POST("wx/index.php?a=app_every_day_sign")
    Observable<QiandaoEntity> sign(@Field("username") String username);

    @FormUrlEncoded
    @POST("wx/index.php?a=app_cowbi_history")
    Observable<QidadaojiluEntity> history(@Field("username") String username);
}
