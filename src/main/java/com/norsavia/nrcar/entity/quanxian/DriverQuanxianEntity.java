/*
 * Holds a response made of an integer result code, a message and a list of records whose fields
 * are all strings. Nothing here checks or derives values: each getter returns what its setter last
 * stored, and the list stays null until setList is called. The nested record type is static, so a
 * record can be built without an outer object.
 */
package com.norsavia.nrcar.entity.quanxian;

import java.io.Serializable;
import java.util.List;

/**
 * Only the outer object declares Serializable; the nested record class declares no interface.
 */
public class DriverQuanxianEntity implements Serializable {

    /**
     * Stored as given; this class does not compare it against any success value.
     */
    private int rescode;
    private String resmsg;
    /**
     * Not created here; it is null until set, and the setter keeps the caller's list itself.
     */
    private List<ListBean> list;

    public int getRescode() {
        return rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public void setResmsg(String resmsg) {
        this.resmsg = resmsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Seven string fields, each with a plain getter and setter and no conversion between them.
     */
    public static class ListBean {

        private String driver;
        private String lc_id;
        private String lc_title;
        private String lc_name;
        private String lc_tel;
        private String lc_touxiang;
        private String lc_datetime;

        public String getLc_id() {
            return lc_id;
        }

        public void setLc_id(String lc_id) {
            this.lc_id = lc_id;
        }

        public String getLc_title() {
            return lc_title;
        }

        public void setLc_title(String lc_title) {
            this.lc_title = lc_title;
        }

        public String getLc_name() {
            return lc_name;
        }

        public void setLc_name(String lc_name) {
            this.lc_name = lc_name;
        }

        public String getLc_tel() {
            return lc_tel;
        }

        public void setLc_tel(String lc_tel) {
            this.lc_tel = lc_tel;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getLc_touxiang() {
            return lc_touxiang;
        }

        public void setLc_touxiang(String lc_touxiang) {
            this.lc_touxiang = lc_touxiang;
        }

        public String getLc_datetime() {
            return lc_datetime;
        }

        public void setLc_datetime(String lc_datetime) {
            this.lc_datetime = lc_datetime;
        }
    }
}
