package com.norsavia.nrcar.entity;

import java.io.Serializable;

/**
 * Placeholder until issue 3's entity/DriverListEntity.java joins the build; removed then.
 */
public class DriverListEntity {
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String driver_age;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDriver_age() {
            return driver_age;
        }
    }
}
