/*
 * Declares the Retrofit call that posts the username, seating, type and times filters as form
 * fields to the empty-car list endpoint and emits the parsed FleetEntity through an RxJava
 * Observable.
 */
package com.norsavia.nrcar.ui.emptycar;

import com.norsavia.nrcar.entity.fleet.FleetEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 空车
 */

public interface EmptyApiServer {
    @FormUrlEncoded
    @POST("wx/index.php?a=app_cdkongche_list")
    Observable<FleetEntity> getData(@Field("username") String username,
            @Field("seating") String seating,
            @Field("type") String type,
            @Field("times") String times
    );
}
