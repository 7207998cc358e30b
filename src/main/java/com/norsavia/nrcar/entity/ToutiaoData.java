/*
 * Maps the headline reply: a result code, a message and a list of entries that each hold only a
 * title.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 首页滚动头条
 */
public class ToutiaoData {
    private int rescode;
    private String resmsg;
    /**
     * Null if the key is absent.
     */
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
