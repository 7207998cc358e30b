/*
 * Maps the route-choice reply: it inherits rescode and resmsg from SuccessData and adds a list of
 * routes, each with id, cities, image and price strings.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 可选线路（Line/line_list）
 */
public class SelectXianluBean extends SuccessData {
    /**
     * Stays null when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String from_city;
        private String to_city;
        private String image;
        private String money;

        public String getId() {
            return id;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getImage() {
            return image;
        }

        public String getMoney() {
            return money;
        }
    }
}
