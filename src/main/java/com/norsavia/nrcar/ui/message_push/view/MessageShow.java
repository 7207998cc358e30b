package com.norsavia.nrcar.ui.message_push.view;

import com.norsavia.nrcar.entity.MessageEntity;

/**
 * The presenter calls the entity overload first, then the no-arg one.
 */
public interface MessageShow {
    void OnMessageShow(MessageEntity messageEntity);

    void OnMessageShow();

    /** The fetch or delete request failed. */
    void OnMessageError();
}
