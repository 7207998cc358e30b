package com.norsavia.nrcar.ui.message_push.presenter;

import com.norsavia.nrcar.entity.MessageEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.message_push.modle.ImpMessage;
import com.norsavia.nrcar.ui.message_push.view.MessageShow;

/**
 * Fetch and delete share one observer, so both results arrive at netCallbackOK and reach the view
 * the same way.
 */
public class PMessage implements DataCallBack<MessageEntity> {
    ImpMessage impMessage = new ImpMessage();
    MessageShow iRegisterShow;
    BaseObserver<MessageEntity> baseObserver;


    public PMessage(MessageShow iRegisterShow, String userName) {
        this.iRegisterShow = iRegisterShow;
        impMessage.setUserName(userName);
        baseObserver = new BaseObserver<>(this);
    }

    /**
     * Use this constructor when the model also needs a message id.
     */
    public PMessage(MessageShow iRegisterShow, String userName, String id) {
        this.iRegisterShow = iRegisterShow;
        impMessage.setUserName(userName);
        impMessage.setId(id);
        baseObserver = new BaseObserver<>(this);
    }

    public void fetchRegister() {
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
        iRegisterShow.OnMessageShow(messageEntity);
        iRegisterShow.OnMessageShow();
    }

    @Override
    public void netCallbackError(Throwable e) {
        iRegisterShow.OnMessageError();
    }


}
