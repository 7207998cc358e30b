/*
 * Maps the account-book reply in two levels. The top list key holds a ListBeanX with the month's
 * income and expense totals, and that object's own list key holds the individual records. Both
 * levels use the key list, so the two classes differ only in name to keep them apart.
 */
package com.norsavia.nrcar.entity.jizhangentity;

import java.util.List;

/**
 * 记账本（app_account）：一个月的记录与本月收入、支出合计
 */
public class JizhangEntity {
    private int rescode;
    private ListBeanX list;

    public int getRescode() {
        return rescode;
    }

    public ListBeanX getList() {
        return list;
    }

    public static class ListBeanX {
        private String shouru;
        private String zhichu;
        private List<ListBean> list;

        public String getShouru() {
            return shouru;
        }

        public String getZhichu() {
            return zhichu;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String time;
        private String type;
        private String money;
        /**
         * The record fields are strings; the totals above are not recomputed from them.
         */
        private String profit;
        private String remark;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getProfit() {
            return profit;
        }

        public String getRemark() {
            return remark;
        }
    }
}
