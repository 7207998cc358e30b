/*
 * Takes a typed entry, and when the submit button is tapped it rejects blank input with a toast.
 * Otherwise it briefly shows the inherited progress dialog, shows a success toast and closes the
 * screen. The views must be bound before the click listener is attached, since both are fields
 * filled by ButterKnife.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.utils.timeselect.timeutils.TextUtil;

public class YijianFankuiActivity extends BaseActivity {
    @BindView(R.id.yijian_tijiao)
    Button button;
    /**
     * Holds the last trimmed entry read on a submit tap.
     */
    String text;
    @BindView(R.id.et_text)
    EditText et_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yijian_layout);
        ButterKnife.bind(this);
        initTitle(R.string.yijianfankui);
        initBack();

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming makes input that is only whitespace count as empty.
                text = et_text.getText().toString().trim();
                if (TextUtil.isEmpty(text)) {
                    Toast.makeText(YijianFankuiActivity.this, "请填写意见！", Toast.LENGTH_SHORT).show();
                    return;
                }

                    dialog.setMessage("提交中...").show();
                    dialog.dismiss();
                    // The success toast is shown before finish, so it stays visible after the
                    // screen closes.
                    Toast.makeText(YijianFankuiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();



            }
        });
    }
}
