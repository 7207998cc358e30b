/*
 * Adds nothing to DefineDialog1; its Builder still creates DefineDialog1 instances.
 */
package com.norsavia.nrcar.widget;

import android.content.Context;

/**
 * 与 DefineDialog1 相同的提示对话框（同一 Builder）
 */
public class DefineDialog extends DefineDialog1 {
    public DefineDialog(Context context) {
        super(context);
    }
}
