/*
 * Shows a screen whose single tappable row, ll_zztj, opens AddDriverActivity and closes this
 * screen. ButterKnife.bind must run before the listener is attached, because ll_zztj stays null
 * until binding fills it.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.ui.driverList.AddDriverActivity;

public class XinJiaActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinjia);
        initTitle(R.string.xinjia);
        initBack();
        ButterKnife.bind(this);

        ll_zztj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(XinJiaActivity.this, AddDriverActivity.class);
                startActivity(intent);
                // The screen finishes after starting the add screen, so going back from there
                // skips this one.
                finish();
            }
        });
    }

    /**
     * ButterKnife.bind in onCreate fills this field, even though it is declared after that method.
     */
    @BindView(R.id.ll_zztj)
    LinearLayout ll_zztj;
}
