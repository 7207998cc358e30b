/*
 * Loads a fixed remote page in a WebView under the falv title, with a back control.
 * ButterKnife.bind runs before initView because initView needs webView to be set.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;

public class FaLvActivity extends BaseActivity {

    @BindView(R.id.zhinan)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhinan_layout);
        initTitle(R.string.falv);
        initBack();

        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void initView() {
        webView.loadUrl("https://fleet.example/index.php/Home/Index/chedui_agreement");
        // keep link navigation inside this WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }
}
