/*
 * Shows a new-version prompt built from the "versionName" and "updateContent" extras. Only the
 * update button sets RESULT_OK; the later button and back leave the default canceled result.
 */
package com.norsavia.nrcar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.R;

/**
 * 发现新版本的对话框页面：显示版本名和更新说明，“立即更新”返回 RESULT_OK，由调用方下载安装包。
 */
public class UpdateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        // Touching outside does not close it, so only the two buttons or back end the prompt.
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_update_version)).setText("发现新版本 " + getIntent().getStringExtra("versionName"));
        ((TextView) findViewById(R.id.tv_update_content)).setText(getIntent().getStringExtra("updateContent"));
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_update_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
