/*
 * Maps the order-detail reply with Gson: a numeric result code and one data object describing the
 * trip, its price, its contact person and its stage. The reply has no message field, so a failure
 * can only be told apart by rescode. Every value inside data is a string or a list of strings, so
 * callers parse numbers and flags themselves. Any field missing from the JSON stays null.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 订单详情（Order/order_details）：行程、报价、联系人与订单阶段
 */
public class OrderDetailBean {
    private int rescode;
    /**
     * Stays null if the reply has no data key, so check it before reading any field.
     */
    private DataBean data;

    public int getRescode() {
        return rescode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String add_time;
        /**
         * Named order_sun to match the JSON key exactly; renaming the field breaks Gson's mapping
         * unless a SerializedName annotation is added.
         */
        private String order_sun;
        private String order_form;
        private String form_type;
        private String order_type;
        /**
         * Voice clips and their durations come as two separate lists. Nothing here checks that
         * they have the same length, so index them together with a bounds check.
         */
        private List<String> voice;
        private List<String> voice_duration;
        private String to_city;
        private String to_address;
        private String from_city;
        private String from_address;
        private String flight;
        private String terminal;
        /**
         * Start and end times are kept as raw strings; no format is enforced here.
         */
        private String start_time;
        private String end_time;
        /**
         * Counts arrive as strings, so parse them with a guard: an empty or missing value would
         * make Integer.parseInt throw.
         */
        private String ride_num;
        private String seat_num;
        private String car_num;
        private String user_remark;
        /**
         * A flag kept as a string; this class accepts any value the JSON holds.
         */
        private String is_invoice;
        /**
         * All money values, including money below, are strings, so sums need parsing; a null total
         * means the key was absent.
         */
        private String reserve_money;
        private String invoice_money;
        private String total_money;
        private String motorcade_name;
        private String car_model;
        private String money;
        private String mileage;
        private String exceed;
        /**
         * The route description and image reference are passed through exactly as sent.
         */
        private String line_text;
        private String line_image;
        private String linkman_name;
        private String linkman_phone;
        private String sign_type;
        private String pact_type;
        private List<String> include;
        private List<String> exclusive;

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_sun() {
            return order_sun;
        }

        public String getOrder_form() {
            return order_form;
        }

        public String getForm_type() {
            return form_type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public List<String> getVoice() {
            return voice;
        }

        public List<String> getVoice_duration() {
            return voice_duration;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getTo_address() {
            return to_address;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getFrom_address() {
            return from_address;
        }

        public String getFlight() {
            return flight;
        }

        public String getTerminal() {
            return terminal;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRide_num() {
            return ride_num;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public String getIs_invoice() {
            return is_invoice;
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

        public String getMotorcade_name() {
            return motorcade_name;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getMoney() {
            return money;
        }

        public String getMileage() {
            return mileage;
        }

        public String getExceed() {
            return exceed;
        }

        public String getLine_text() {
            return line_text;
        }

        public String getLine_image() {
            return line_image;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public String getLinkman_phone() {
            return linkman_phone;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getPact_type() {
            return pact_type;
        }

        public List<String> getInclude() {
            return include;
        }

        public List<String> getExclusive() {
            return exclusive;
        }
    }
}
