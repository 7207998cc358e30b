package com.norsavia.nrcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Placeholder until issue 3 lands (FleetEntity); removed then.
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

    public static class DataBean implements Serializable {
        private String id;
        private String seat_num;
        private String brand;
        private String licence;
        private String license_time;
        private List<String> img;

        public String getId() {
            return id;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public String getBrand() {
            return brand;
        }

        public String getLicence() {
            return licence;
        }

        public String getLicense_time() {
            return license_time;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
