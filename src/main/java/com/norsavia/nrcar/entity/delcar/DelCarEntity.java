/*
 * Holds one response as plain mutable data: an int code, a message, and one nested ListBean of
 * mostly string fields plus one list of strings, reached through getList. Accessors read or
 * overwrite their field with no checks, so unset fields read as null and an unset code as 0. The
 * list field is shared by reference rather than copied, so the bean and whoever set or read the
 * list see the same contents.
 */
package com.norsavia.nrcar.entity.delcar;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping any field here or in ListBean makes earlier serialized bytes fail to load.
 */
public class DelCarEntity implements Serializable {

    /**
     * An int, so it reads as 0 until set and cannot signal absence the way a null would.
     */
    private int rescode;
    private String resmsg;
    /**
     * Null until setList runs, so getList callers must check it before reaching into the nested
     * fields.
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
     * Has to be Serializable because the outer class stores it in list; writing an outer object
     * with a non-null list would otherwise throw NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String baoxian;
        private String card_driver;
        private String card_operate;
        private String card_policy;
        private String card_qualification;
        private String card_travel;
        private String cardate;
        private String insurancedate;
        private String source;
        /**
         * Declared as the List interface, which is not itself Serializable; serializing succeeds
         * only if the object stored here belongs to a serializable class such as ArrayList,
         * otherwise writeObject throws NotSerializableException.
         */
        private List<String> tpzs;
        /**
         * This one-letter field name is also part of getJ, setJ and the serialized form, so
         * renaming it changes all three.
         */
        private String j;
        private String driver_id;
        private String seating;
        private String feature;
        private String sjphone;
        private String type;
        private String sycl;
        private String clbt;
        private String sjname;
        private String cph;
        private String groupname;

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public String getSjname() {
            return sjname;
        }

        public void setSjname(String sjname) {
            this.sjname = sjname;
        }

        public String getClbt() {
            return clbt;
        }

        public void setClbt(String clbt) {
            this.clbt = clbt;
        }

        public String getSycl() {
            return sycl;
        }

        public void setSycl(String sycl) {
            this.sycl = sycl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSjphone() {
            return sjphone;
        }

        public void setSjphone(String sjphone) {
            this.sjphone = sjphone;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getSeating() {
            return seating;
        }

        public void setSeating(String seating) {
            this.seating = seating;
        }

        public String getBaoxian() {
            return baoxian;
        }

        public void setBaoxian(String baoxian) {
            this.baoxian = baoxian;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getCard_driver() {
            return card_driver;
        }

        public void setCard_driver(String card_driver) {
            this.card_driver = card_driver;
        }

        public String getCard_travel() {
            return card_travel;
        }

        public void setCard_travel(String card_travel) {
            this.card_travel = card_travel;
        }

        public String getCard_operate() {
            return card_operate;
        }

        public void setCard_operate(String card_operate) {
            this.card_operate = card_operate;
        }

        public String getCard_policy() {
            return card_policy;
        }

        public void setCard_policy(String card_policy) {
            this.card_policy = card_policy;
        }

        public String getCard_qualification() {
            return card_qualification;
        }

        public void setCard_qualification(String card_qualification) {
            this.card_qualification = card_qualification;
        }

        public String getCardate() {
            return cardate;
        }

        public void setCardate(String cardate) {
            this.cardate = cardate;
        }

        public String getInsurancedate() {
            return insurancedate;
        }

        public void setInsurancedate(String insurancedate) {
            this.insurancedate = insurancedate;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }


        public String getJ() {
            return j;
        }

        public void setJ(String j) {
            this.j = j;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes items
         * changes this bean's contents.
         */
        public List<String> getTpzs() {
            return tpzs;
        }

        /**
         * Keeps the caller's reference: later changes the caller makes to that list show up here,
         * and passing null clears the field.
         */
        public void setTpzs(List<String> tpzs) {
            this.tpzs = tpzs;
        }
    }
}
