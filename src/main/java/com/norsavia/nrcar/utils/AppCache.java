/*
 * Process-wide static holder for one PlayService; it stays null until setPlayService is called.
 */
package com.norsavia.nrcar.utils;

/**
 * 全局缓存：主界面绑定的语音播放服务
 */
public class AppCache {
    private static PlayService playService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }
}
