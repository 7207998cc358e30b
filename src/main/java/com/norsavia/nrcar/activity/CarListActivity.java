/*
 * Lists the cars and drivers assigned to one order, identified by "order_id" from the launching
 * Intent. carlist posts the order id to the server, parses the reply with Gson into CarDriverBean,
 * refills selectList in place and notifies the adapter that shares it. The list is fetched on
 * every onResume and on pull to refresh or load more. Tapping a row opens CarInfoActivity with
 * that row's bean and the team name from the last successful reply.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norsavia.nrcar.adapter.CarlistAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarDriverBean;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CarListActivity extends BaseActivity {
	@BindView(R.id.swipe_target)
	ListView listView;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_refresh_header)
	RefreshHeaderView refreshHeaderView;
	@BindView(R.id.img_back)
	LinearLayout img_back;
	private String order_id;
	private String motorcade;
	CarlistAdapter carlistAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_list);
		ButterKnife.bind(this);
		order_id = getIntent().getStringExtra("order_id");
		// selectList and mListener are field initializers, so they already exist when onCreate
		// runs even though they are declared further down.
		carlistAdapter = new CarlistAdapter(CarListActivity.this, selectList, mListener);
		listView.setAdapter(carlistAdapter);
		// At this point the list is still empty; rows appear once carlist fills selectList.
		carlistAdapter.notifyDataSetChanged();
		swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
		swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {

				carlist();
			}
		});
		// Load more sends the same full request as refresh. There is no page parameter, so the
		// whole list is reloaded rather than extended.
		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				carlist();
			}
		});
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CarListActivity.this, CarInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cardriver", selectList.get(position));
				// motorcade stays null until a reply with rescode 200 arrives; until then
				// CarInfoActivity shows an empty team name.
				bundle.putString("motorcade", motorcade);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onCreate and again on every return, for example from
		// CarInfoActivity, so the list is fetched again each time.
		carlist();
	}

	/**
	 * This list backs both the adapter and the item clicks. It is cleared and refilled in place
	 * and never reassigned, so a row's position matches its index here.
	 */
	private List<CarDriverBean.DataBean> selectList = new ArrayList<CarDriverBean.DataBean>();
	/**
	 * Row-button callback handed to the adapter; it ignores the clicks it receives.
	 */
	private CarlistAdapter.MyClickListener mListener = new CarlistAdapter.MyClickListener() {
		@Override
		public void myOnClick(int position, View v) {

		}
	};

	// 车队车
	public void carlist() {
		RequestParams params = new RequestParams("https://coachapp.example/index.php/app/Order/look_car");
		params.addBodyParameter("order_id", order_id);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Both indicators are stopped whatever the reply says, since either gesture may
				// have started this request.
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
				Gson gson = new Gson();
				CarDriverBean carDriverBean = gson.fromJson("" + result, CarDriverBean.class);
				// Only rescode 200 counts as success. Any other code shows the server's resmsg and
				// leaves the current rows and motorcade untouched.
				if (carDriverBean.getRescode() == 200) {
					selectList.clear();
					// A null or empty data array leaves the list empty after the clear, so the
					// view shows no rows.
					if (carDriverBean.getData() != null && carDriverBean.getData().size() != 0) {
						for (int i = 0; i < carDriverBean.getData().size(); i++) {
							selectList.add(carDriverBean.getData().get(i));
						}
					}
					carlistAdapter.notifyDataSetChanged();
					motorcade = carDriverBean.getMotorcade();

				} else {
					Toast.makeText(CarListActivity.this, carDriverBean.getResmsg(), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
				Toast.makeText(CarListActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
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
