/*
 * Declares the Retrofit call that saves an edited empty-car listing. It is one form-encoded POST
 * to EmptyCar/empty_car_save, resolved against the client's base URL, and the reply is parsed into
 * SuccessData.
 */
package com.norsavia.nrcar.ui.editEmptyCar;

import com.norsavia.nrcar.entity.SuccessData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EditEmptyCarService {
    /**
     * Each argument is sent as a form field under the quoted name, so callers must pass values in
     * this order. Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("EmptyCar/empty_car_save")
    Observable<SuccessData> editCar(
            @Field("id") String id,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("mileage") String mileage,
            @Field("city") String city,
            @Field("money") String money,
            @Field("seat_num") String seat_num,
            @Field("car_model") String car_model,
            @Field("number") String number,
            @Field("content") String content,
            @Field("type") String type,
            @Field("car_type") String car_type,
            @Field("exceed") String exceed,
            @Field("include") String include,
            @Field("exclusive") String exclusive,
            @Field("limit_time") String limit_time,
            @Field("serve") String serve
    );
}
