/*
 * Screen that lists the saved user's history in a RecyclerView inside a SwipeToLoadLayout.
 * onCreate sets the layout, binds the views, sets the title and back action, then configures
 * pull-to-refresh. Each refresh builds a QiandaojiluPData for the id saved under "userid" and
 * fetches. The presenter then calls QiandaojiluShowData, which stops the indicator and attaches a
 * new MingXiAdapter when the response code is 200.
 */
package com.norsavia.nrcar.ui.qiandao.mingxi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.qiandao.QidadaojiluEntity;
import com.norsavia.nrcar.ui.qiandao.jilu.presenter.QiandaojiluPData;
import com.norsavia.nrcar.ui.qiandao.jilu.view.QiandaojiluShow;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class NrbMingXi extends BaseActivity implements QiandaojiluShow {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    MingXiAdapter mingXiAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nrbmingxi_layout);
        // ButterKnife looks up the views in the content just set, so this must follow
        // setContentView; swip() relies on the bound fields.
        ButterKnife.bind(this);
        initTitle(R.string.mingxi);
        initBack();
        swip();
    }
    public void swip(){
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        // Shows the refresh indicator at start; QiandaojiluShowData turns it off.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new presenter is made per refresh; an empty string is passed as the id when
                // none is saved.
                new QiandaojiluPData(NrbMingXi.this, SpUtils.getInstance(NrbMingXi.this).getString("userid", "")).fetchData();
            }
        });

    }


    @Override
    public void QiandaojiluShowData(QidadaojiluEntity qidadaojiluEntity) {
        // Turned off before the code check, so the indicator stops even when the response is not
        // 200.
        swipeToLoadLayout.setRefreshing(false);
        mingXiAdapter=new MingXiAdapter(NrbMingXi.this,qidadaojiluEntity);

            // On any other code the adapter built above is dropped and whatever list was shown
            // before stays on screen.
            if (qidadaojiluEntity.getRescode() == 200) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(mingXiAdapter);
            }

    }
}
