package com.norsavia.nrcar.ui.driverList;

import com.norsavia.nrcar.entity.DriverListEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getDriverList's path resolves against the Retrofit base URL, while deleteDriver's absolute URL
 * replaces it.
 */
public interface DriverListService {
    @FormUrlEncoded
    @POST("Driver/driver_list")
    Observable<DriverListEntity> getDriverList(@Field("user_id") String user_id);

    //删除
    @FormUrlEncoded
    @POST("https://api.example/index.php/app/Driver/driver_del")
    Observable<DriverListEntity> deleteDriver(@Field("id") String id);
}
