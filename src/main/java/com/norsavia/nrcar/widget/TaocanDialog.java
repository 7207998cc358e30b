/*
 * Shows the taocan_dialog layout in a TipDialog and passes clicks on tv_taocan_cancel to the
 * caller's listener.
 */
package com.norsavia.nrcar.widget;

import android.app.Activity;
import android.view.View;

import com.norsavia.nrcar.R;

/**
 * 用车套餐说明
 */
public class TaocanDialog extends TipDialog {

    public TaocanDialog(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.taocan_dialog, R.id.tv_taocan_cancel, listener);
    }
}
