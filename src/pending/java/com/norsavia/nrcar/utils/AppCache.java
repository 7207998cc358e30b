package com.norsavia.nrcar.utils;

/**
 * Placeholder until issue 5 lands (AppCache); removed then.
 */
public class AppCache {
    private static PlayService playService;

    public static void setPlayService(PlayService service) {
        playService = service;
    }

    public static PlayService getPlayService() {
        return playService;
    }
}
