/*
 * Maps the reply listing the chartered route vehicles posted by the current fleet: the status from
 * SuccessData plus a list of posts. Each post holds the vehicle, the route cities, a time window,
 * the price, the review state and a description. Everything is a string except the image list, so
 * callers parse and null-check each value.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 我发布的线路包车列表（EmptyCar/line_car_list）
 */
public class XianlubaocheEntity extends SuccessData {
    /**
     * Null when the reply has no data key; treat it like an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String seat_num;
        private String car_model;
        private String from_city;
        private String to_city;
        /**
         * The time fields are raw strings; no date format is enforced here.
         */
        private String limit_time;
        private String type;
        /**
         * The review and type flags are strings whose values this class does not restrict.
         */
        private String audit;
        private String start_time;
        private String end_time;
        private String money;
        private String number;
        private String serve;
        private String content;
        /**
         * May be null or empty; check it before taking the first image.
         */
        private List<String> image;

        public String getId() {
            return id;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getLimit_time() {
            return limit_time;
        }

        public String getType() {
            return type;
        }

        public String getAudit() {
            return audit;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getMoney() {
            return money;
        }

        public String getNumber() {
            return number;
        }

        public String getServe() {
            return serve;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }
    }
}
