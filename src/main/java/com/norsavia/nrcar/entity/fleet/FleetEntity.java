/*
 * Maps a fleet empty-car list reply that wraps its rows in a list key rather than data and carries
 * no result code. Each row is a flat set of string fields named after the JSON keys, so renaming
 * one breaks Gson's mapping.
 */
package com.norsavia.nrcar.entity.fleet;

import java.util.List;

/**
 * 车队空车列表（wx app_cdkongche_list / app_cd_kongche_list）
 */
public class FleetEntity {
    /**
     * Null when the reply has no list key. There is no result code to check instead, so null is
     * the only failure signal here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String car_id;
        private String type;
        private String groupname;
        private String seating;
        private String tpzs;
        private String sjname;
        private String sjphone;
        private String cph;
        private String feature;
        private String status;

        public String getCar_id() {
            return car_id;
        }

        public String getType() {
            return type;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getSeating() {
            return seating;
        }

        public String getTpzs() {
            return tpzs;
        }

        public String getSjname() {
            return sjname;
        }

        public String getSjphone() {
            return sjphone;
        }

        public String getCph() {
            return cph;
        }

        public String getFeature() {
            return feature;
        }

        public String getStatus() {
            return status;
        }
    }
}
