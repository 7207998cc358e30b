/*
 * Shows one driver, passed as the "driver" intent extra, above a list of fleet cars belonging to
 * the stored user, in which one car can be marked. A fixed grid of five car-type labels always
 * keeps exactly one label selected. A tap on a row's image toggles that row as the only selected
 * car. The car list is fetched again on every resume and on each pull or load-more gesture, and
 * each fetch replaces the whole list. The list adapter and the gestures are wired only when a user
 * id is stored.
 */
package com.norsavia.nrcar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.CarTypeAdapter;
import com.norsavia.nrcar.adapter.FleetAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarTypeBean;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PeicheListActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_driving_age)
    TextView tv_driving_age;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;

    @BindView(R.id.guanlian)
    TextView guanlian;

    /**
     * Rows of the fleet list. The adapter shares this instance, and each successful fetch clears
     * and refills it.
     */
    private List<FleetEntity.DataBean> strList = new ArrayList<>();
    FleetAdapter fleetAdapter;
    FleetEntity fleetEntity;
    /**
     * Driver shown in the header. It is read once in onCreate, which needs the extra to be
     * present.
     */
    DriverListEntity.DataBean dataBean;
    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    CarTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peichelist_layout);
        ButterKnife.bind(this);
        initTitle(R.string.peiche);

        initBack();

        dataBean = (DriverListEntity.DataBean) getIntent().getSerializableExtra("driver");
        tv_name.setText(dataBean.getName());
        tv_driving_age.setText(dataBean.getDriver_age());
        tv_phone.setText(dataBean.getPhone());
        tv_weixin.setText(dataBean.getWeixin());
        // The photo URL is the fixed host followed by the photo path stored on the driver.
        ImageLoader.getInstance().displayImage("https://fleetapp.example/" + dataBean.getPhoto(), iv_img);

      // Five fixed filter labels. The first starts selected and the rest start unselected.
      CarTypeBean ct1 = new CarTypeBean();
        ct1.setType("全部车型");
        ct1.setSelect(true);
        CarTypeBean ct2 = new CarTypeBean();
        ct2.setType("5-7座小型商务车");
        ct2.setSelect(false);
        CarTypeBean ct3 = new CarTypeBean();
        ct3.setType("9-19座大型商务车");
        ct3.setSelect(false);
        CarTypeBean ct4 = new CarTypeBean();
        ct4.setType("23-33座中巴车");
        ct4.setSelect(false);
        CarTypeBean ct5 = new CarTypeBean();
        ct5.setType("37-57座大巴车");
        ct5.setSelect(false);
        carTypeBeans.add(ct1);
        carTypeBeans.add(ct2);
        carTypeBeans.add(ct3);
        carTypeBeans.add(ct4);
        carTypeBeans.add(ct5);
        adapter = new CarTypeAdapter(this, carTypeBeans);

        // Three columns lay the five labels out in two rows.
        gridview.setNumColumns(3);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Keeps a single selection. For a tap on position 2, only index 2 is flagged and
                // indices 0, 1, 3 and 4 are cleared. The flags change only the grid, since carlist
                // sends no car type.
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    if (i == position) {
                        carTypeBeans.get(i).setSelect(true);
                    } else {
                        carTypeBeans.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Without a stored user id, no adapter is set and the gesture listeners are never
        // attached.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
            fleetAdapter=new FleetAdapter(PeicheListActivity.this,strList,mListener);
            swipeTarget.setAdapter(fleetAdapter);
            swip();
        }

        guanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Refresh and load-more call the same request, so load-more fetches the full list again rather
     * than a next page.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);//添加刷新组件(无论是什么刷新控件都必须实现SwipeTrigger,SwipeRefreshTrigger接口) 刷新和加载都必须先设置刷新视图
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                carlist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                carlist();
            }
        });
    }

    /**
     * Handles taps on a row image. Tapping the selected row clears it, leaving no row selected;
     * tapping any other row selects it and clears the rest. With row 1 selected, a tap on row 3
     * selects row 3 and clears row 1, and a second tap on row 3 clears it.
     */
    private FleetAdapter.MyClickListener mListener=new FleetAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.ll_img:
                    if (strList.get(position).isSelect()){
                        strList.get(position).setSelect(false);
                    } else {
                        for (int i=0;i<strList.size();i++){
                            if (i==position){
                                strList.get(i).setSelect(true);
                            } else {
                                strList.get(i).setSelect(false);
                            }
                        }
                    }
                    fleetAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
            // Runs on every return to the screen, including the first one after onCreate, and even
            // when no user id is stored.
            carlist();
    }

    public void carlist() {
        RequestParams params = new RequestParams("https://fleetapp.example/index.php/app/Car/car_list");
        // The stored user id is the only value sent with the request.
        params.addBodyParameter("user_id", SpUtils.getInstance(PeicheListActivity.this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Both spinners are stopped whichever gesture started the request, because both
                // gestures share this call.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Gson gson = new Gson();
                fleetEntity = gson.fromJson("" + result, FleetEntity.class);
                if (fleetEntity.getRescode() == 200) {
                    // Clearing before the copy keeps rows from doubling when the list is fetched
                    // again.
                    strList.clear();
                    if (fleetEntity.getData().size() != 0) {
                        for (int i = 0; i < fleetEntity.getData().size(); i++) {
                            strList.add(fleetEntity.getData().get(i));
                        }
                    }
                    // An empty list is shown empty too. The adapter exists only with a user id.
                    if (fleetAdapter != null) {
                        fleetAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A code other than 200 keeps the previous rows and shows the server message
                    // in a long toast.
                    Toast.makeText(PeicheListActivity.this, fleetEntity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure ends the spinners the same way and leaves the previous rows in
                // place.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(PeicheListActivity.this, "网络错误，请稍后重试", Toast.LENGTH_LONG).show();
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
