/*
 * Maps the shop reply: the list object groups goods under three category keys written in Chinese,
 * and SerializedName ties each key to an ASCII field. Each item carries top images, a title and
 * two price strings.
 */
package com.norsavia.nrcar.entity.shopentity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 司机商城商品，按分类：数码、家电、用品
 */
public class ShopEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Gson matches these exact keys; changing the annotation text stops that category from
         * loading and leaves its list null.
         */
        @SerializedName("数码")
        private List<GoodsBean> shuma;
        @SerializedName("家电")
        private List<GoodsBean> jiadian;
        @SerializedName("用品")
        private List<GoodsBean> yongpin;

        public List<GoodsBean> get数码() {
            return shuma;
        }

        public List<GoodsBean> get家电() {
            return jiadian;
        }

        public List<GoodsBean> get用品() {
            return yongpin;
        }
    }

    public static class GoodsBean {
        private List<String> top_images;
        private String title;
        private String rmb;
        private String nrb;

        public List<String> getTop_images() {
            return top_images;
        }

        public String getTitle() {
            return title;
        }

        public String getRmb() {
            return rmb;
        }

        public String getNrb() {
            return nrb;
        }
    }
}
