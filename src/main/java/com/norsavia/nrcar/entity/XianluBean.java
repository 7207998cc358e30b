/*
 * Maps the route-detail reply: the status from SuccessData plus one data object. That object holds
 * the route's id, name, mileage, text, image and two string lists, include and exclusive.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 线路详情（EmptyCar/line_details）
 */
public class XianluBean extends SuccessData {
    /**
     * Stays null when the reply has no data key; check rescode first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String line_name;
        private String mileage;
        private String line_text;
        private String image;
        /**
         * Either list may be null if its key is missing.
         */
        private List<String> include;
        private List<String> exclusive;

        public String getId() {
            return id;
        }

        public String getLine_name() {
            return line_name;
        }

        public String getMileage() {
            return mileage;
        }

        public String getLine_text() {
            return line_text;
        }

        public String getImage() {
            return image;
        }

        public List<String> getInclude() {
            return include;
        }

        public List<String> getExclusive() {
            return exclusive;
        }
    }
}
