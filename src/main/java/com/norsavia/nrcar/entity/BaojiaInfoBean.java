/*
 * Pairs one fee item's name with a select flag, which starts false.
 */
package com.norsavia.nrcar.entity;

/**
 * 报价费用项：名称与是否选中（选中为费用包含，未选为不含）
 */
public class BaojiaInfoBean {
    private String name;
    private boolean select;

    public BaojiaInfoBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
