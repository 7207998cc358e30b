package com.norsavia.nrcar.entity;

/**
 * Placeholder until the orders area (issue 5) writes entity/BaojiaInfoBean; removed then.
 */
public class BaojiaInfoBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
