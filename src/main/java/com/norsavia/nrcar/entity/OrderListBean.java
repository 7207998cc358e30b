/*
 * Maps the fleet's order list reply: a result code and a list of order rows. Each row mirrors part
 * of the order-detail fields and adds id, status and evaluation flags; every value except offer is
 * a string. Gson fills the fields by name, so each field must keep the spelling of its JSON key.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 车队订单列表（Order/motorcade_order_list）
 */
public class OrderListBean {
    private int rescode;
    /**
     * Stays null when the reply has no data key, so a list screen should treat null like an empty
     * list.
     */
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String is_identity;
        private String order_form;
        private String status;
        private String order_type;
        /**
         * The only int in the row. Gson fails the whole parse if this value is not numeric, and a
         * missing key leaves it 0, which cannot be told apart from a real zero.
         */
        private int offer;
        private String sign_type;
        private String pact_type;
        private String form_type;
        private String from_city;
        private String from_address;
        private String to_city;
        private String to_address;
        private String terminal;
        private String flight;
        private String start_time;
        private String end_time;
        private String reserve_money;
        private String invoice_money;
        private String total_money;
        private String money;
        /**
         * A flag kept as a string; readers compare it by value.
         */
        private String is_appraise;

        public String getId() {
            return id;
        }

        public String getIs_identity() {
            return is_identity;
        }

        public String getOrder_form() {
            return order_form;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_type() {
            return order_type;
        }

        /**
         * The only setter in the row, so order_type can be rewritten after parsing; the change
         * lives only in this object.
         */
        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public int getOffer() {
            return offer;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getPact_type() {
            return pact_type;
        }

        public String getForm_type() {
            return form_type;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getFrom_address() {
            return from_address;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getTo_address() {
            return to_address;
        }

        public String getTerminal() {
            return terminal;
        }

        public String getFlight() {
            return flight;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getReserve_money() {
            return reserve_money;
        }

        public String getInvoice_money() {
            return invoice_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getMoney() {
            return money;
        }

        public String getIs_appraise() {
            return is_appraise;
        }
    }
}
