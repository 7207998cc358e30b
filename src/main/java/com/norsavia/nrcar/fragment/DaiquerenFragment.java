/*
 * Lists the stored user's orders of type "1" with pull-to-refresh and opens a tapped order's
 * details. The layout and flow match the all-orders screen. A stored "userid" enables the list and
 * its swipe listeners; without one, only the no-data view shows. Each time the fragment becomes
 * visible, and on each pull down or pull up, orderlist posts the request and rebuilds the shared
 * list from the reply.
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

public class DaiquerenFragment extends BaseFragment {
    /**
     * Filled by orderlist and read by the click handler by position.
     */
    ArrayList<OrderListBean.DataBean> list = new ArrayList<>();
    /**
     * Set only after a reply with at least one order; until then it is null.
     */
    AllAdapter allAdapter;
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root view gets no layout params from the container.
        View view = inflater.inflate(R.layout.fragment_moreone, null);
        // Bound fields are null until this call.
        ButterKnife.bind(this, view);

        // An empty string, including the "" default for a missing key, counts as no user.
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);


        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            swip();
        }

        // The row position is used directly as an index into the list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // Passed under "order_id" as a Serializable extra.
                bundle.putSerializable("order_id", list.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        return view;
    }
    /**
     * Both swipe directions trigger the same complete reload; nothing tracks a page. Repeated
     * calls overwrite the listeners.
     */
    public void swip(){
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // The header ends 100 ms after refreshing is turned off.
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
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);


        } else {
            ll_nodata.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            // A user who logged in after the view was made gets the listeners here.
            swip();
            // Reloads on each visit to the fragment.
            orderlist();
        }

    }

    /**
     * Uses order_type "1"; otherwise the request and handling are the same as on the all-orders
     * screen.
     */
    public void orderlist() {
        RequestParams params = new RequestParams("https://bus-service.example/index.php/app/Order/motorcade_order_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        params.addBodyParameter("order_type", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Indicators stop on any successful HTTP reply, before the result code is checked.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                OrderListBean orderListBean = new Gson().fromJson("" + result, OrderListBean.class);
                if (orderListBean.getRescode() == 200) {
                    ll_nodata.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);

                    // Emptied before the copy so the list holds only this reply's orders.
                    list.clear();
                    // With no orders the old adapter stays bound. For example, 5 rows then an
                    // empty reply give a cleared list and a notify on that old adapter.
                    if (orderListBean.getData().size() != 0) {
                        for (int i = 0; i < orderListBean.getData().size(); i++) {
                            list.add(orderListBean.getData().get(i));
                        }
                        allAdapter = new AllAdapter(getActivity(), list);
                        listView.setAdapter(allAdapter);
                    }
                    // Skipped when no earlier reply has had orders.
                    if (allAdapter != null) {
                        allAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any result code other than 200 switches to the no-data view.
                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request leaves the shown orders in place and only stops the indicators
                // and shows a toast.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(swipeToLoadLayout.getContext(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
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
