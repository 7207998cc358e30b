/*
 * Maps the carousel reply: a result code, a message and a list of image paths that need the site
 * root put in front of them.
 */
package com.norsavia.nrcar.entity;

import java.util.List;

/**
 * 首页轮播图：data 为相对站点根目录的图片路径
 */
public class LunboBean {
    private int rescode;
    private String resmsg;
    private List<String> data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    public List<String> getData() {
        return data;
    }
}
