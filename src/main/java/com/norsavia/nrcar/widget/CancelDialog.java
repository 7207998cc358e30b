/*
 * Dialog for typing a reason: tv_confirm runs the caller's listener, which reads the text through
 * getMsg, while tv_cancel just dismisses.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norsavia.nrcar.R;

/**
 * 拒绝订单：填写原因，确定（tv_confirm）交给调用方处理
 */
public class CancelDialog extends Dialog {
    private final EditText et_reason;

    public CancelDialog(Context context, View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.cancel_dialog);
        et_reason = findViewById(R.id.et_reason);
        // Confirm does not close the dialog by itself; the caller's listener decides when to
        // dismiss.
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public String getMsg() {
        return et_reason.getText().toString();
    }
}
