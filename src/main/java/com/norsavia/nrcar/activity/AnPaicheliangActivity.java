/*
 * Lists the user's cars with pull-to-refresh and returns every car the user marks to the calling
 * activity. carlist posts the stored user id to the car list endpoint on each resume, refresh and
 * load-more, and on a 200 rescode rebuilds strList, which FleetAdapter displays. Row taps flip
 * isSelect on strList entries through mListener, and the next button copies the marked entries
 * into selectList and returns them, or shows a toast when none is marked. A three-column grid
 * above the list offers five fixed car types, tracked only as isSelect flags in carTypeBeans.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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
import com.norsavia.nrcar.adapter.FleetAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarTypeBean;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AnPaicheliangActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.iv_addcar)
    ImageView iv_addcar;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.img_back)
    LinearLayout img_back;
    /**
     * Five entries built in onCreate; exactly one has isSelect set at any time, starting with the
     * first.
     */
    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    CarTypeAdapter adapter;
    FleetEntity fleetEntity;
    FleetAdapter fleetAdapter;
    /**
     * Backs the list adapter and is refilled in place, so the adapter keeps seeing the same list
     * object.
     */
    private List<FleetEntity.DataBean> strList = new ArrayList<>();
    /**
     * Rebuilt on each next tap from the isSelect flags; its contents are what the result carries.
     */
    private List<FleetEntity.DataBean> selectList = new ArrayList<>();
    int pos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anpaicheliang);
        ButterKnife.bind(this);
        CarTypeBean carTypeBean =new CarTypeBean();
        carTypeBean.setType("全部车型");
        carTypeBean.setSelect(true);

        CarTypeBean carTypeBean1 =new CarTypeBean();
        carTypeBean1.setType("5-7座小型商务车");
        carTypeBean1.setSelect(false);

        CarTypeBean carTypeBean2 =new CarTypeBean();
        carTypeBean2.setType("9-19座大型商务车");
        carTypeBean2.setSelect(false);

        CarTypeBean carTypeBean3 =new CarTypeBean();
        carTypeBean3.setType("23-33座中巴车");
        carTypeBean3.setSelect(false);

        CarTypeBean carTypeBean4 =new CarTypeBean();
        carTypeBean4.setType("37-57座大巴车");
        carTypeBean4.setSelect(false);


        carTypeBeans.add(carTypeBean);
        carTypeBeans.add(carTypeBean1);
        carTypeBeans.add(carTypeBean2);
        carTypeBeans.add(carTypeBean3);
        carTypeBeans.add(carTypeBean4);


        adapter =new CarTypeAdapter(this,carTypeBeans);
        gridview.setNumColumns(3);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single choice: the tapped cell becomes the only selected type. Tapping index 3
                // sets entry 3 and clears entries 0, 1, 2 and 4, including the first entry that
                // started selected.
                for (int j = 0; j < carTypeBeans.size(); j++) {
                    if (j==i){
                        carTypeBeans.get(j).setSelect(true);
                    }else {
                        carTypeBeans.get(j).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        fleetAdapter =new FleetAdapter(this,strList,mListener);
        listView.setAdapter(fleetAdapter);

        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        // Refresh and load-more both reload the full car list; nothing is appended page by page.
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


        iv_addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not started for a result; a car added there shows up through the reload in
                // onResume.
                Intent intent=new Intent(AnPaicheliangActivity.this, AddCarNextActivity.class);
                startActivity(intent);

            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so repeated taps do not collect the same cars again from an
                // earlier tap.
                selectList.clear();
                for (int i = 0; i <strList.size() ; i++) {
                    if (strList.get(i).isSelect()){
                        selectList.add(strList.get(i));
                    }
                }
                if (selectList.size()!=0){
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // The cast holds because selectList is an ArrayList; the entries themselves
                    // must also be serializable for the extras to be written.
                    bundle.putSerializable("selectlist",(Serializable) selectList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    // With nothing marked the activity stays open and only the toast appears.
                    Toast.makeText(AnPaicheliangActivity.this,"请选择车辆！",Toast.LENGTH_LONG).show();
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

    // Tapping a car toggles its selection; several cars may be selected
    private FleetAdapter.MyClickListener mListener =new FleetAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position ,View v) {
            switch (v.getId()){
                case R.id.ll_img:
                    // Each row toggles on its own without touching the others. With rows 0 and 2
                    // marked, tapping row 0 leaves only row 2 marked.
                    if (strList.get(position).isSelect()){
                        strList.get(position).setSelect(false);
                    }else {
                        strList.get(position).setSelect(true);
                    }
                    // The adapter draws rows from the flags, so it is told to redraw after each
                    // toggle.
                    fleetAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so this one call also loads the list the first time.
        carlist();
    }
    public void carlist(){
        String url= "https://api.example/index.php/app/Car/car_list";

        RequestParams params =new RequestParams(url);
        String userid= SpUtils.getInstance(this).getString("userid","");
        params.addBodyParameter("user_id",userid);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Indicators stop before parsing, so a non-200 response still ends the refresh or
                // load-more animation.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Gson gson=new Gson();
                fleetEntity=gson.fromJson(""+s,FleetEntity.class);
                 // Only a 200 rescode replaces the list; any other code keeps what is shown and
                 // displays the server's resmsg.
                 if (fleetEntity.getRescode()==200){
                     strList.clear();
                     if (fleetEntity.getData().size()!=0){
                         for (int i = 0; i < fleetEntity.getData().size() ; i++) {
                             strList.add(fleetEntity.getData().get(i));
                         }
                     }
                     fleetAdapter.notifyDataSetChanged();
                 }else {
                     Toast.makeText(AnPaicheliangActivity.this,fleetEntity.getResmsg(),Toast.LENGTH_LONG).show();
                 }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // The list is left unchanged and the throwable's text is shown in a long toast.
                Toast.makeText(AnPaicheliangActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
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
