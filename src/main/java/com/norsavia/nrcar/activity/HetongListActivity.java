/*
 * Lists the signed-contract orders of the stored user. onCreate sets up the list and adapter, then
 * posts the user id once. A 200 reply fills the shared list and refreshes the adapter; any other
 * code shows the no-data view. Tapping a row opens ZuchexieyiActivity with that order's total
 * money, order id, and sign type passed as flag.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.HetongListAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.HeTongListEntity;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 合同管理：已签署合同的订单，点击查看租车协议
 */
public class HetongListActivity extends BaseActivity {
    /**
     * Shared by the adapter and the tap handler, so a tapped position indexes the same entry the
     * adapter drew.
     */
    private final List<HeTongListEntity.DataBean> list = new ArrayList<>();
    private HetongListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        initTitle(R.string.title_hetong);
        initBack();
        adapter = new HetongListAdapter(this, list);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HetongListActivity.this, ZuchexieyiActivity.class);
                intent.putExtra("price", list.get(position).getTotal_money());
                intent.putExtra("order_id", list.get(position).getOrder_id());
                intent.putExtra("flag", list.get(position).getSign_type());
                startActivity(intent);
            }
        });
        // Loaded only once per creation, unlike the invoice list, which reloads on every resume.
        // Coming back to this screen keeps the first result. The user id falls back to an empty
        // string when none is stored.
        RequestParams params = new RequestParams(AppUrl.HETONGLIST);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HeTongListEntity entity = new Gson().fromJson(result, HeTongListEntity.class);
                if (entity.getRescode() == 200) {
                    // Rows are appended without clearing, which works because this request runs
                    // once per instance. A 200 reply with an empty data list leaves the no-data
                    // view at its layout default.
                    list.addAll(entity.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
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
