/*
 * Maps a wallet reply from JSON: a result code and message wrapping a list of order income rows.
 * Each row holds the order number, amount, time and settlement status, all as strings.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 我的钱包（Bill/motorcade_money_list）：客户订单收入，status "1" 已结算、"0" 未结算
 */
public class KehuOrderBean {
    private int rescode;
    private String resmsg;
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
        private String order_sn;
        private String money;
        private String time;
        /**
         * Kept as a string, so callers compare it with "1" and "0" rather than numbers; any other
         * value matches neither.
         */
        private String status;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
