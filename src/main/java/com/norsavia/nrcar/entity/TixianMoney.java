/*
 * Maps the balance reply: a result code, a message and one data object with three money values,
 * each a string that callers parse.
 */
package com.norsavia.nrcar.entity;

/**
 * 我的金额（Bill/tally_box）：余额、可提现金额、累计收入
 */
public class TixianMoney {
    private int rescode;
    private String resmsg;
    private DataBean data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String money;
        /**
         * Spelled totle to match the JSON key, since Gson maps by field name.
         */
        private String totle;

        public String getBalance() {
            return balance;
        }

        public String getMoney() {
            return money;
        }

        public String getTotle() {
            return totle;
        }
    }
}
