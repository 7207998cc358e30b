/*
 * Lists orders of order_type "2" for the stored user, with pull-to-refresh and load-more both
 * refetching the whole list. Without a stored userid it shows only the no-data view; with one,
 * swip() attaches the swipe listeners, and onVisible also fetches. orderlist() posts the request
 * and stops both swipe indicators on a reply or an error. It then refills the shared list that
 * both the adapter and the item click handler read.
 */
package com.norsavia.nrcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.OrderDetailActivity;
import com.norsavia.nrcar.adapter.AllAdapter;
import com.norsavia.nrcar.base.BaseFragment;
import com.norsavia.nrcar.entity.OrderListBean;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JinxingzhongFragment extends BaseFragment {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.swipe_target)
    ListView listView;
    AllAdapter allAdapter;
    /**
     * Shared with the adapter; item clicks index into it, so it must hold exactly the rows the
     * ListView shows.
     */
    ArrayList<OrderListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_moreone, null);
        ButterKnife.bind(this, inflate);

        // With no stored userid the swipe listeners are not attached here. onVisible attaches them
        // once a user is stored.
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            swip();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // position maps straight into list because the adapter is built over this same
                // list.
                bundle.putSerializable("order_id", list.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        return inflate;
    }


    /**
     * Called from onCreateView and from every onVisible with a stored user; each call sets both
     * listeners again, and both run the same fetch.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderlist();
            }

        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sends the same request as refresh, with no page parameter, so load-more reloads
                // the full list instead of appending to it.
                orderlist();
            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void onVisible() {
        super.onVisible();

        // The userid is checked again here because it may have been stored after the view was
        // created.
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            swip();
            orderlist();

        }
    }

    public void orderlist() {
        RequestParams params = new RequestParams("https://bus-api.example/index.php/app/Order/motorcade_order_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        params.addBodyParameter("order_type", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                // Both indicators are stopped before parsing so the spinner ends whatever the
                // result.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                OrderListBean orderListBean = new Gson().fromJson("" + s, OrderListBean.class);
                if (orderListBean.getRescode() == 200) {

                    ll_nodata.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    // Cleared even when the reply is empty. Example: a first reply with 3 orders
                    // builds an adapter over 3 rows; a later reply with 0 clears list, and the
                    // notify below empties the existing adapter.
                    list.clear();
                    if (orderListBean.getData().size() != 0) {
                        for (int i = 0; i < orderListBean.getData().size(); i++) {
                            list.add(orderListBean.getData().get(i));
                        }
                        // A new adapter is built on each non-empty reply, over the same list
                        // object.
                        allAdapter = new AllAdapter(getActivity(), list);
                        listView.setAdapter(allAdapter);
                    }
                    if (allAdapter != null) {
                        allAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any rescode other than 200 hides the list and shows the no-data view.
                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(swipeToLoadLayout.getContext(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
