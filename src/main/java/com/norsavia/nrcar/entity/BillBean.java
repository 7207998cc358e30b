/*
 * Holds the reply listing bank cards, with a status code and one DataBean per card.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 银行卡列表（Bill/motorcade_bank_list），type "1" 个人、"2" 公司
 */
public class BillBean {
    private int rescode;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The card's record id, used to refer to this card on later calls.
         */
        private String id;
        /**
         * A string code, compared as text.
         */
        private String type;
        private String bank_user;
        /**
         * Card number as a string, shown unchanged.
         */
        private String bank_num;
        private String bank_type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getBank_type() {
            return bank_type;
        }
    }
}
