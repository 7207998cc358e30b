/*
 * Maps a message list reply: a result code, a message and a list of entries, each carrying id,
 * title, add time and content as strings.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 消息列表；没有消息时 data 为 null
 */
public class MessageEntity {
    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    /**
     * Callers must null-check this before iterating, because an empty inbox leaves it null rather
     * than an empty list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String add_time;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }
    }
}
