/*
 * Carries one response as plain mutable data: an int code, a message, and one nested ListBean of
 * seventeen string fields reached through getList. Each getter returns its field as stored and
 * each setter overwrites it, with no validation, parsing or derived values. Unset strings read as
 * null and an unset code reads as 0.
 */
package com.norsavia.nrcar.entity.contract.qrcontract;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the fields of this class and its
 * nested class; changing any field makes previously serialized instances unreadable.
 */
public class QRContractEntity implements Serializable {

    private int rescode;
    private String resmsg;
    /**
     * Null until setList is called, so callers of getList must allow for null before reading any
     * nested field.
     */
    private ListBean list;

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

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Needs Serializable because the outer class holds it in list; writing the outer object with a
     * non-null list would otherwise fail with NotSerializableException.
     */
    public static class ListBean implements Serializable{

        private String endtime;
        private String gsname;
        private String message;
        /**
         * Kept as a String, so no rounding or arithmetic happens here; any numeric use must parse
         * it first and handle null or non-numeric text.
         */
        private String money;
        private String ordernumber;
        /**
         * startdate, startdate1 and startdate2 are three independent fields; setting one never
         * updates the others.
         */
        private String startdate;
        private String startdate1;
        private String startdate2;
        private String uid;
        /**
         * str_ycsl and ycsl are stored separately, and nothing in this class keeps them in step.
         */
        private String str_ycsl;
        private String url;
        private String zucheren;
        private String ycsl;
        private String bj_uid;
        private String yctime;
        private String wxcfd;
        private String wxmdd;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStr_ycsl() {
            return str_ycsl;
        }

        public void setStr_ycsl(String str_ycsl) {
            this.str_ycsl = str_ycsl;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBj_uid() {
            return bj_uid;
        }

        public void setBj_uid(String bj_uid) {
            this.bj_uid = bj_uid;
        }

        public String getWxcfd() {
            return wxcfd;
        }

        public void setWxcfd(String wxcfd) {
            this.wxcfd = wxcfd;
        }

        public String getWxmdd() {
            return wxmdd;
        }

        public void setWxmdd(String wxmdd) {
            this.wxmdd = wxmdd;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getYctime() {
            return yctime;
        }

        public void setYctime(String yctime) {
            this.yctime = yctime;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public String getZucheren() {
            return zucheren;
        }

        public void setZucheren(String zucheren) {
            this.zucheren = zucheren;
        }

        public String getYcsl() {
            return ycsl;
        }

        public void setYcsl(String ycsl) {
            this.ycsl = ycsl;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getStartdate1() {
            return startdate1;
        }

        public void setStartdate1(String startdate1) {
            this.startdate1 = startdate1;
        }

        public String getStartdate2() {
            return startdate2;
        }

        public void setStartdate2(String startdate2) {
            this.startdate2 = startdate2;
        }

        public String getGsname() {
            return gsname;
        }

        public void setGsname(String gsname) {
            this.gsname = gsname;
        }
    }
}
