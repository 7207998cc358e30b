/*
 * Holds the city list reply. The status fields come from SuccessData, and each entry has a name,
 * an image path and a local select flag.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 线路地区（City/city_list）；select 只在本地记录选中状态
 */
public class CitysBean extends SuccessData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        /**
         * Defaults to false for every parsed entry.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
