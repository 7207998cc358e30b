/*
 * Shows a web page in a full-screen web view, with the title and address taken from the intent
 * extras "title" and "url". onCreate binds the views and sets up the status bar, then intit
 * configures the web view and schedules the page load. CustomWebViewClient hides the progress bar
 * once a page finishes. While the web view has history, the back key moves back through it instead
 * of closing the activity.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.shuyu.action.web.CustomActionWebView;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.customview)
    CustomActionWebView customview;
    @BindView(R.id.loadingView)
    ProgressBar progressBar;
    /**
     * Both come from the launching intent and may be null if the extra was not supplied; url is
     * read only when the delayed load runs.
     */
    String url, title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        intit();
        initBack();
    }

    public void intit() {
        // The client is set before any load is scheduled, so onPageFinished is called for the
        // first page too.
        customview.setWebViewClient(new CustomWebViewClient());
        customview.linkJSInterface();
        customview.getSettings().setBuiltInZoomControls(true);
        customview.getSettings().setDisplayZoomControls(false);
        customview.getSettings().setJavaScriptEnabled(true);
        customview.getSettings().setDomStorageEnabled(true);
        // The page loads one second after setup rather than at once, so the progress bar stays
        // visible at least that long.
        customview.postDelayed(new Runnable() {
            @Override
            public void run() {
                customview.loadUrl(url);
            }
        }, 1000);
    }

    private class CustomWebViewClient extends WebViewClient {
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // linkJSInterface runs again after every finished page, because each new page gets a
            // fresh script context.
            if (!mLastLoadFailed) {
                ((CustomActionWebView) view).linkJSInterface();
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against the view being unbound when pause arrives.
        if (null != customview) {
            customview.dismissAction();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the web view has history is the key consumed; otherwise the default handling
        // runs, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && customview.canGoBack()) {
            customview.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
