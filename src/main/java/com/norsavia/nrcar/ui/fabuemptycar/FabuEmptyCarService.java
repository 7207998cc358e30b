/*
 * Declares the Retrofit endpoint that posts one empty-car listing as a form-encoded request and
 * yields the server's SuccessData reply as an RxJava Observable.
 */
package com.norsavia.nrcar.ui.fabuemptycar;

import com.norsavia.nrcar.entity.SuccessData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FabuEmptyCarService {

    @POST("https://carapp.example/index.php/app/EmptyCar/empty_car_add")
    @FormUrlEncoded
    Observable<SuccessData> fabuCar(@Field("user_id") String user_id,
                                    @Field("start_time") String start_time,
                                    @Field("end_time") String end_time,
                                    @Field("mileage") String mileage,
                                    @Field("city") String city,
                                    @Field("money") String money,
                                    @Field("seat_num") String seat_num,
                                    @Field("car_model") String car_model,
                                    @Field("number") String number,
                                    @Field("content") String content,
                                    @Field("car_type") String car_type,
                                    @Field("exceed") String exceed,
                                    @Field("include") String include,
                                    @Field("exclusive") String exclusive,
                                    @Field("limit_time") String limit_time,
                                    @Field("serve") String serve);

}
