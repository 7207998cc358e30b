/*
 * Maps the profile reply: a result code, a message and one data object with the fleet's name,
 * logo, type and status strings. Both levels implement Serializable, which lets the whole reply
 * travel in an Intent extra.
 */
package com.norsavia.nrcar.entity.mydata;

import java.io.Serializable;

/**
 * 我的-车队信息：名称、头像、企业资料类型与认证状态
 */
public class MyData implements Serializable {
    private int rescode;
    private String resmsg;
    /**
     * Null if the reply has no data key.
     */
    private DataBean data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String user_name;
        private String logo;
        private String type;
        private String status;

        public String getUser_name() {
            return user_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
