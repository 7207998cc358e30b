/*
 * Holds the vehicles and drivers linked to an order. The reply carries a status code, a message, a
 * fleet field and a list in which each entry pairs one vehicle with one driver.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单的车辆及司机（查看车辆、派车）
 */
public class CarDriverBean {
    private int rescode;
    private String resmsg;
    /**
     * A single value for the whole reply, not repeated in each entry.
     */
    private String motorcade;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public String getMotorcade() {
        return motorcade;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so an entry can travel in an Intent. It has setters, so an entry can also be
     * built locally instead of only parsed from a reply.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String seat_num;
        private String brand;
        private String licence;
        private String car_age;
        private String features;
        /**
         * Vehicle image paths. The list may be null when the reply omits it.
         */
        private List<String> img;
        /**
         * The driver fields sit flat in the vehicle entry, so replacing the driver means setting
         * all driver_ fields together.
         */
        private String driver_id;
        private String driver_name;
        private String driver_phone;
        private String driver_photo;
        private String driver_weixin;
        private String driver_driving_age;

        public String getId() {
            return id;
        }

        /**
         * Setters change only this object. Nothing is sent back to the server from here.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(String seat_num) {
            this.seat_num = seat_num;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getLicence() {
            return licence;
        }

        public void setLicence(String licence) {
            this.licence = licence;
        }

        public void setCar_age(String car_age) {
            this.car_age = car_age;
        }

        public String getFeatures() {
            return features;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getDriver_photo() {
            return driver_photo;
        }

        public void setDriver_photo(String driver_photo) {
            this.driver_photo = driver_photo;
        }

        public String getDriver_weixin() {
            return driver_weixin;
        }

        public void setDriver_weixin(String driver_weixin) {
            this.driver_weixin = driver_weixin;
        }

        public String getDriver_driving_age() {
            return driver_driving_age;
        }

        public void setDriver_driving_age(String driver_driving_age) {
            this.driver_driving_age = driver_driving_age;
        }
    }
}
