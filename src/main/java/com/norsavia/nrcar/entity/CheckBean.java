/*
 * Backs one AreaAdapter cell.
 */
package com.norsavia.nrcar.entity;

/**
 * 运营地区的一格：城市名、是否勾选删除、是否显示删除勾选框
 */
public class CheckBean {
    private String name;
    /**
     * Flipped by AreaAdapter whenever the user taps the row's checkbox.
     */
    private boolean check;
    /**
     * Read by AreaAdapter on each getView. Changing it takes effect once the list is redrawn.
     */
    private boolean isvisibility;

    public CheckBean(String name, boolean check, boolean isvisibility) {
        this.name = name;
        this.check = check;
        this.isvisibility = isvisibility;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isIsvisibility() {
        return isvisibility;
    }

    public void setIsvisibility(boolean isvisibility) {
        this.isvisibility = isvisibility;
    }
}
