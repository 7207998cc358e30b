/*
 * Lists the user's orders of order_type "3" in a pull-to-refresh list and opens the detail screen
 * for a tapped row. Without a stored user id, the list is hidden and ll_nodata is shown. With one,
 * swip wires the refresh and load-more gestures, and both refetch the full list. onVisible reloads
 * as well. Each successful reply replaces the contents of list, which the adapter and the
 * item-click handler both read.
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

public class YiwanchengFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    AllAdapter allAdapter;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * Read by the adapter and by the click handler by position. It is cleared and refilled on each
     * successful reply, so positions refer to the current rows.
     */
    ArrayList<OrderListBean.DataBean> list = new ArrayList<OrderListBean.DataBean>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moreone, null);
        ButterKnife.bind(this, view);
        //判断是否登陆 没登陆影藏下拉刷新，登陆后展示并刷新
        String id = SpUtils.getInstance(getActivity()).getString("userid", "");
        // With an empty user id, swip is skipped, so the layout has no listeners until onVisible
        // finds a user.
        if (TextUtils.isEmpty(id)) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            swip();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // i indexes the same list the adapter displays. The order's id is passed under the
                // key order_id.
                bundle.putSerializable("order_id", list.get(i).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Sets the refresh header and marks the layout as refreshing before attaching both listeners.
     * Load-more calls the same orderlist as refresh, so it refetches the whole list rather than
     * appending a page.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderlist();

            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
        String  id = SpUtils.getInstance(getActivity()).getString("userid", "");
        if(TextUtils.isEmpty(id)){
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }else{
            ll_nodata.setVisibility(View.GONE);
            // Hidden means the view may have been made with no user, and so without listeners.
            if (swipeToLoadLayout.getVisibility() != View.VISIBLE) {
                swip();
            }
            // Made visible only after the check above, since that check is what detects a layout
            // left without listeners.
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            orderlist();
        }
    }

    /**
     * Posts the user id with order_type "3" and rebuilds list from the reply. Both spinners are
     * stopped on success and on network error, so either gesture can lead here.
     */
    public void orderlist() {
        String url = "https://coach-service.example/index.php/app/Order/motorcade_order_list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        params.addBodyParameter("order_type", "3");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Gson gson = new Gson();
                OrderListBean orderList = gson.fromJson("" + s, OrderListBean.class);
                // A rescode other than 200 swaps in the empty-state view, while list and the
                // adapter keep their old rows.
                if (orderList.getRescode() == 200) {
                    ll_nodata.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    list.clear();
                    // An empty data array leaves list cleared without creating an adapter. The
                    // check below then refreshes any existing adapter, so its old rows disappear.
                    if (orderList.getData().size() != 0) {
                        for (int i = 0; i < orderList.getData().size(); i++) {
                            list.add(orderList.getData().get(i));
                        }
                        // A new adapter is built for every non-empty reply and replaces the
                        // previous one on listView.
                        allAdapter = new AllAdapter(getActivity(), list);
                        listView.setAdapter(allAdapter);
                    }
                    // the adapter is only created once data has arrived
                    if (allAdapter != null) {
                        allAdapter.notifyDataSetChanged();
                    }
                } else {

                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Spinners are stopped on error too, so a failed request does not leave the header
                // stuck refreshing.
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
