/*
 * One row of the city list, holding id, name, pinyin and a hot flag, with no setters. equals and
 * hashCode use only the name, so two cities with the same name but different ids count as one in a
 * HashSet or as map keys.
 */
package com.norsavia.nrcar.ui.CitySelect.bean;

/**
 * 城市列表的一项；同名城市视为同一个
 */
public class City {
    private int id;
    private String name;
    private String pinyin;
    private boolean hot;

    public City(int id, String name, String pinyin, boolean hot) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.hot = hot;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isHot() {
        return hot;
    }

    @Override
    public boolean equals(Object o) {
        // A null name throws NullPointerException here and in hashCode.
        return o instanceof City && name.equals(((City) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
