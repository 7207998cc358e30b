/*
 * Builds and submits a vehicle quote form. onCreate makes one fee entry for each name in
 * BaojiaInfoListActivity.NAMES. When a bean is passed, it prefills the five text fields and the
 * fee selections from it. Taps toggle fees. submit then posts either a new quote or an update,
 * depending on flag. The parallel arrays names and ids tie each request parameter to the field it
 * is read from, so they must keep the same length and order.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.BaojiaInfoAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.BaojiaBean;
import com.norsavia.nrcar.entity.BaojiaInfoBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 车辆报价：flag 0 为订单（order_id）首次报价，flag 1 为已失效的报价（id）重新报价，
 * 或修改报价详情带来的报价（"bean"，表单按它填好）。
 * 勾选的费用项为费用包含，其余为不含。
 */
public class AddBaojiaActivity extends BaseActivity {
    /**
     * Request parameter keys, matched by index with ids and with the values array in onCreate.
     * Reordering one without the others sends field values under the wrong key.
     */
    private final String[] names = {"money", "car_model", "seat_num", "mileage", "exceed"};
    private final int[] ids = {R.id.et_money, R.id.et_car_model, R.id.et_seat_num, R.id.et_mileage, R.id.et_exceed};
    /**
     * Holds one entry per fixed fee name. Each entry's select flag is the only state submit reads
     * to split fees into included and excluded.
     */
    private final List<BaojiaInfoBean> fees = new ArrayList<>();
    private BaojiaInfoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbaojia_layout);
        initTitle(R.string.title_addbaojia);
        initBack();
        for (String name : BaojiaInfoListActivity.NAMES) {
            fees.add(new BaojiaInfoBean(name));
        }
        BaojiaBean.DataBean bean = (BaojiaBean.DataBean) getIntent().getSerializableExtra("bean");
        // Without a bean, every field stays empty and every fee unselected. With one, a fee is
        // selected only when its exact name appears in the bean's include list.
        if (bean != null) {
            String[] values = {bean.getMoney(), bean.getCar_model(), bean.getSeat_num(), bean.getMileage(), bean.getExceed()};
            for (int i = 0; i < ids.length; i++) {
                ((TextView) findViewById(ids[i])).setText(values[i]);
            }
            for (BaojiaInfoBean fee : fees) {
                fee.setSelect(bean.getInclude().contains(fee.getName()));
            }
        }
        adapter = new BaojiaInfoAdapter(this, fees, new BaojiaInfoAdapter.MyClickListener() {
            @Override
            public void myOnClick(int position, View v) {
                // Toggling the model and then notifying the adapter redraws the tick. The adapter
                // keeps no separate selection of its own.
                fees.get(position).setSelect(!fees.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
        ((ListView) findViewById(R.id.list_fee)).setAdapter(adapter);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        // flag defaults to 0 when absent, so only an explicit 1 posts the quote id to the update
        // endpoint. Otherwise the order id and the stored user id go to the new-quote endpoint,
        // and the user id falls back to an empty string when none is stored.
        boolean update = getIntent().getIntExtra("flag", 0) == 1;
        RequestParams params = new RequestParams(update ? AppUrl.UPDATEBAOJIA : AppUrl.BAOJIA);
        if (update) {
            params.addBodyParameter("id", getIntent().getStringExtra("id"));
        } else {
            params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
            params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        }
        for (int i = 0; i < names.length; i++) {
            // No field is validated, so an empty or whitespace-only input is sent as an empty
            // value.
            params.addBodyParameter(names[i], ((TextView) findViewById(ids[i])).getText().toString().trim());
        }
        List<String> include = new ArrayList<>();
        List<String> exclusive = new ArrayList<>();
        // Every fee lands in exactly one list. For example, selecting the first and third names
        // sends those two in include, and the remaining five, comma-joined in NAMES order, in
        // exclusive.
        for (BaojiaInfoBean fee : fees) {
            (fee.isSelect() ? include : exclusive).add(fee.getName());
        }
        params.addBodyParameter("include", TextUtils.join(",", include));
        params.addBodyParameter("exclusive", TextUtils.join(",", exclusive));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData data = new Gson().fromJson(result, SuccessData.class);
                Toast.makeText(AddBaojiaActivity.this, data.getResmsg(), Toast.LENGTH_SHORT).show();
                // The server message is shown whatever the code. Only rescode 200 closes the
                // screen; any other code leaves the form filled in for another try.
                if (data.getRescode() == 200) {
                    finish();
                }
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
