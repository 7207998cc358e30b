/*
 * Shows one still-valid quote passed as "bean": price, car model with seats, included distance
 * with the per-kilometre surcharge, the included and excluded fee names joined by an enumeration
 * comma, and the time added. The edit action hands the same bean and its id to AddBaojiaActivity
 * with flag 1. That screen then prefills its form and posts an update.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.BaojiaBean;

/**
 * 车队自己仍有效的报价（"bean"），可修改报价
 */
public class BaojiaDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_detail);
        initTitle(R.string.title_baojiadetail);
        initBack();
        // The bean extra is required; nothing checks it for null before the reads below.
        final BaojiaBean.DataBean bean = (BaojiaBean.DataBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + bean.getMoney());
        ((TextView) findViewById(R.id.tv_car_model)).setText(bean.getCar_model() + "/" + bean.getSeat_num() + "座");
        ((TextView) findViewById(R.id.tv_mileage)).setText(bean.getMileage() + "公里，每超1公里增加" + bean.getExceed() + "元");
        ((TextView) findViewById(R.id.tv_include)).setText(TextUtils.join("、", bean.getInclude()));
        ((TextView) findViewById(R.id.tv_exclusive)).setText(TextUtils.join("、", bean.getExclusive()));
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getAdd_time());
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaojiaDetailActivity.this, AddBaojiaActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("bean", bean);
                intent.putExtra("flag", 1);
                startActivity(intent);
                // Finishing here means that leaving the edit screen returns past this detail view,
                // which would otherwise show the old values.
                finish();
            }
        });
    }
}
