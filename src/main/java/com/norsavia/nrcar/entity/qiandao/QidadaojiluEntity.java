/*
 * Maps the coin-history reply in two levels. The list key holds an object whose cowbi_history key
 * holds the history entries, each a content text and a time string.
 */
package com.norsavia.nrcar.entity.qiandao;

import java.util.List;

/**
 * 牛币明细（app_cowbi_history）
 */
public class QidadaojiluEntity {
    private int rescode;
    /**
     * Null if the list key is absent.
     */
    private ListBean list;

    public int getRescode() {
        return rescode;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<CowbiHistoryBean> cowbi_history;

        public List<CowbiHistoryBean> getCowbi_history() {
            return cowbi_history;
        }
    }

    public static class CowbiHistoryBean {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
