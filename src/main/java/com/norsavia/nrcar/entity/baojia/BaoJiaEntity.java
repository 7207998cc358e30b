/*
 * Holds one result as plain mutable data: an int code and a message at the top, plus two nested
 * groups of string fields reached through getList and getBid. Every accessor only reads or writes
 * its field, with no checks or conversion, so any value, including null, is stored and returned as
 * given.
 */
package com.norsavia.nrcar.entity.baojia;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field here or in a nested class makes bytes written earlier fail to read back.
 */
public class BaoJiaEntity implements Serializable {

    /**
     * Stays 0 until set, because an int cannot be null; a caller cannot tell an unset code from a
     * code of 0.
     */
    private int rescode;
    private String resmsg;
    private ListBean list;
    private BidBean bid;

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

    public BidBean getBid() {
        return bid;
    }

    public void setBid(BidBean bid) {
        this.bid = bid;
    }

    /**
     * Must stay Serializable: the outer class holds it as a field, and writing a BaoJiaEntity
     * whose list is non-null would otherwise throw NotSerializableException.
     */
    public static class ListBean implements Serializable{

        /**
         * All seven values are kept as strings exactly as given; none is parsed, so bj_price and
         * countdown get no numeric check here.
         */
        private String bj_price;
        private String bjsm;
        private String countdown;
        private String shuoming;
        private String commend;
        private String great;
        private String user_commend;

        public String getBj_price() {
            return bj_price;
        }

        public void setBj_price(String bj_price) {
            this.bj_price = bj_price;
        }

        public String getBjsm() {
            return bjsm;
        }

        public void setBjsm(String bjsm) {
            this.bjsm = bjsm;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getShuoming() {
            return shuoming;
        }

        public void setShuoming(String shuoming) {
            this.shuoming = shuoming;
        }

        public String getCommend() {
            return commend;
        }

        public void setCommend(String commend) {
            this.commend = commend;
        }

        public String getGreat() {
            return great;
        }

        public void setGreat(String great) {
            this.great = great;
        }

        public String getUser_commend() {
            return user_commend;
        }

        public void setUser_commend(String user_commend) {
            this.user_commend = user_commend;
        }
    }

    /**
     * Serializable for the same reason as ListBean, since the outer class keeps it in bid.
     */
    public static class BidBean implements Serializable{

        private String bid_price;
        private String bid_type;

        public String getBid_type() {
            return bid_type;
        }

        public void setBid_type(String bid_type) {
            this.bid_type = bid_type;
        }

        public String getBid_price() {
            return bid_price;
        }

        public void setBid_price(String bid_price) {
            this.bid_price = bid_price;
        }
    }
}
