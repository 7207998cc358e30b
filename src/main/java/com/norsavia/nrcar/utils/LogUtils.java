/*
 * Writes error-level log messages under one fixed tag.
 */
package com.norsavia.nrcar.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "nrcar";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
