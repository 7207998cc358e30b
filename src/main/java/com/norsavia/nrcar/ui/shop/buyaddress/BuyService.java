/*
 * Retrofit interface for a form-encoded POST to the app_shop_add action. The call sends the
 * username, adress, name, nrb, shangpin_id and tel values as form fields and emits the reply,
 * parsed as Phoneyzm, on an RxJava Observable.
 */
package com.norsavia.nrcar.ui.shop.buyaddress;

import com.norsavia.nrcar.entity.regist.Phoneyzm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BuyService {
    @FormUrlEncoded
    @POST("wx/index.php?a=app_shop_add")
    Observable<Phoneyzm>getData(@Field("username")String username,
                                @Field("adress")String adress,
                                  @Field("name")String name,
                                  @Field("nrb")String nrb,
                                  @Field("shangpin_id")String shangpin_id,
                                  @Field("tel")String tel
                                  );
}
