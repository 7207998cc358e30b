/*
 * Shows the user's drivers in a pull-to-refresh list and hands the one the user picks back to the
 * calling activity. Every onResume, pull-down and pull-up calls driverlist, which posts the stored
 * user id to the driver list endpoint and, on a 200 rescode, refills strList before redrawing the
 * adapter. Row taps go through mListener, which keeps the isSelect flags on strList entries, and
 * the next button reads those flags to build the result. The add icon opens AddDriverActivity, and
 * because the list reloads in onResume, a driver added there appears on return.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.CarTypeAdapter;
import com.norsavia.nrcar.adapter.DriverListAdapter1;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarTypeBean;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.ui.driverList.AddDriverActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AnPaiSiJiActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.iv_addcar)
    ImageView iv_addcar;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.img_back)
    LinearLayout img_back;
    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    CarTypeAdapter adapter;
    DriverListEntity driverListEntity;
    DriverListAdapter1 driverListAdapter1;

    /**
     * Shared by the adapter, the click listener and the next button; it is cleared and refilled in
     * place so the adapter keeps the same list reference.
     */
    private List<DriverListEntity.DataBean> strList = new ArrayList<>();
    int pos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anpaisiji);
        ButterKnife.bind(this);
        CarTypeBean carTypeBean = new CarTypeBean();
        carTypeBean.setType("全部车型");
        carTypeBean.setSelect(true);

        CarTypeBean carTypeBean1 = new CarTypeBean();
        carTypeBean1.setType("5-7座小型商务车");
        carTypeBean1.setSelect(false);

        CarTypeBean carTypeBean2 = new CarTypeBean();
        carTypeBean2.setType("9-19座大型商务车");
        carTypeBean2.setSelect(false);

        CarTypeBean carTypeBean3 = new CarTypeBean();
        carTypeBean3.setType("23-33座中巴车");
        carTypeBean3.setSelect(false);

        CarTypeBean carTypeBean4 = new CarTypeBean();
        carTypeBean4.setType("37-57座大巴车");
        carTypeBean4.setSelect(false);


        carTypeBeans.add(carTypeBean);
        carTypeBeans.add(carTypeBean1);
        carTypeBeans.add(carTypeBean2);
        carTypeBeans.add(carTypeBean3);
        carTypeBeans.add(carTypeBean4);


        adapter = new CarTypeAdapter(this, carTypeBeans);

        // The adapter receives mListener so taps inside a row come back to this activity's
        // selection logic.
        driverListAdapter1 =new DriverListAdapter1(this,strList,mListener);
        listView.setAdapter(driverListAdapter1);

        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        // Refresh and load-more run the same full reload; there is no paging, so pulling up
        // fetches the whole list again.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                driverlist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                driverlist();
            }
        });

        iv_addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without asking for a result; the new driver appears only through the
                // reload that onResume triggers on return.
                Intent intent = new Intent(AnPaiSiJiActivity.this, AddDriverActivity.class);
                startActivity(intent);
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selected driver goes back as a Serializable under "driver". With nothing
                // selected the tap does nothing.
                for (int i = 0; i <strList.size() ; i++) {
                    if (strList.get(i).isSelect()){
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("driver",strList.get(i));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Tapping a driver toggles it; at most one driver stays selected
    private DriverListAdapter1.MyClickListener mListener = new DriverListAdapter1.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.ll_all:
                    // Tapping a selected row clears it and leaves nothing selected; otherwise the
                    // loop sets only the tapped row. With rows 0 to 2 and row 1 selected, tapping
                    // row 2 leaves only row 2 selected.
                    if (strList.get(position).isSelect()) {
                        strList.get(position).setSelect(false);
                    } else {
                        for (int i = 0; i < strList.size(); i++) {
                            if (i == position) {
                                strList.get(i).setSelect(true);
                            } else {
                                strList.get(i).setSelect(false);
                            }
                        }

                    }
                    // Rows are drawn from the isSelect flags, so the adapter must be told to
                    // redraw after every change.
                    driverListAdapter1.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // This also covers the first display, because onResume follows onCreate.
        driverlist();
    }

    public void driverlist() {
        String url = "https://api.example/index.php/app/Driver/driver_list";

        RequestParams params = new RequestParams(url);
        // An empty string is sent as the user id when none has been stored.
        String userid = SpUtils.getInstance(this).getString("userid", "");
        params.addBodyParameter("user_id", userid);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Both indicators are stopped before parsing, so they end even when the response
                // carries an error code.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Gson gson = new Gson();
                driverListEntity = gson.fromJson("" + s, DriverListEntity.class);
                if (driverListEntity.getRescode() == 200) {
                    // Clearing happens only on a 200 rescode; any other code keeps the previous
                    // list and its selections on screen and shows the server's resmsg.
                    strList.clear();
                    // An empty data array leaves strList empty, and the redraw below then shows an
                    // empty list.
                    if (driverListEntity.getData().size() != 0) {
                        for (int i = 0; i < driverListEntity.getData().size(); i++) {
                            strList.add(driverListEntity.getData().get(i));
                        }
                    }
                    driverListAdapter1.notifyDataSetChanged();
                } else {
                    Toast.makeText(AnPaiSiJiActivity.this, driverListEntity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // The list is left as it was, and the throwable's text is shown in a long toast.
                Toast.makeText(AnPaiSiJiActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();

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
