/*
 * Shows the about screen. After the shared title and back setup, it reads the app's own version
 * name from the package manager and displays it after a label.
 */
package com.norsavia.nrcar.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;

/**
 * 关于我们：应用名称和当前版本
 */
public class AboutNRActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        initTitle(R.string.guanyu);
        initBack();
        // If looking up our own package throws, the trace is printed and the version text keeps
        // its layout default.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
