package com.norsavia.nrcar.ui.message_push.modle;

import rx.Observer;

/**
 * Both calls report results only through the passed Observer; nothing is returned.
 */
public interface IMessage {
    /**
     * 获取信息Fragment数据
     *
     * @param observer M层返回信息实体
     */
    void OnMessageData(Observer observer);

    /**
     * 删除Message
     *
     * @param observer M层返回信息实体
     */
    void deleteMessage(Observer observer);
}
