package com.norsavia.nrcar.entity.busdata;

import java.util.List;

public class BusdataEntity {

    public static List<ListBean> list;

    public static class ListBean {
        /**
         * Both lists are static, so a setter call on any instance replaces the value that every
         * instance sees.
         */
        public static List<String> bus;
        public static List<String> list1;

        public List<String> getBus() {
            return bus;
        }

        public void setBus(List<String> bus) {
            ListBean.bus = bus;
        }

        public List<String> getList1() {
            return list1;
        }

        public void setList1(List<String> list1) {
            ListBean.list1 = list1;
        }
    }
}
