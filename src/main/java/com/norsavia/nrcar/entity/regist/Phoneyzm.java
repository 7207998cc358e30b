/*
 * Holds only the code string from the SMS verification reply.
 */
package com.norsavia.nrcar.entity.regist;

/**
 * 短信验证码返回
 */
public class Phoneyzm {
    private String code;

    public String getCode() {
        return code;
    }
}
