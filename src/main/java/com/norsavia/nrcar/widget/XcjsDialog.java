/*
 * A plain dialog with no content view and nothing of its own.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 行程介绍弹框
 */
public class XcjsDialog extends Dialog {

    public XcjsDialog(Context context) {
        super(context);
    }
}
