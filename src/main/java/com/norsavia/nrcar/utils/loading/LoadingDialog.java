/*
 * Progress dialog built in code: a spinner with a text label beside it.
 */
package com.norsavia.nrcar.utils.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加提示文字
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(30, 0, 0, 0);
        layout.addView(message);
        setContentView(layout);
        // Touches outside do not close it, but the back key still can, since setCancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns this so the text can be set and the dialog shown in one chain, as in
     * setMessage(...).show().
     */
    public LoadingDialog setMessage(String text) {
        message.setText(text);
        return this;
    }
}
