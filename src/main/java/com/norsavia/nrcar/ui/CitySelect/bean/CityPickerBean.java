/*
 * Gson root for the city file; data holds the list of AreasBean areas.
 */
package com.norsavia.nrcar.ui.CitySelect.bean;

import java.util.List;

/**
 * assets/city.json：{"data":{"areas":[...]}}
 */
public class CityPickerBean {
    public DataBean data;

    public static class DataBean {
        public List<AreasBean> areas;
    }
}
