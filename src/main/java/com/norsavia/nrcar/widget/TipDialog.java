/*
 * Base of the info dialogs: shows one layout and hands clicks on its close view to the caller,
 * whose listener must dismiss it.
 */
package com.norsavia.nrcar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 说明弹框：一个布局，其中关闭按钮的点击交给调用方
 */
class TipDialog extends Dialog {

    TipDialog(Activity activity, int layout, int cancelId, View.OnClickListener listener) {
        super(activity);
        setContentView(layout);
        findViewById(cancelId).setOnClickListener(listener);
    }
}
