/*
 * Holds the list of quotes returned for one order, each quote as a DataBean. All amounts and
 * counts are strings, so callers parse them themselves.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车队对订单的报价（Order/look_order_offer_b）；invalid 为 "1" 时报价有效
 */
public class BaojiaBean {
    private int rescode;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single quote can be put into an Intent or a Bundle.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String invalid;
        /**
         * Price as text. It is not parsed here.
         */
        private String money;
        private String car_model;
        private String seat_num;
        private String mileage;
        /**
         * Kept as a string like every other value here. Its format is whatever the server sends.
         */
        private String exceed;
        /**
         * include and exclusive are string lists, one fee item per entry, the shape
         * BaojiaFeeAdapter displays. EmptyCarListData stores the same two fields as single
         * strings.
         */
        private List<String> include;
        private List<String> exclusive;
        private String add_time;

        public String getId() {
            return id;
        }

        public String getInvalid() {
            return invalid;
        }

        public String getMoney() {
            return money;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public String getMileage() {
            return mileage;
        }

        public String getExceed() {
            return exceed;
        }

        public List<String> getInclude() {
            return include;
        }

        public List<String> getExclusive() {
            return exclusive;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
