/*
 * Sets up shared libraries once per process and keeps the application instance so that static
 * helpers can read saved preferences.
 */
package com.norsavia.nrcar;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.x;

public class nrbbusApplication extends Application {
    private static nrbbusApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // getUsername depends on this being set; called before onCreate, it would pass null.
        app = this;
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static String getUsername() {
        return SpUtils.getInstance(app).getString("username", "");
    }
}
