/*
 * A car type option with a select flag that starts false, for filter choices.
 */
package com.norsavia.nrcar.entity;

/**
 * 车型筛选项
 */
public class CarTypeBean {
    private String type;
    private boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
