/*
 * Shows the news list as a web page loaded from AppUrl.NEWS, reusing the zhinan layout and its
 * WebView.
 */
package com.norsavia.nrcar.ui.nrbbusnews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.http.AppUrl;

/**
 * 头条新闻列表（网页）
 */
public class NrbbusNews extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhinan_layout);
        initTitle(R.string.nrbbusnews);
        initBack();
        WebView webView = findViewById(R.id.zhinan);
        // With a WebViewClient set, tapped links load inside this WebView instead of being handed
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppUrl.NEWS);
    }
}
