/*
 * Presenter that passes message fetch and delete requests from the view to ImpMessage and hands
 * the results back to the view. Both requests share one BaseObserver built around this presenter,
 * so the outcome of either request arrives through the same two callbacks below.
 */
package com.norsavia.nrcar.ui.message_push.presenter;

import com.norsavia.nrcar.entity.MessageEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.message_push.modle.ImpMessage;
import com.norsavia.nrcar.ui.message_push.view.MessageShow;

public class PMessage implements DataCallBack<MessageEntity> {
    ImpMessage impMessage = new ImpMessage();
    MessageShow messageShow;
    BaseObserver<MessageEntity> baseObserver;


    public PMessage(MessageShow messageShow, String userId) {
        this.messageShow = messageShow;
        impMessage.setUserId(userId);
        // The observer gets this presenter as its DataCallBack, which ties the network results to
        // netCallbackOK and netCallbackError.
        baseObserver = new BaseObserver<>(this);
    }

    public PMessage(MessageShow messageShow, String userId, String id) {
        this.messageShow = messageShow;
        impMessage.setUserId(userId);
        impMessage.setId(id);
        baseObserver = new BaseObserver<>(this);
    }

    public void fetchMessages() {
        if (impMessage != null) {
            impMessage.OnMessageData(baseObserver);
        }
    }


    public void deleteMessage() {
        if (impMessage != null) {
            impMessage.deleteMessage(baseObserver);
        }
    }


    @Override
    public void netCallbackOK(MessageEntity messageEntity) {
        // On success the view first gets the entity and then the no-argument overload is called.
        messageShow.OnMessageShow(messageEntity);
        messageShow.OnMessageShow();
    }

    @Override
    public void netCallbackError(Throwable e) {
        // A failure of either request ends up here, and the Throwable is not passed on to the
        // view.
        messageShow.OnMessageError();
    }


}
