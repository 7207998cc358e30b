/*
 * Plain holder with public fields; both the path and the seconds are strings.
 */
package com.norsavia.nrcar.entity;

/**
 * 一条语音：地址与秒数
 */
public class MessageBean {
    public String path;
    public String second;
}
