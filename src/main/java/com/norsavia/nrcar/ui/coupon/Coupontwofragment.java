/*
 * Second coupon tab, wired like the other two. Pulling to refresh builds a CouponPData presenter
 * for the stored user id and fetches coupons; CouponShowData then receives the entity and, on
 * rescode 200, installs a new CouponAdapter2. Any other code shows nothing and keeps the old list.
 * Load-more issues no request; it just redraws the current adapter and ends the loading state
 * immediately.
 */
package com.norsavia.nrcar.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseFragment;
import com.norsavia.nrcar.entity.CouponEntity;
import com.norsavia.nrcar.ui.coupon.adapter.CouponAdapter2;
import com.norsavia.nrcar.ui.coupon.presenter.CouponPData;
import com.norsavia.nrcar.ui.coupon.view.CouponShowData;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

public class Coupontwofragment extends BaseFragment implements CouponShowData {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    CouponAdapter2 couponAdapter2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, null);
        // The bound fields are only set by this call, so swip() has to follow it.
        ButterKnife.bind(this, view);
        swip();
        return view;
    }

    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);  //刷新延迟
        // No other code fetches coupons here; the list stays empty until the refresh listener
        // below fires.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh makes a new presenter; the user id defaults to an empty string when
                // SpUtils has none stored under userid.
                new CouponPData(Coupontwofragment.this,SpUtils.getInstance(getActivity()).getString("userid","")).fetchData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // couponAdapter2 is null before the first successful response, so the check avoids
                // a null call.
                if (couponAdapter2 != null) {
                    couponAdapter2.notifyDataSetChanged();
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }
    @Override
    public void CouponShowData(CouponEntity mCouponEntity) {
        // Stops the refresh indicator before looking at the result, so it ends on success and on
        // failure alike.
        swipeToLoadLayout.setRefreshing(false);
        if (mCouponEntity.getRescode()==200) {
            // A rescode of 200 rebuilds the adapter from the whole entity; other codes leave any
            // earlier adapter showing.
            couponAdapter2=new CouponAdapter2(getActivity(),mCouponEntity);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(couponAdapter2);
        }
    }
}
