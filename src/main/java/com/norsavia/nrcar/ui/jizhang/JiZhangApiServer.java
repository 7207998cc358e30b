/*
 * Retrofit description of one endpoint: a form-encoded POST carrying a username and a date string,
 * with the reply parsed into JizhangEntity and delivered as an rx Observable.
 */
package com.norsavia.nrcar.ui.jizhang;

import com.norsavia.nrcar.entity.jizhangentity.JizhangEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JiZhangApiServer {
    @FormUrlEncoded
    @POST("wx/index.php?a=app_account")
    Observable<JizhangEntity> getData(@Field("username") String username, @Field("date_s") String date_s);

}
