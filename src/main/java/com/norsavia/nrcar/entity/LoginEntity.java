/*
 * Maps a login or registration reply: a numeric result code and message, plus the user's id and
 * name as strings.
 */
package com.norsavia.nrcar.entity;

/**
 * 登录、注册返回
 */
public class LoginEntity {
    private int rescode;
    private String resmsg;
    private String user_id;
    private String user_name;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
