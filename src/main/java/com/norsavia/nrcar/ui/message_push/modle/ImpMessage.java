/*
 * Message model that builds the message-list and delete requests from a user id and a message id,
 * both stored beforehand through the setters. Each request runs its network call on an IO thread.
 * The result goes to the caller's Observer on the main thread.
 */
package com.norsavia.nrcar.ui.message_push.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.message_push.MessageService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpMessage implements IMessage {
    /**
     * 删除时还要消息 id
     */
    private String userId, id;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void OnMessageData(Observer observer) {
        // The user id must be set before this call; a field still null is passed to the service as
        // null.
        RetrofitManager.getInstance().getNetControl().create(MessageService.class).
                getMessageList(userId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    @Override
    public void deleteMessage(Observer observer) {
        // Delete needs both userId and id set first. The instance keeps the last id across calls,
        // so set it again for each message.
        RetrofitManager.getInstance().getNetControl().create(MessageService.class).
                deleteMessage(userId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
