/*
 * Holds the list of signed contracts, one DataBean per order with its route, time, total and
 * signing type.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 已签署合同的订单（Contract/contract_list）
 */
public class HeTongListEntity {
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
         * order_id and order_form are separate fields. Which one a follow-up call takes is the
         * caller's choice.
         */
        private String order_id;
        private String order_form;
        private String time;
        private String total_money;
        /**
         * form_type and sign_type are string codes compared as text.
         */
        private String form_type;
        /**
         * The start and end are each split into a city field and an address field.
         */
        private String from_city;
        private String to_city;
        private String form_address;
        private String to_address;
        private String sign_type;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_form() {
            return order_form;
        }

        public String getTime() {
            return time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getForm_type() {
            return form_type;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getForm_address() {
            return form_address;
        }

        public String getTo_address() {
            return to_address;
        }

        public String getSign_type() {
            return sign_type;
        }
    }
}
