/*
 * Lists the invoices customers requested from the stored user, and opens FapiaoDetailActivity for
 * the tapped entry. The fetch lives in onResume, so the list is rebuilt each time the screen
 * returns to the foreground, such as on coming back from the detail screen. Each reply first
 * clears the list, refills it only on code 200, and then shows the no-data view exactly when the
 * list ended up empty.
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
import com.norsavia.nrcar.adapter.HistoryFapiaoAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.HistoryFapiaoBean;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发票管理：客户申请的发票，点击查看详情；回到本页时重新加载，确认开具后显示已开具
 */
public class HistoryFapiaoListActivity extends BaseActivity {
    private final List<HistoryFapiaoBean.DataBean> list = new ArrayList<>();
    private HistoryFapiaoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        initTitle(R.string.title_fapiao);
        initBack();
        adapter = new HistoryFapiaoAdapter(this, list);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HistoryFapiaoListActivity.this, FapiaoDetailActivity.class);
                // The list entry itself is the extra, so its type must be one that putExtra
                // accepts, Serializable or Parcelable.
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestParams params = new RequestParams(AppUrl.HISTORYFAPIAOLIST);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HistoryFapiaoBean bean = new Gson().fromJson(result, HistoryFapiaoBean.class);
                // Clearing before checking the code means a non-200 reply empties any rows shown
                // earlier and reveals the no-data view, rather than keeping stale entries.
                list.clear();
                if (bean.getRescode() == 200) {
                    list.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                // Setting GONE hides the no-data view again once a later reload returns rows.
                // Setting it only to VISIBLE would never undo it.
                findViewById(R.id.tv_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
