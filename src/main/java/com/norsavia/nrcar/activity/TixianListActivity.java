/*
 * Shows the user's withdrawal records in a pull-to-refresh list backed by MymoneyAdapter.
 * records() posts user_id to AppUrl.TIXIANRECORD and, on a 200 reply, replaces the whole list
 * content. It runs on every onResume and on each pull, so returning to the screen always reloads.
 * The adapter holds the same list instance as the field, which is why the list is refilled in
 * place instead of reassigned.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.MymoneyAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.TixianRecordBean;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：下拉刷新和每次回到页面都重新加载整个列表
 */
public class TixianListActivity extends BaseActivity {
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Final because the adapter keeps this reference; only its content may change.
     */
    private final List<TixianRecordBean.DataBean> list = new ArrayList<>();
    private MymoneyAdapter mymoneyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixianlist_layout);
        initTitle(R.string.tixianjilu);
        initBack();
        mymoneyAdapter = new MymoneyAdapter(this, list);
        ((ListView) findViewById(R.id.swipe_target)).setAdapter(mymoneyAdapter);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setRefreshHeaderView((RefreshHeaderView) findViewById(R.id.swipe_refresh_header));
        // A pull runs the same full reload as onResume.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                records();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this covers the first load as well.
        records();
    }

    private void records() {
        RequestParams params = new RequestParams(AppUrl.TIXIANRECORD);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped before parsing, so it also stops when the reply carries
                // an error code.
                swipeToLoadLayout.setRefreshing(false);
                TixianRecordBean bean = new Gson().fromJson(result, TixianRecordBean.class);
                if (bean.getRescode() == 200) {
                    // Clearing before addAll replaces the rows instead of appending, so repeated
                    // loads never duplicate records.
                    list.clear();
                    list.addAll(bean.getData());
                    mymoneyAdapter.notifyDataSetChanged();
                } else {
                    // On a non-200 reply the rows from the previous load stay in place.
                    Toast.makeText(TixianListActivity.this, bean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors only stop the spinner; nothing is shown to the user.
                swipeToLoadLayout.setRefreshing(false);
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
