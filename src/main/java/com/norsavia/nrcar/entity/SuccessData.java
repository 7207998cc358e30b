/*
 * The base reply shape that OrderAddBean, SelectXianluBean, XianluBean and XianlubaocheEntity
 * extend to add their own data.
 */
package com.norsavia.nrcar.entity;

/**
 * 只有状态码和提示的通用返回
 */
public class SuccessData {
    private int rescode;
    private String resmsg;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }
}
