/*
 * Carries only the result code and message returned when a coupon is used.
 */
package com.norsavia.nrcar.entity;

/**
 * 使用优惠券返回（app_coupon_post）
 */
public class KeyCouponentity {
    private int rescode;
    private String resmsg;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }
}
