package com.norsavia.nrcar.entity.busdata;

import java.util.List;

public class BusdataEntity {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * Each item has its own two lists, so Gson fills them and a setter changes only its item.
         */
        public List<String> bus;
        public List<String> list1;

        public List<String> getBus() {
            return bus;
        }

        public void setBus(List<String> bus) {
            this.bus = bus;
        }

        public List<String> getList1() {
            return list1;
        }

        public void setList1(List<String> list1) {
            this.list1 = list1;
        }
    }
}
