/*
 * Maps the order-review reply: a result code and a list of reviews, each with the reviewer's name,
 * star rating, text and time as strings.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单评价（Order/look_order_appraise）：data 整体放进 Intent，故为 ArrayList
 */
public class PinlunListBean {
    private int rescode;
    private ArrayList<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Implements Serializable so the list can go into an Intent extra; every field is a String,
     * which is itself serializable.
     */
    public static class DataBean implements Serializable {
        private String user_name;
        private String star;
        private String content;
        private String add_time;

        public String getUser_name() {
            return user_name;
        }

        public String getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
