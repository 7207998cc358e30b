/*
 * Retrofit declarations for listing and deleting messages; each is a form-encoded POST to an
 * absolute URL that returns an RxJava Observable of MessageEntity.
 */
package com.norsavia.nrcar.ui.message_push;

import com.norsavia.nrcar.entity.MessageEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageService {
    @FormUrlEncoded
    @POST("https://transit.example/index.php/app/message/message_list")
    Observable<MessageEntity> getMessageList(@Field("user_id") String userId);

    /**
     * The user id is sent in the form field named username here, unlike the list call, which uses
     * user_id.
     */
    @FormUrlEncoded
    @POST("https://transit.example/index.php/app/message/message_del")
    Observable<MessageEntity> deleteMessage(@Field("username") String userId, @Field("id") String message_id);


}
