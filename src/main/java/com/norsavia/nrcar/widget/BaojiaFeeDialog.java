/*
 * Shows the baojia_fee_dialog layout in a TipDialog and hands clicks on its iv_cancel view to the
 * caller's listener.
 */
package com.norsavia.nrcar.widget;

import android.app.Activity;
import android.view.View;

import com.norsavia.nrcar.R;

/**
 * 报价费用说明
 */
public class BaojiaFeeDialog extends TipDialog {

    public BaojiaFeeDialog(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.baojia_fee_dialog, R.id.iv_cancel, listener);
    }
}
