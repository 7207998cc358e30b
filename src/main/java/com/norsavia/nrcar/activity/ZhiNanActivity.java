/*
 * Shows the user guide by rendering the zhinan_text string resource as UTF-8 HTML in a WebView,
 * with a null base URL.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;

/**
 * 用户指南：本地的说明文字
 */
public class ZhiNanActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhinan_layout);
        initTitle(R.string.yonghuzhinan);
        initBack();
        WebView webView = findViewById(R.id.zhinan);
        webView.loadDataWithBaseURL(null, getString(R.string.zhinan_text), "text/html", "utf-8", null);
    }
}
