/*
 * Maps the withdrawal-history reply: a result code, a message and a list of withdrawals with
 * amount, bank type, account number, time and status strings.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 提现记录（Bill/motorcade_getmoney_list），status "0" 审核中、"1" 已到账
 */
public class TixianRecordBean {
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
        private String money;
        private String bank_type;
        private String bank_num;
        private String time;
        /**
         * Compared as a string with "0" and "1". Any other value matches neither, so a display
         * switch needs a default branch.
         */
        private String status;

        public String getMoney() {
            return money;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
