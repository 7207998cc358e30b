/*
 * Holds a fleet vehicle list reply with a status code, a message and one DataBean per vehicle.
 * Each entry adds a local select flag for choosing vehicles.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车队车辆列表
 */
public class FleetEntity {
    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one vehicle can be passed in an Intent for a detail or edit screen.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String licence;
        private String seat_num;
        private String brand;
        /**
         * Dates and ages are strings in the server's format.
         */
        private String license_time;
        private String features;
        private String insurance_company;
        private String insurance;
        private String car_age;
        /**
         * Image paths. May be null if the reply leaves them out.
         */
        private List<String> img;
        /**
         * Not sent by the server. It starts false and is changed only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getLicence() {
            return licence;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public String getBrand() {
            return brand;
        }

        public String getLicense_time() {
            return license_time;
        }

        public String getFeatures() {
            return features;
        }

        public String getInsurance_company() {
            return insurance_company;
        }

        public String getInsurance() {
            return insurance;
        }

        public String getCar_age() {
            return car_age;
        }

        public List<String> getImg() {
            return img;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
