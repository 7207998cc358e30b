/*
 * Carries one response as plain mutable data: an int code, a message, and one nested ListBean of
 * twenty-eight string fields reached through getList. Every getter returns its field as stored and
 * every setter overwrites it, with no validation, trimming or derived values. Unset strings read
 * as null and an unset code as 0. Nothing ties one field to another, so callers that need several
 * values consistent must set them all themselves.
 */
package com.norsavia.nrcar.entity.my.businessentity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping any field here or in ListBean makes previously serialized instances fail to
 * deserialize.
 */
public class BusinessEntity implements Serializable {

    /**
     * Being an int, it reads as 0 before any setRescode call, which looks the same as a real code
     * of 0.
     */
    private int rescode;
    private String resmsg;
    /**
     * Null until setList is called; getList callers must check for null before reading any of the
     * nested fields.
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
     * Must stay Serializable because the outer class holds it as a field; writing an outer object
     * with a non-null list would otherwise throw NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * Every field is a String with no initializer, so each reads as null until its setter
         * runs, and none is trimmed or checked for format.
         */
        private String cdzstp;
        private String cheduiname;
        private String email;
        /**
         * The spelling eidttime carries into getEidttime and setEidttime and into the serialized
         * form, so code must use it as it stands and renaming it changes all three.
         */
        private String eidttime;
        private String groupcdfm;
        private String groupcx;
        private String groupdljyxkz;
        private String groupjiejian;
        private String groupjjlxr;
        private String groupkhh;
        private String groupkhhmc;
        private String groupname;
        private String groupsheng;
        private String groupshi;
        private String groupwenhua;
        private String groupxian;
        private String groupxxdz;
        private String groupyyzz;
        private String groupzh;
        private String grouptel;
        private String groupad;
        private String phone;
        private String qy_id;
        private String qyxkzh;
        private String sex;
        private String truename;
        private String userid;
        private String grouptese;

        public String getQy_id() {
            return qy_id;
        }

        public void setQy_id(String qy_id) {
            this.qy_id = qy_id;
        }

        /**
         * userid and qy_id are independent strings; nothing here checks that either matches any
         * other field.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * groupname and the other group-prefixed fields are separate values; setting one leaves
         * the rest unchanged.
         */
        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getGroupxxdz() {
            return groupxxdz;
        }

        public void setGroupxxdz(String groupxxdz) {
            this.groupxxdz = groupxxdz;
        }

        public String getGroupsheng() {
            return groupsheng;
        }

        public void setGroupsheng(String groupsheng) {
            this.groupsheng = groupsheng;
        }

        public String getGroupshi() {
            return groupshi;
        }

        public void setGroupshi(String groupshi) {
            this.groupshi = groupshi;
        }

        public String getGroupxian() {
            return groupxian;
        }

        public void setGroupxian(String groupxian) {
            this.groupxian = groupxian;
        }

        public String getGrouptel() {
            return grouptel;
        }

        public void setGrouptel(String grouptel) {
            this.grouptel = grouptel;
        }

        public String getGroupjjlxr() {
            return groupjjlxr;
        }

        public void setGroupjjlxr(String groupjjlxr) {
            this.groupjjlxr = groupjjlxr;
        }

        public String getGroupkhhmc() {
            return groupkhhmc;
        }

        public void setGroupkhhmc(String groupkhhmc) {
            this.groupkhhmc = groupkhhmc;
        }

        public String getGroupkhh() {
            return groupkhh;
        }

        public void setGroupkhh(String groupkhh) {
            this.groupkhh = groupkhh;
        }

        public String getGroupzh() {
            return groupzh;
        }

        public void setGroupzh(String groupzh) {
            this.groupzh = groupzh;
        }

        public String getGroupyyzz() {
            return groupyyzz;
        }

        public void setGroupyyzz(String groupyyzz) {
            this.groupyyzz = groupyyzz;
        }

        public String getGroupdljyxkz() {
            return groupdljyxkz;
        }

        public void setGroupdljyxkz(String groupdljyxkz) {
            this.groupdljyxkz = groupdljyxkz;
        }

        public String getGroupcdfm() {
            return groupcdfm;
        }

        public void setGroupcdfm(String groupcdfm) {
            this.groupcdfm = groupcdfm;
        }

        public String getGroupjiejian() {
            return groupjiejian;
        }

        public void setGroupjiejian(String groupjiejian) {
            this.groupjiejian = groupjiejian;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Stored exactly as given, with no format check, so an empty or malformed phone or email
         * passes through unchanged.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEidttime() {
            return eidttime;
        }

        public void setEidttime(String eidttime) {
            this.eidttime = eidttime;
        }

        public String getCdzstp() {
            return cdzstp;
        }

        public void setCdzstp(String cdzstp) {
            this.cdzstp = cdzstp;
        }

        public String getGroupcx() {
            return groupcx;
        }

        public void setGroupcx(String groupcx) {
            this.groupcx = groupcx;
        }

        public String getCheduiname() {
            return cheduiname;
        }

        public void setCheduiname(String cheduiname) {
            this.cheduiname = cheduiname;
        }

        public String getQyxkzh() {
            return qyxkzh;
        }

        public void setQyxkzh(String qyxkzh) {
            this.qyxkzh = qyxkzh;
        }

        /**
         * Like the rest, the last three accessor pairs only read and overwrite their fields;
         * passing null to a setter makes the matching getter return null.
         */
        public String getGrouptese() {
            return grouptese;
        }

        public void setGrouptese(String grouptese) {
            this.grouptese = grouptese;
        }

        public String getGroupwenhua() {
            return groupwenhua;
        }

        public void setGroupwenhua(String groupwenhua) {
            this.groupwenhua = groupwenhua;
        }

        public String getGroupad() {
            return groupad;
        }

        public void setGroupad(String groupad) {
            this.groupad = groupad;
        }
    }
}
