/*
 * Holds one province parsed from JSON. It gives the picker the province name as display text and
 * exposes each city's name with its list of district names.
 */
package com.norsavia.nrcar.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 的一个省：省名、城市、各城市的区县
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker shows only the province name; the cities come from getCityList.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
