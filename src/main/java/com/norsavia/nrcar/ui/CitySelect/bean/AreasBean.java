/*
 * Plain fields that Gson fills from one area of the city JSON; each child entry has the same id,
 * name and is_hot fields.
 */
package com.norsavia.nrcar.ui.CitySelect.bean;

import java.util.List;

/**
 * city.json 的一个省级地区和它下属的城市
 */
public class AreasBean {
    public int id;
    public String name;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {
        public int id;
        public String name;
        public int is_hot;
    }
}
