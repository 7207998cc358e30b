/*
 * Holds one order-progress step; the name and time strings are filled through setters.
 */
package com.norsavia.nrcar.entity;

/**
 * 订单流程的一步：名称与时间
 */
public class LiuchengBean {
    private String name;
    private String time;

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
