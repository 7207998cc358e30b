/*
 * Shows the account name stored under SpUtils "username", or an empty string if none is stored.
 * Tapping ll_updatapwd opens UpdataPwd with that name passed as extra "name".
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.utils.SpUtils;

/**
 * 账号与安全：当前车队账号，修改密码（短信验证，同找回密码）
 */
public class UpdataLinkMan extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatalinkman_layout);
        initTitle(R.string.anquan);
        initBack();
        // Final so the click listener can capture it; UpdataPwd sends it as user_name.
        final String name = SpUtils.getInstance(this).getString("username", "");
        ((TextView) findViewById(R.id.tv_account)).setText(name);
        findViewById(R.id.ll_updatapwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdataLinkMan.this, UpdataPwd.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
    }
}
