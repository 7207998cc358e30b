// Stand-in for the CustomActionWebView library (no registry serves it): a WebView whose text
// selection menu can be closed from code. It reads none of the committed com.shuyu.action.web.R,
// whose ids come from another build.
package com.shuyu.action.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class CustomActionWebView extends WebView {
    private ActionMode actionMode;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        actionMode = super.startActionMode(callback, type);
        return actionMode;
    }

    /** Links the page's script to this view: the page calls JSInterface.callback when done. */
    public void linkJSInterface() {
        addJavascriptInterface(this, "JSInterface");
    }

    @JavascriptInterface
    public void callback(String action, String text) {
        post(new Runnable() {
            @Override
            public void run() {
                dismissAction();
            }
        });
    }

    /** Closes the selection menu, if one is open. */
    public void dismissAction() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }
}
