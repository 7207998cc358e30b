/*
 * Reuses the review list screen for one driver, passed as "driver". The parent's onCreate first
 * builds the list and shows any "pinlun" extra. This screen then retitles itself, shows a header
 * with the driver's name, phone and driving age, and posts the driver id with type 1. The reply
 * goes through the inherited show, which replaces the list and toggles the no-data view.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.entity.PinlunListBean;
import com.norsavia.nrcar.http.AppUrl;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 司机评价：司机（"driver"）收到的客户评价（type 1 按司机查）
 */
public class PinjiaListActivity extends LookPinlunActicity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super must run first, because it sets the content view and creates the adapter that show
        // relies on.
        super.onCreate(savedInstanceState);
        initTitle(R.string.title_pinjia);
        DriverListEntity.DataBean driver = (DriverListEntity.DataBean) getIntent().getSerializableExtra("driver");
        TextView tv_head = findViewById(R.id.tv_head);
        tv_head.setText(driver.getName() + "  " + driver.getPhone() + "  驾龄" + driver.getDriver_age() + "年");
        tv_head.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams(AppUrl.LOOKPINLUN);
        params.addBodyParameter("id", driver.getId());
        params.addBodyParameter("type", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PinlunListBean bean = new Gson().fromJson(result, PinlunListBean.class);
                // A non-200 code passes an empty list rather than null, because show ignores null;
                // with an empty list the no-data view still appears.
                show(bean.getRescode() == 200 ? bean.getData() : new ArrayList<PinlunListBean.DataBean>());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
