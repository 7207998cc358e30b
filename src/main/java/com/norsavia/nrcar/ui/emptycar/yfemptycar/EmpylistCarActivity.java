/*
 * Screen that lists fleet entries in a RecyclerView inside a SwipeToLoadLayout. Pulling to refresh
 * builds a YfEmptyCarPData for the application's username and starts a fetch. The loaded
 * FleetEntity comes back through YfEmptyCarShowData, which puts a new adapter on the list. Pulling
 * to load more only redraws the current adapter.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.nrbbusApplication;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.fleet.FleetEntity;
import com.norsavia.nrcar.ui.emptycar.adapter.yfEmptyCarAdapter;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.presenter.YfEmptyCarPData;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.view.YfEmptyCarShowData;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class EmpylistCarActivity extends BaseActivity implements YfEmptyCarShowData{
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;

    yfEmptyCarAdapter emptyCarAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emptycar_activity_layout);
        ButterKnife.bind(this);
        swip();


    }
    public void swip(){
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(2000);
        // The layout is put into the refreshing state as soon as the screen opens.
        swipeToLoadLayout.setRefreshing(true);
        //刷新加载
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new presenter is made for each refresh and given this activity, which
                // implements YfEmptyCarShowData.
                YfEmptyCarPData emptyCarPData=new YfEmptyCarPData(EmpylistCarActivity.this,nrbbusApplication.getUsername());
                emptyCarPData.fetchData();
                // The indicator is cleared as soon as the fetch has started, not when data
                // arrives.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        //设置加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No new data is requested here; the adapter exists only after the first response,
                // hence the null check.
                if (emptyCarAdapter != null) emptyCarAdapter.notifyDataSetChanged();
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }
    @Override
    public void YfEmptyCarShowData(FleetEntity fleetEntity) {
        // Each response replaces the adapter, so the list shows only the latest FleetEntity, and
        // the layout manager is set again on every call.
        emptyCarAdapter=new yfEmptyCarAdapter(this,fleetEntity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(emptyCarAdapter);
    }
}
