/*
 * A plain dialog with no content view and no behavior of its own.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 订单流程对话框（订单详情里声明，尚无调用）
 */
public class LiuchengDialog extends Dialog {
    public LiuchengDialog(Context context) {
        super(context);
    }
}
