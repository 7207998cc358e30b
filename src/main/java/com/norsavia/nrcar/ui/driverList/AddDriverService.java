/*
 * Retrofit contract: a form-encoded POST to the relative path Driver/driver_add with seven fields,
 * returning an rx Observable of SuccessData.
 */
package com.norsavia.nrcar.ui.driverList;

import com.norsavia.nrcar.entity.SuccessData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddDriverService {
    @FormUrlEncoded
    @POST("Driver/driver_add")
    Observable<SuccessData> addDriver(@Field("user_id") String userid, @Field("name") String username, @Field("phone") String phone,
                                      @Field("weixin") String weixin, @Field("driving_age") String driving_age, @Field("car_type") String car_type,
                                      @Field("photo") String photo
    );

}
