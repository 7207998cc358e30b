/*
 * Holds the coupon reply. Its list field is a single object that groups coupons into three lists
 * by state, and all three use one shared entry type.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 优惠券列表（app_coupon_list）：未使用、已过期、已使用
 */
public class CouponEntity {
    private int rescode;
    /**
     * An object, not an array, despite the name.
     */
    private ListBean list;

    public int getRescode() {
        return rescode;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Each group may be null if the reply leaves it out, so check each one on its own.
         */
        private List<CouponBean> weishiyong;
        private List<CouponBean> yiguoqi;
        private List<CouponBean> yishiyong;

        public List<CouponBean> getWeishiyong() {
            return weishiyong;
        }

        public List<CouponBean> getYiguoqi() {
            return yiguoqi;
        }

        public List<CouponBean> getYishiyong() {
            return yishiyong;
        }
    }

    /**
     * One type serves all three groups. The group a coupon sits in gives its state, since the
     * coupon carries no state field.
     */
    public static class CouponBean {
        private String id;
        private String title;
        private String content;
        private String date;
        /**
         * Price as text.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
