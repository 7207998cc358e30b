/*
 * Holds a driver list reply with a status code, a message and one DataBean per driver, each with a
 * local select flag for picking drivers.
 */
package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 司机列表
 */
public class DriverListEntity {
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

    public static class DataBean implements Serializable {
        /**
         * id and driver_id are separate fields. Which one a later call needs is decided by the
         * caller, not here.
         */
        private String id;
        private String driver_id;
        private String name;
        private String phone;
        private String weixin;
        private String driver_age;
        private String photo;
        /**
         * Set only on the client. It starts false for every parsed driver.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getDriver_age() {
            return driver_age;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
