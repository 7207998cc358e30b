/*
 * Gson fills the private code and message fields of the sign-in reply by name.
 */
package com.norsavia.nrcar.entity.qiandao;

/**
 * 每日签到返回（app_every_day_sign）
 */
public class QiandaoEntity {
    private int rescode;
    private String resmsg;
}
