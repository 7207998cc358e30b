/*
 * Holds the list of empty-vehicle offers a user has published, each as a DataBean. It takes its
 * status fields from SuccessData, so the delete reply can use the same type.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的空车（EmptyCar/empty_car_list）；删除空车的回复也按此类型解析，只读状态码
 */
public class EmptyCarListData extends SuccessData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one offer can be passed to another screen in an Intent.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * Start and end times are strings in the server's format. Nothing here parses them.
         */
        private String start_time;
        private String end_time;
        private String seat_num;
        private String number;
        private String mileage;
        private String money;
        private String city;
        private String car_model;
        private String content;
        /**
         * audit, type, car_type and serve are string codes. Callers compare them as text.
         */
        private String audit;
        private String type;
        private String car_type;
        /**
         * include and exclusive here are single strings, unlike the string lists in BaojiaBean.
         * Code that shows both kinds must split or join them itself.
         */
        private String include;
        private String exclusive;
        private String exceed;
        private String serve;
        /**
         * A string like every other field, with no unit applied here.
         */
        private String limit_time;

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public String getNumber() {
            return number;
        }

        public String getMileage() {
            return mileage;
        }

        public String getMoney() {
            return money;
        }

        public String getCity() {
            return city;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getContent() {
            return content;
        }

        public String getAudit() {
            return audit;
        }

        public String getType() {
            return type;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getInclude() {
            return include;
        }

        public String getExclusive() {
            return exclusive;
        }

        public String getExceed() {
            return exceed;
        }

        public String getServe() {
            return serve;
        }

        public String getLimit_time() {
            return limit_time;
        }
    }
}
