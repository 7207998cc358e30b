/*
 * Declares the two Retrofit calls for listing and deleting empty cars, each sent as a form-encoded
 * POST and returned as an RxJava Observable.
 */
package com.norsavia.nrcar.ui.emptyCarList;

import com.norsavia.nrcar.entity.EmptyCarListData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EmptyCarListService {
    //空车列表
    @FormUrlEncoded
    @POST("https://api.example/index.php/app/EmptyCar/empty_car_list")
    Observable<EmptyCarListData> getEmptyCarList(@Field("user_id") String user_id,@Field("car_type") String type);

    //删除空车
    @FormUrlEncoded
    @POST("EmptyCar/empty_car_del")
    Observable<EmptyCarListData> deleteEmptyCar(@Field("id") String id);
}
