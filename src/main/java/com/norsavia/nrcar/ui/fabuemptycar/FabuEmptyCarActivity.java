/*
 * Collects a vacant-car listing form and submits it through PFabuEmptycar, whose result comes back
 * in OnFabuCarShow. Child screens started for a result fill in the dates, seat and number, and the
 * included and excluded items, while the city is read from the shared-preference key "city" on
 * each resume. That key is cleared on back, on a successful submit and in onDestroy. On creation a
 * handler message starts a one-off background thread that parses province.json into three parallel
 * lists for a province-city-area picker.
 */
package com.norsavia.nrcar.ui.fabuemptycar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.BaojiaInfoListActivity;
import com.norsavia.nrcar.activity.Date_Picker;
import com.norsavia.nrcar.activity.LoginActivity;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.JsonBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.CitySelect.CityPickerActivity;
import com.norsavia.nrcar.ui.fabuemptycar.presenter.PFabuEmptycar;
import com.norsavia.nrcar.ui.fabuemptycar.view.IFabuEmptyShow;
import com.norsavia.nrcar.utils.DateUtil;
import com.norsavia.nrcar.utils.GetJsonDataUtil;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.timeselect.timeutils.TextUtil;
import com.norsavia.nrcar.widget.LiuchengDialog1;
import com.norsavia.nrcar.widget.TaocanDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements IFabuEmptyShow so the presenter can hand the submit response back to this screen.
 */
public class FabuEmptyCarActivity extends BaseActivity implements IFabuEmptyShow {
    @BindView(R.id.btn_fabu)
    Button btn_fabu;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.et_exceed)
    EditText et_exceed;
    @BindView(R.id.et_dingjin)
    EditText et_dingjin;
    @BindView(R.id.et_tese)
    EditText et_tese;
    @BindView(R.id.ll_taocan)
    LinearLayout ll_taocan;
    @BindView(R.id.ll_liucheng)
    LinearLayout ll_liucheng;
    /**
     * Plain String fields hold either values copied from the views when the submit button is
     * pressed or extras returned by child screens; they are what gets passed to the presenter.
     */
    String car_model;
    String seat_num;
    String car_type;
    String mileage;
    @BindView(R.id.tv_address)
    TextView tv_address;
    String city;
    String money;
    @BindView(R.id.rl_bj)
    RelativeLayout rl_bj;
    @BindView(R.id.rl_bj1)
    RelativeLayout rl_bj1;
    /**
     * Set only by a requestCode 0 result with RESULT_OK; they stay null if the user never opens
     * the inclusion screens.
     */
    String include;
    String exclusive;
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    @BindView(R.id.tv_no)
    TextView tv_no;
    String exceed;
    String tese;
    TaocanDialog taocanDialog;
    String content;
    @BindView(R.id.et_fuwu)
    EditText et_fuwu;
    @BindView(R.id.et_cartype)
    EditText et_cartype;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_distance)
    EditText et_distance;
    /**
     * Filled from the "number" extra of the seat-selection result and sent with the listing.
     */
    String number;
    LiuchengDialog1 liuchengDialog1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_startdate)
    TextView tv_startdate;
    String start_time;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    String end_time;
    /**
     * Timestamp strings from DateUtil.dateToStamp1, set after each date is picked; the submit
     * check compares them as Long values.
     */
    String begin;
    String end;

    List<String> time = new ArrayList<>();
    /**
     * Trip type passed in the launching intent's "type" extra; it is shown in tv_type and mapped
     * to car_type on submit.
     */
    String type;
    /**
     * Shares the value 0 with the inclusion screens' request code; onActivityResult tells them
     * apart by result code, since the date picker answers with 2 and the inclusion screens with
     * RESULT_OK (-1).
     */
    private static final int DATE_PICKER = 0; //开始日期选择的requestCode
    private Calendar selectDate;
    private static final int DATE_PICKER1 = 1; //结束日期选择的requestCode


    @BindView(R.id.tv_seat)
    TextView tv_seat;
    private String startTime;
    private String endTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fabuemptycar_layout);
        ButterKnife.bind(this);
        initTitle(R.string.empty);
        LinearLayout img_back = findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance(FabuEmptyCarActivity.this).putString("city","");
                finish();

            }
        });
        // The spinner texts added below must match the strings compared on submit exactly, or
        // limit_time keeps its previous value.
        type = getIntent().getStringExtra("type");
        tv_type.setText(type);
        time.add("接受当天预定车辆");
        time.add("只接受提前1天以上预订车辆");
        time.add("只接受提前2天以上预订车辆");
        spinner.setItems(time);
        // Asks the handler to start the province data load off the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        //用车套餐
        ll_taocan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaocanDialog();
            }
        });
        //收费流程
        ll_liucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLiuchengDialog();
            }
        });
        tv_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuEmptyCarActivity.this, Date_Picker.class);
                startActivityForResult(intent, DATE_PICKER);
            }
        });
        tv_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuEmptyCarActivity.this, Date_Picker.class);
                startActivityForResult(intent, DATE_PICKER1);
            }
        });

        //车辆
        tv_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuEmptyCarActivity.this, SelectCarActivity.class);
                // Request code 2 is handled in onActivityResult without a resultCode check, so any
                // result that carries data updates the seat fields.
                startActivityForResult(intent, 2);
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FabuEmptyCarActivity.this, CityPickerActivity.class);
                // Started without a result; the chosen city is picked up from preferences in
                // onResume instead.
                startActivity(intent);
            }
        });
        btn_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_time = tv_startdate.getText().toString().trim();
                end_time = tv_enddate.getText().toString().trim();
                mileage = et_distance.getText().toString().trim();
                city = tv_address.getText().toString().trim();
                money = et_price.getText().toString().trim();
                car_model = et_cartype.getText().toString().trim();
                content = et_fuwu.getText().toString().trim();
                exceed = et_exceed.getText().toString().trim();
                tese = et_tese.getText().toString().trim();

                // Checks run top to bottom and only the first failure is reported, starting with
                // the login check, which opens LoginActivity instead of showing a toast.
                if (TextUtil.isEmpty(SpUtils.getInstance(FabuEmptyCarActivity.this).getString("userid", ""))) {
                    Intent intent = new Intent(FabuEmptyCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (TextUtil.isEmpty(start_time)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();

                } else if (TextUtil.isEmpty(end_time)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();

                }else if(Long.valueOf(end)<Long.valueOf(begin)){
                    Toast.makeText(FabuEmptyCarActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();

                } else if (TextUtil.isEmpty(mileage)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请填写公里数！", Toast.LENGTH_SHORT).show();

                } else if (TextUtil.isEmpty(city)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请选择城市！", Toast.LENGTH_SHORT).show();

                } else if (TextUtil.isEmpty(money)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请填写价格！", Toast.LENGTH_SHORT).show();

                }  else if (TextUtil.isEmpty(tv_seat.getText().toString().trim())) {
                  Toast.makeText(FabuEmptyCarActivity.this, "请选择座位数！", Toast.LENGTH_SHORT).show();

              } else if (TextUtil.isEmpty(car_model)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请填写车型！", Toast.LENGTH_SHORT).show();

                } else if (TextUtil.isEmpty(exceed)) {
                    Toast.makeText(FabuEmptyCarActivity.this, "请输入超出公里数后每公里价格！", Toast.LENGTH_SHORT).show();

                } else {
                    // Maps the trip type text to the code sent to the server: airport transfer
                    // gives "1", day charter "2" and A-to-B round trip "3"; any other text leaves
                    // car_type unchanged.
                    if (type.equals("接送机")) {
                        car_type = "1";

                    } else if (type.equals("A点B点往返")) {
                        car_type = "3";
                    } else if (type.equals("按日包车")) {
                        car_type = "2";
                    }

                    // Turns the chosen spinner text into a lead-time code: same day gives "0", one
                    // day ahead "1" and two days ahead "2".
                    if (spinner.getText().equals("接受当天预定车辆")) {
                        limit_time = "0";
                    } else if (spinner.getText().equals("只接受提前1天以上预订车辆")) {
                        limit_time = "1";
                    } else if (spinner.getText().equals("只接受提前2天以上预订车辆")) {
                        limit_time = "2";
                    }
                    // A new presenter is built for each submit with every collected value, and
                    // fabuCar triggers the request whose response arrives in OnFabuCarShow.
                    new PFabuEmptycar(FabuEmptyCarActivity.this, SpUtils.getInstance(FabuEmptyCarActivity.this).getString("userid", ""), start_time, end_time, mileage, city, money, seat_num, car_model, number, content, car_type, exceed, include, exclusive, limit_time, tese).fabuCar();

                }
            }
        });
        //空车包含
        rl_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuEmptyCarActivity.this, BaojiaInfoListActivity.class);
                // Both inclusion rows use request code 0 and read the same two extras, so either
                // row updates both tv_yes and tv_no.
                startActivityForResult(intent, 0);
            }
        });
        //空车不含
        rl_bj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuEmptyCarActivity.this, BaojiaInfoListActivity.class);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Defaults to "0" (same-day booking) until a submit maps the spinner text.
     */
    String limit_time = "0";


    @Override
    public void OnFabuCarShow(SuccessData successData) {
        // Only rescode 200 clears the stored city and closes the screen; any other code leaves the
        // form as it is with no message.
        if (successData.getRescode() == 200) {
            SpUtils.getInstance(FabuEmptyCarActivity.this).putString("city","");
            Toast.makeText(FabuEmptyCarActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //读取已选择的城市
        String citys = SpUtils.getInstance(FabuEmptyCarActivity.this).getString("city","");
        if (!TextUtils.isEmpty(citys)) {
            tv_address.setText(citys);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent are ignored entirely, so cancelling a child screen changes
        // nothing.
        if (data == null) {
            return;
        }

        // RESULT_OK is required here because the start-date picker also uses request code 0 but
        // returns result code 2.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            include = data.getStringExtra("include");
            exclusive = data.getStringExtra("exclusive");
            tv_yes.setText(include);
            tv_no.setText(exclusive);


        }
        if (requestCode == 2) {

            seat_num = data.getStringExtra("seat");
            number = data.getStringExtra("number");
            String cartype = data.getStringExtra("cartype");
            tv_seat.setText(cartype);
            tv_seat.setTextColor(Color.BLACK);
            // Hides the seat view when the returned car type text is empty.
            if (!tv_seat.getText().toString().equals("")) {
                tv_seat.setVisibility(View.VISIBLE);
            } else {
                tv_seat.setVisibility(View.GONE);

            }

        }
        // If the stamp conversion throws, the error is only printed and begin keeps its earlier
        // value while the label still shows the new date.
        if (requestCode == DATE_PICKER && resultCode == 2) {
            startTime = data.getExtras().getString("date");
            try {
                begin = DateUtil.dateToStamp1(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_startdate.setText(startTime);
        } else if (requestCode == DATE_PICKER1 && resultCode == 2) {
            endTime = data.getExtras().getString("date");
            try {
                end = DateUtil.dateToStamp1(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_enddate.setText(endTime);
        }
    }

    /**
     * Builds a three-level picker over the lists filled by initJsonData and writes the chosen
     * "province-city-area" text into tv_address.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") + "-" +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "") + "-" +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "");
                Toast.makeText(FabuEmptyCarActivity.this, tx, Toast.LENGTH_SHORT).show();
                tv_address.setText(tx);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must share province indexes, and city indexes between the second and
        // third levels, for the nested lookups above to line up.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Keeps the loader thread so repeated MSG_LOAD_DATA messages never start a second parse.
     */
    private Thread thread;

    /**
     * Static, so it is shared by every instance of this screen; it is set on success and not read
     * anywhere here.
     */
    private static boolean isLoaded;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Failure needs no handling here; the parse has already printed the error.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Runs on the loader thread and fills options1Items, options2Items and options3Items with
     * matching indexes: index i is a province, options2Items[i][c] its city c and
     * options3Items[i][c] that city's areas.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Sent even after parseData has reported a failure, so a broken file gives a failed then a
        // success message with whatever entries were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array to a JsonBean. On any exception it stops, posts
     * MSG_LOAD_FAILED and returns the entries read so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Each call builds a new dialog and replaces the field, so the shared listener always
     * dismisses the most recent one.
     */
    public void showTaocanDialog() {
        taocanDialog = new TaocanDialog(this, onClickListener);
        taocanDialog.show();
    }

    public void showLiuchengDialog() {
        liuchengDialog1 = new LiuchengDialog1(this, onClickListener);
        liuchengDialog1.show();
    }

    /**
     * Shared by both dialogs; the clicked view's id decides which dialog to dismiss, and other ids
     * are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_taocan_cancel:
                    taocanDialog.dismiss();
                    break;
                case R.id.tv_liucheng_cancel:
                    liuchengDialog1.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored city so the next opening of this screen does not start with this
        // session's choice.
        SpUtils.getInstance(FabuEmptyCarActivity.this).putString("city","");

    }
}
