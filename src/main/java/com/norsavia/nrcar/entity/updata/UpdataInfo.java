/*
 * Maps the version-check reply: a result code, a message and one data object with the download
 * address, version name, version code and notes.
 */
package com.norsavia.nrcar.entity.updata;

/**
 * 版本检查返回：最新版本号、版本名、更新说明和安装包地址
 */
public class UpdataInfo {
    private int rescode;
    private String resmsg;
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

    public static class DataBean {
        private String appurl;
        private String versionname;
        /**
         * The version code is a string, so comparing it with the installed int version code needs
         * Integer.parseInt with a guard.
         */
        private String versioncode;
        private String brief;

        public String getAppurl() {
            return appurl;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public String getBrief() {
            return brief;
        }
    }
}
