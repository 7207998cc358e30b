/*
 * Holds a reply with a status code, a message and a single data string.
 */
package com.norsavia.nrcar.entity;

/**
 * 电子签章返回：data 为签章数据或签章图片路径
 */
public class EQBDATA {
    private int rescode;
    private String resmsg;
    private String data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public String getData() {
        return data;
    }
}
