/*
 * Retrofit endpoint that posts username, times and car_id as a form-encoded body to a path
 * relative to the base URL, and returns an rx Observable.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar;

import com.norsavia.nrcar.entity.tjempty.TjEmptycarEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TjEmptyApiServer {

    @FormUrlEncoded
    @POST("wx/index.php?a=app_cdkongche_insert")
    Observable<TjEmptycarEntity> getData(@Field("username") String username, @Field("times") String times, @Field("car_id") String car_id);

}
