/*
 * Shows the liucheng_dialog layout in a TipDialog and passes clicks on tv_liucheng_cancel to the
 * caller's listener.
 */
package com.norsavia.nrcar.widget;

import android.app.Activity;
import android.view.View;

import com.norsavia.nrcar.R;

/**
 * 收费流程说明
 */
public class LiuchengDialog1 extends TipDialog {

    public LiuchengDialog1(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.liucheng_dialog, R.id.tv_liucheng_cancel, listener);
    }
}
