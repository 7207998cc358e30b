/*
 * Declares the Retrofit endpoint that posts the username as a form field and emits the parsed
 * FleetEntity as an rx Observable.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar;

import com.norsavia.nrcar.entity.fleet.FleetEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface YfEmptyApiServer {
    //空车列表
    @FormUrlEncoded
    @POST("wx/index.php?a=app_cd_kongche_list")
    Observable<FleetEntity> getData(@Field("username") String username);
}
