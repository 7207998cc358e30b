/*
 * Lets a dispatcher assign vehicles and drivers to one order, whose id arrives as the "order_id"
 * intent extra. Cars enter the shared selectList in two ways, both reached through the add-car
 * dialog: picked from the fleet (request code 1) or entered as a temporary car (request code 2).
 * Tapping a row's driver slot opens a driver picker (request code 0), and its result is written
 * into the row remembered in pos. The next button checks that every row has a driver name. paiche
 * then posts the whole list as JSON and, on success, shows a dialog whose confirm button closes
 * the screen.
 */
package com.norsavia.nrcar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norsavia.nrcar.adapter.FleetAdapter2;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarDriverBean;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.DefineDialog1;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PaicheActivity extends BaseActivity {
    FleetAdapter2 fleetAdapter;
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    /**
     * Rows shown by the list adapter and sent by paiche. Each row holds car fields and, once
     * assigned, driver fields. Rows are only ever appended, and only from activity results.
     */
    private List<CarDriverBean.DataBean> selectList = new ArrayList<>();
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.img_back)
    LinearLayout img_back;
    @BindView(R.id.iv_addcar)
    ImageView iv_addcar;
    Dialog bottomDialog;
    private String order_id;
    /**
     * Last batch of fleet cars returned by the car picker. It is replaced on each result with
     * request code 1 and then copied row by row into selectList.
     */
    private List<FleetEntity.DataBean> list=new ArrayList<>();
    /**
     * Index of the row whose driver picker is open. It is set just before the picker starts and
     * read when its result comes back under request code 0.
     */
    int pos=0;
    /**
     * Comma-joined car ids, rebuilt from selectList each time the next button passes its checks.
     * driver_id is built the same way, in step with it.
     */
    private StringBuffer car_id=new StringBuffer();
    private StringBuffer driver_id=new StringBuffer();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paiche);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");


        // The adapter holds this same selectList instance, so every later add or edit to the list
        // shows once notifyDataSetChanged is called.
        fleetAdapter=new FleetAdapter2(PaicheActivity.this,selectList,mListener);
        listView.setAdapter(fleetAdapter);
        fleetAdapter.notifyDataSetChanged();

        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);//添加刷新组件(无论是什么刷新控件都必须实现SwipeTrigger,SwipeRefreshTrigger接口) 刷新和加载都必须先设置刷新视图
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        // Pull-to-refresh and load-more only end their spinners at once. The rows come from local
        // activity results, so there is nothing to fetch.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means no car has been added yet, so nothing is posted and a toast
                // asks for vehicles.
                if (selectList.size()==0){
                    Toast.makeText(PaicheActivity.this, "请安排车辆！", Toast.LENGTH_SHORT).show();
                } else {
                    // This stays true only if every row has a driver name.
                    boolean allDriversSet=true;
                for(int i=0;i<selectList.size();i++){
                    if (TextUtils.isEmpty(selectList.get(i).getDriver_name())){
                        allDriversSet=false;
                    }
                }
                    if (allDriversSet){
                        // Both buffers are fields reused across taps, so they are cleared first.
                        // Without this a second tap would append to the ids from the first.
                        car_id.setLength(0);
                        driver_id.setLength(0);
                        // A comma follows every row but the last. For rows with car ids 5 and 8
                        // and driver ids 12 and 30, car_id becomes "5,8" and driver_id becomes
                        // "12,30".
                        for (int i=0;i<selectList.size();i++){
                            if (i==selectList.size()-1){
                                car_id.append(selectList.get(i).getId());
                                driver_id.append(selectList.get(i).getDriver_id());
                            } else {
                                car_id.append(selectList.get(i).getId()+",");
                                driver_id.append(selectList.get(i).getDriver_id()+",");
                            }
                        }
                        paiche();
                    } else {
                        Toast.makeText(PaicheActivity.this, "请配完所有司机！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDialog();
            }
        });
    }

    /**
     * Builds a new dialog on each tap and stores it in bottomDialog, so the handlers below always
     * cancel the dialog that is showing. The content view is stretched to the full screen width
     * with an 8 dp bottom margin, converted to pixels. Its layout params are read only after
     * setContentView, because the view is inflated without a parent and receives them there.
     */
    private void carDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.car_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        LinearLayout ll_shang=contentView.findViewById(R.id.ll_shang);
        LinearLayout ll_xia=contentView.findViewById(R.id.ll_xia);
        TextView tv_close=contentView.findViewById(R.id.tv_close);

        // The close label uses an icon font loaded from the app assets, so its text renders as a
        // glyph.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tv_close.setTypeface(iconfont);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        ll_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option starts its picker for a result and then closes the dialog. Request
                // codes 1 and 2 tell onActivityResult which kind of car comes back.
                Intent intent=new Intent(PaicheActivity.this,AnPaicheliangActivity.class);
                startActivityForResult(intent,1);
                bottomDialog.cancel();
            }
        });

        ll_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PaicheActivity.this,AddCarTempActivity.class);
                startActivityForResult(intent,2);
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Row click callback from the adapter. Only taps on the driver slot react: the row index is
     * saved in pos and the driver picker opens with request code 0.
     */
    private FleetAdapter2.MyClickListener mListener=new FleetAdapter2.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.ll_peisiji:
                    Intent intent_driver = new Intent(PaicheActivity.this, AnPaiSiJiActivity.class);
                    pos=position;
                    startActivityForResult(intent_driver,0);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 当前Activity跳转到其他Activity，页面又返回当前Activity时，就会调用此方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data decides whether a result is applied. A picker that closes
        // without setting an intent arrives here with null, and nothing changes.
        if (data==null){
            return;
        }
        switch (requestCode) {
            case 0:
                // Copies the chosen driver's id, photo, phone, weixin, name and driving age onto
                // the row at pos, leaving that row's car fields as they were.
                DriverListEntity.DataBean bean=(DriverListEntity.DataBean)data.getSerializableExtra("driver");
                selectList.get(pos).setDriver_id(bean.getDriver_id());
                selectList.get(pos).setDriver_photo(bean.getPhoto());
                selectList.get(pos).setDriver_phone(bean.getPhone());
                selectList.get(pos).setDriver_weixin(bean.getWeixin());
                selectList.get(pos).setDriver_name(bean.getName());
                selectList.get(pos).setDriver_driving_age(bean.getDriver_age());

                fleetAdapter.notifyDataSetChanged();
                break;
            case 1:
                // The car picker returns a serialized list. Each entry's id, seat count, brand,
                // licence, image and car age become a new row appended after the existing ones,
                // with no driver set yet. Picking the same car again adds a second row for it.
                list = (List<FleetEntity.DataBean>)data.getSerializableExtra("selectlist");
                for (int i=0;i<list.size();i++){
                    CarDriverBean.DataBean bean0=new CarDriverBean.DataBean();
                    bean0.setId(list.get(i).getId());
                    bean0.setSeat_num(list.get(i).getSeat_num());
                    bean0.setBrand(list.get(i).getBrand());
                    bean0.setLicence(list.get(i).getLicence());
                    bean0.setImg(list.get(i).getImg());
                    bean0.setCar_age(list.get(i).getCar_age());
                    selectList.add(bean0);
                }
                fleetAdapter.notifyDataSetChanged();
                break;
            case 2:
                // A temporary car already arrives as a row object and is appended as is.
                selectList.add((CarDriverBean.DataBean)data.getSerializableExtra("cartemp"));
                fleetAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Success notice, made non-cancelable so back presses and outside touches do not close it. The
     * positive button only dismisses it, while the negative button also finishes this activity.
     */
    public void anpaiDialog(Activity context) {
        DefineDialog1.Builder customBuilder = new DefineDialog1.Builder(context).setTitle("派车成功").setMessage("温馨提示：请与乘客保持联系，避免延误乘客行程！")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
        DefineDialog1 dialog = customBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 派车
     */
    public void paiche() {
        // Sends the order id together with the whole selectList, serialized by Gson as car_driver,
        // so every car and driver field of each row goes to the server in one POST.
        RequestParams params = new RequestParams("https://fleetapp.example/index.php/app/Order/plan_car");
        params.addBodyParameter("order_id",order_id);
        params.addBodyParameter("car_driver",new Gson().toJson(selectList));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData entity = new Gson().fromJson("" + result, SuccessData.class);
                // Rescode 200 means the assignment was saved: the dialog referenced by the dialog
                // field is dismissed and the success notice is shown. Any other code shows the
                // server message in a long toast.
                if (entity.getRescode() == 200) {
                    dialog.dismiss();
                    anpaiDialog(PaicheActivity.this);
                } else {
                    Toast.makeText(PaicheActivity.this, entity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
