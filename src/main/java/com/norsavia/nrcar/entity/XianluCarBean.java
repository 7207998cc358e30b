/*
 * Describes one vehicle entry as a nested row: seat count, model, price and fleet name as strings,
 * plus a list of image references. The outer class holds no fields.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 线路上各车队发布的车辆
 */
public class XianluCarBean {

    public static class DataBean {
        private String seat_num;
        private String car_model;
        private String money;
        private String motorcade_name;
        private List<String> image;

        public String getSeat_num() {
            return seat_num;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getMoney() {
            return money;
        }

        public String getMotorcade_name() {
            return motorcade_name;
        }

        public List<String> getImage() {
            return image;
        }
    }
}
