/*
 * Shows a list of money records for the signed-in user, loaded from the server on every resume and
 * on each pull-to-refresh or load-more gesture. moneylist posts the user id stored in SpUtils
 * under "userid". Its callback refills selectList, which the adapter received once in onCreate,
 * and then notifies the adapter. Both gestures send the same request, which has no page parameter,
 * and the reply replaces the whole list.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.norsavia.nrcar.adapter.MoneylistAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.KehuOrderBean;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MoneyListActivity extends BaseActivity {

    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;

    @BindView(R.id.img_back)
    LinearLayout img_back;

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced; this way the adapter always sees the current rows.
     */
    private ArrayList<KehuOrderBean.DataBean> selectList = new ArrayList<>();
    MoneylistAdapter moneylistAdapter;
    private String order_id;
    private String motorcade;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_list);
        ButterKnife.bind(MoneyListActivity.this);
        moneylistAdapter = new MoneylistAdapter(MoneyListActivity.this, selectList);
        listView.setAdapter(moneylistAdapter);
        moneylistAdapter.notifyDataSetChanged();

        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // Keeps the refresh header visible for one second after refreshing is switched off.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                    moneylist();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                moneylist();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        moneylist();
    }
    public void moneylist() {
        String url = "https://fleetapp.example/index.php/app/Bill/motorcade_money_list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Both indicators are stopped, whichever gesture started the request, so neither
                // spinner stays on after a reply.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                KehuOrderBean kehuorderbean = new Gson().fromJson("" + s, KehuOrderBean.class);
                // On rescode 200 the list is cleared even when data is null or empty, which leaves
                // an empty list; any other code keeps the old rows and shows resmsg.
                if (kehuorderbean.getRescode() == 200) {
                    selectList.clear();
                    if (kehuorderbean.getData() != null && kehuorderbean.getData().size() != 0) {
                        for (int i = 0; i < kehuorderbean.getData().size(); i++) {
                            selectList.add(kehuorderbean.getData().get(i));
                        }
                    }
                    moneylistAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MoneyListActivity.this, kehuorderbean.getResmsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network or parse failure the spinners stop, the old rows stay, and the
                // exception text is shown.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(MoneyListActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
