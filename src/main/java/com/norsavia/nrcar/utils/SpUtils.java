/*
 * Singleton wrapper around the private "nrcar" preferences file, with typed get and put calls.
 * Getters return the given default for missing keys. Puts use apply, which writes to disk in the
 * background.
 */
package com.norsavia.nrcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SpUtils {
    private static SpUtils instance;
    private final Context app;
    private final SharedPreferences sp;

    private SpUtils(Context app) {
        this.app = app;
        sp = app.getSharedPreferences("nrcar", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        // Holding the application context keeps an Activity from being retained by the static
        // instance.
        Context app = context.getApplicationContext();
        // A new instance is made only on first use or when the application context differs.
        if (instance == null || instance.app != app) {
            instance = new SpUtils(app);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
