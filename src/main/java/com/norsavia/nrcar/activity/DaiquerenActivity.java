/*
 * Shows the logged-in user's team orders of type "1" as a pull-to-refresh list, or a no-data panel
 * when no user id is stored. The stored "userid" decides which panel is visible, checked in
 * onCreate and again in onResume. The swipe listeners are attached in onCreate only when an id is
 * present. orderlist posts the user id, parses the reply into OrderListBean and refills the list;
 * tapping a row opens OrderDetailActivity with that order's id.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.norsavia.nrcar.adapter.AllAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.OrderListBean;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaiquerenActivity extends BaseActivity {
	@BindView(R.id.swipe_target)
	ListView listView;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_refresh_header)
	RefreshHeaderView refreshHeaderView;
	@BindView(R.id.ll_nodata)
	LinearLayout ll_nodata;
	/**
	 * These rows are shown by the adapter and read by item clicks, and each successful load
	 * refills them in place.
	 */
	ArrayList<OrderListBean.DataBean> list = new ArrayList<>();
	/**
	 * The adapter is created on the first reply that has rows and rebuilt on each later non-empty
	 * reply.
	 */
	AllAdapter allAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daiquerenlist_layout);
		ButterKnife.bind(this);
		initTitle(R.string.trip);
		initBack();
		// A missing id reads as the empty default, which means no user: the no-data panel shows
		// and no listeners are set up.
		if (TextUtils.isEmpty(SpUtils.getInstance(DaiquerenActivity.this).getString("userid", ""))) {
			ll_nodata.setVisibility(View.VISIBLE);
			swipeToLoadLayout.setVisibility(View.GONE);
		} else {
			swipeToLoadLayout.setVisibility(View.VISIBLE);
			ll_nodata.setVisibility(View.GONE);
			// The first fetch is not started here; onResume, which follows onCreate, sends it.
			swip();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(DaiquerenActivity.this, OrderDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order_id", list.get(position).getId());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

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
				// Load more repeats the same full request, so the list is replaced rather than
				// extended.
				orderlist();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is checked again on every resume, so a login or logout made elsewhere switches the
		// panels when the user returns.
		if (TextUtils.isEmpty(SpUtils.getInstance(DaiquerenActivity.this).getString("userid", ""))) {
			ll_nodata.setVisibility(View.VISIBLE);
			swipeToLoadLayout.setVisibility(View.GONE);
		} else {
			ll_nodata.setVisibility(View.GONE);
			swipeToLoadLayout.setVisibility(View.VISIBLE);
			orderlist();
		}
	}

	// 未接订单
	public void orderlist() {
		RequestParams params = new RequestParams("https://coachapp.example/index.php/app/Order/motorcade_order_list");
		params.addBodyParameter("user_id", SpUtils.getInstance(DaiquerenActivity.this).getString("userid", ""));
		// The order type is fixed; the stored user id is the only other parameter.
		params.addBodyParameter("order_type", "1");
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
				Gson gson = new Gson();
				OrderListBean orderListBean = gson.fromJson("" + result, OrderListBean.class);
				// With rescode 200 the list panel is shown even when the data is empty. Any other
				// code hides the list and shows the no-data panel without a message.
				if (orderListBean.getRescode() == 200) {
					ll_nodata.setVisibility(View.GONE);
					swipeToLoadLayout.setVisibility(View.VISIBLE);
					list.clear();
					// An empty data array creates no new adapter; an adapter from an earlier load
					// is notified with the now-cleared list. For example, 3 rows followed by an
					// empty reply leaves 0 rows, while an empty first reply leaves the list view
					// with no adapter.
					if (orderListBean.getData().size() != 0) {
						for (int i = 0; i < orderListBean.getData().size(); i++) {
							list.add(orderListBean.getData().get(i));
						}
						allAdapter = new AllAdapter(DaiquerenActivity.this, list);
						listView.setAdapter(allAdapter);
					}
					if (allAdapter != null) {
						allAdapter.notifyDataSetChanged();
					}
				} else {
					ll_nodata.setVisibility(View.VISIBLE);
					swipeToLoadLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
				// A network failure keeps the current panel and rows and only shows a short toast.
				Toast.makeText(DaiquerenActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
