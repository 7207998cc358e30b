/*
 * Pairs a fixed seat-type name with a mutable count, so the count can change in place while the
 * name cannot.
 */
package com.norsavia.nrcar.entity;

/**
 * 座位类型和所选数量
 */
public class SelectCarData {
    private final String name;
    private int num;

    public SelectCarData(String name, int num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
