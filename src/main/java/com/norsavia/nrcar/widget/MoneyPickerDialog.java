/*
 * Dialog of three tappable text rows built in code, reporting the tap through the callback given
 * to setCallback.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 收支类型选择框：点“收入”或“支出”交给 onSure，点“取消”交给 onCancel
 */
public class MoneyPickerDialog extends Dialog {
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnClickCallback callback;

    public interface OnClickCallback {
        void onCancel();

        void onSure(String str);
    }

    public MoneyPickerDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each row's handler captures its own item, so the string passed to onSure is the row's
        // displayed text itself, "收入" or "支出".
        for (final String item : new String[]{"收入", "支出", "取消"}) {
            TextView option = new TextView(context);
            option.setText(item);
            option.setTextSize(18);
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, 30, 0, 30);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.equals("取消")) {
                        callback.onCancel();
                    } else {
                        callback.onSure(item);
                    }
                }
            });
            // Every row is a fixed 600 pixels wide.
            layout.addView(option, new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }
}
