/*
 * Reads this app's versionCode from the package manager.
 */
package com.norsavia.nrcar.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装包的版本信息
 */
public class PackageUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned when the package info cannot be found.
            return 0;
        }
    }
}
