/*
 * Retrofit interface that declares three form-encoded POST calls to one server script, told apart
 * by the query's action value. Each returns an RxJava Observable of the parsed response.
 */
package com.norsavia.nrcar.ui.addressList;

import com.norsavia.nrcar.entity.AddressListEntity;
import com.norsavia.nrcar.entity.SuccessData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddressListService {
    @FormUrlEncoded
    @POST("wx/index.php?a=app_get_user_address")
    Observable<AddressListEntity> getAddressList(
            @Field("username") String username
    );
    /**
     * The delete reply is parsed into the same type as the list reply.
     */
    @FormUrlEncoded
    @POST("wx/index.php?a=app_address_delete")
    Observable<AddressListEntity> deleteAddress(
            @Field("id") String id
    );
    @FormUrlEncoded
    @POST("wx/index.php?a=app_add_user_address")
    Observable<SuccessData> addAddress(
            @Field("username") String username,
            @Field("name") String name,
            @Field("tel") String tel,
            @Field("address") String address,
            @Field("address_details") String addressDetails
    );
}
