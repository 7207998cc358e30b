/*
 * Edits an existing empty-car listing. onCreate fills the form from the EmptyCarListData.DataBean
 * passed under "EmptyCarData". The date, seat and quote screens return their values through
 * onActivityResult, and the city comes back through a stored "city" value read in onResume. The
 * edit button validates the form and passes it, with the entry's id and car_type, to
 * PEditEmptycar, and a rescode of 200 in OnEditCarShow closes the screen. Separately, a Handler
 * starts one worker thread that parses province.json into three index-aligned lists for a
 * province-city-area picker.
 */
package com.norsavia.nrcar.ui.editEmptyCar;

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
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.EmptyCarListData;
import com.norsavia.nrcar.entity.JsonBean;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.ui.CitySelect.CityPickerActivity;
import com.norsavia.nrcar.ui.editEmptyCar.presenter.PEditEmptycar;
import com.norsavia.nrcar.ui.editEmptyCar.view.IEditEmptyShow;
import com.norsavia.nrcar.ui.fabuemptycar.SelectCarActivity;
import com.norsavia.nrcar.utils.DateUtil;
import com.norsavia.nrcar.utils.GetJsonDataUtil;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.timeselect.timeutils.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements IEditEmptyShow so it can be handed to PEditEmptycar as the view; OnEditCarShow is
 * that interface's result callback.
 */
public class EditEmptyCarActivity extends BaseActivity implements IEditEmptyShow {
    @BindView(R.id.tv_startdate)TextView tv_startdate;
    @BindView(R.id.tv_enddate)TextView tv_enddate;
    @BindView(R.id.et_distance)   EditText et_distance;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.et_price)     EditText et_price;
    @BindView(R.id.tv_seat) TextView tv_seat;
    @BindView(R.id.et_cartype) EditText et_cartype;
    @BindView(R.id.et_content)     EditText et_content;
    @BindView(R.id.cb_5)    CheckBox cb_5;
    @BindView(R.id.cb_4)    CheckBox cb_4;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.et_tese) EditText et_tese;
    @BindView(R.id.tv_yes) TextView tv_yes;
    @BindView(R.id.tv_no) TextView tv_no;
    @BindView(R.id.et_exceed)EditText et_exceed;
    @BindView(R.id.rl_bj) RelativeLayout rl_bj;
    @BindView(R.id.rl_bj1) RelativeLayout rl_bj1;
    private Calendar selectDate ;
    private String startTime,endTime;
    /**
     * seat_num and number come only from the seat screen's result, include and exclusive only from
     * the quote list's result; the rest are read from the form when the edit button is tapped.
     */
    String seat_num,number,start_time,end_time,mileage,address,money,car_model,content,type,car_type,exceed,include,exclusive,id,tese;
    @BindView(R.id.spinner)
            MaterialSpinner spinner;
    /**
     * Row position in this list is the limit_time code: row 0 is "0", row 1 is "1", row 2 is "2".
     */
    List<String> time=new ArrayList<>();
    // 定义类型 避免选中日期和返回日期混淆
    private static final int DATE_PICKER = 0;
    /**
     * Request code 0 is shared by DATE_PICKER and the quote list. onActivityResult tells them
     * apart by resultCode: 2 for a date, RESULT_OK (-1) for the quote list.
     */
    private static final int DATE_PICKER1 = 1;
    /**
     * Timestamp strings for the chosen start and end; they stay null if no conversion has
     * succeeded, and the order check then is skipped.
     */
    String begin,end;

    /**
     * The entry being edited; at submit it supplies id and car_type, which the form never changes.
     */
    EmptyCarListData.DataBean bean;
    /**
     * Default submitted when the spinner text matches none of the three known rows.
     */
    String limit_time="0";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editemptycar_layout);
        ButterKnife.bind(this);
        initTitle(R.string.editcar);
        initBack();
        // The form starts with cb_4 checked and type "1"; an entry of type "0" switches it below.
        cb_4.setChecked(true);
        type="1";
        time.add("接受当天预定车辆");
        time.add("只接受提前1天以上预订车辆");
        time.add("只接受提前2天以上预订车辆");

        spinner.setItems(time);
        // Starts the province data load early; the parse runs on its own thread, so the form below
        // is filled without waiting for it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // If the extra is absent, bean stays null and the form starts blank.
        bean = (EmptyCarListData.DataBean) getIntent().getSerializableExtra("EmptyCarData");
        if(bean!=null) {
            tv_startdate.setText(bean.getStart_time());
            tv_enddate.setText(bean.getEnd_time());
            try {
                // Converting the existing dates lets the order check work even when the user picks
                // no new date; if either call throws, the fields keep their earlier values.
                begin = DateUtil.dateToStamp1(bean.getStart_time());
                end = DateUtil.dateToStamp1(bean.getEnd_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
            et_distance.setText(bean.getMileage());
            tv_address.setText(bean.getCity());
            et_price.setText(bean.getMoney());
            // Shows the seat picker's label, e.g. "19座-2辆".
            tv_seat.setText(bean.getSeat_num() + "座-" + bean.getNumber() + "辆");
            et_cartype.setText(bean.getCar_model());
            tv_yes.setText(bean.getInclude());
            tv_no.setText(bean.getExclusive());
            et_exceed.setText(bean.getExceed());
            et_content.setText(bean.getContent());
            et_tese.setText(bean.getServe());
            // Values other than "0", "1" or "2" leave the spinner as setItems left it.
            if(bean.getLimit_time().equals("0")){
                spinner.setSelectedIndex(0);
            }else if(bean.getLimit_time().equals("1")){
                spinner.setSelectedIndex(1);
            }else if(bean.getLimit_time().equals("2")){
                spinner.setSelectedIndex(2);
            }
            // Only "0" switches to cb_5; any other type keeps cb_4 with type "1".
            if (bean.getType().equals("0")) {
                cb_4.setChecked(false);
                cb_5.setChecked(true);
                type = "0";
            }

        }
        tv_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditEmptyCarActivity.this,Date_Picker.class);
                // The picked date arrives in onActivityResult under "date" with resultCode 2.
                startActivityForResult(intent, DATE_PICKER);
            }
        });
        tv_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditEmptyCarActivity.this,Date_Picker.class);
                startActivityForResult(intent, DATE_PICKER1);
            }
        });
        // The two checkboxes act as a radio pair: each click forces the clicked box on and the
        // other off, so type is always "1" or "0".
        cb_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_4.setChecked(true);
                cb_5.setChecked(false);
                type="1";
            }
        });
        cb_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_5.setChecked(true);
                cb_4.setChecked(false);
                type="0";
            }
        });
        tv_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditEmptyCarActivity.this, SelectCarActivity.class);
                // Request code 2 is handled in onActivityResult whatever the result code is.
                startActivityForResult(intent,2);
            }
        });

        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditEmptyCarActivity.this, CityPickerActivity.class);
                // Started without a result; the address is refreshed in onResume from the stored
                // "city" value instead.
                startActivity(intent);
            }
        });
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at tap time, so edits made after an earlier failed attempt are
                // picked up.
                start_time =tv_startdate.getText().toString().trim();
                end_time =tv_enddate.getText().toString().trim();
                mileage = et_distance.getText().toString().trim();
                address= tv_address.getText().toString().trim();
                 money = et_price.getText().toString().trim();
                 car_model =  et_cartype.getText().toString().trim();
                 content = et_content.getText().toString().trim();
                exceed=et_exceed.getText().toString().trim();
                tese=et_tese.getText().toString().trim();
                // Checks run in form order; the first failing one shows its toast and stops the
                // submit.
                if(TextUtil.isEmpty(start_time)){
                    Toast.makeText(EditEmptyCarActivity.this,"请选择开始时间！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(end_time)){
                    Toast.makeText(EditEmptyCarActivity.this,"请选择结束时间！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // begin and end start from the entry's dates and follow each date picked here.
                // Both hold timestamp strings from DateUtil.dateToStamp1, compared as longs.
                if(begin!=null&&end!=null&&Long.valueOf(end)<Long.valueOf(begin)){
                    // For example, begin "200" and end "100" gives 100 < 200, so the submit is
                    // refused.
                    Toast.makeText(EditEmptyCarActivity.this,"结束时间不能小于开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(mileage)){
                    Toast.makeText(EditEmptyCarActivity.this,"请填写公里数！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(address)){
                    Toast.makeText(EditEmptyCarActivity.this,"请选择城市！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(money)){
                    Toast.makeText(EditEmptyCarActivity.this,"请填写价格！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks the seat label text, not seat_num, so a seat shown from the loaded entry
                // passes even if the seat screen was never opened.
                if(TextUtil.isEmpty(tv_seat.getText().toString().trim())){
                    Toast.makeText(EditEmptyCarActivity.this,"请选择座位数！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(car_model)){
                    Toast.makeText(EditEmptyCarActivity.this,"请填写车型！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(exceed)){
                    Toast.makeText(EditEmptyCarActivity.this,"请输入超出公里数后每公里价格！",Toast.LENGTH_SHORT).show();
                    return;
                }
                id=bean.getId();
                car_type=bean.getCar_type();
                // Maps the spinner text back to its code; the text must match the strings added in
                // onCreate exactly.
                if(spinner.getText().equals("接受当天预定车辆")){
                    limit_time="0";
                }else if(spinner.getText().equals("只接受提前1天以上预订车辆")){
                    limit_time="1";
                }else if(spinner.getText().equals("只接受提前2天以上预订车辆")){
                    limit_time="2";
                }
                // A new presenter is built for each tap, carrying this activity and the values
                // gathered above.
                new PEditEmptycar(EditEmptyCarActivity.this,id,start_time,end_time,mileage,address,money,seat_num,car_model,number,content,
                        type,car_type,exceed,include,exclusive,limit_time,tese).editCar();

            }
        });
        rl_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both quote rows open the same list with request code 0; its result fills tv_yes
                // and tv_no.
                Intent intent = new Intent(EditEmptyCarActivity.this, BaojiaInfoListActivity.class);
                startActivityForResult(intent,0);
            }
        });
        rl_bj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditEmptyCarActivity.this, BaojiaInfoListActivity.class);
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    public void OnEditCarShow(SuccessData data) {
// Only rescode 200 shows the success toast and closes the screen; any other code leaves the form
// open with no message from this method.
if(data.getRescode()==200){
    Toast.makeText(this,"编辑成功！",Toast.LENGTH_SHORT).show();
    finish();

}
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the started screen returned no Intent, for example when it was simply
        // closed; nothing is changed then.
        if(data==null){
            return;
        }
        if(requestCode==0&&resultCode==RESULT_OK){
            include = data.getStringExtra("include");
            exclusive= data.getStringExtra("exclusive");
            tv_yes.setText(include);
            tv_no.setText(exclusive);

        }
        // The seat screen returns "seat" and "number" for the request, and "cartype" as the label
        // to show.
        if (requestCode == 2){
            //通过车型选择页返回的车型和座位数
            seat_num = data.getStringExtra("seat");
            number = data.getStringExtra("number");
            tv_seat.setText(data.getStringExtra("cartype"));
            tv_seat.setTextColor(Color.BLACK);
            // An empty "cartype" hides the seat label instead of showing a blank row.
            if(!tv_seat.getText().toString().equals("")){
                tv_seat.setVisibility(View.VISIBLE);
            }
            else{
                tv_seat.setVisibility(View.GONE);
            }
        }
        // resultCode 2 separates a date result from a quote-list result, since both use request
        // code 0.
        if (requestCode == DATE_PICKER && resultCode == 2) {
            startTime = data.getExtras().getString("date");
            try {
                // If conversion throws, begin keeps its previous value while the label still shows
                // the new date.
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
     * Message codes for mHandler: MSG_LOAD_DATA starts the parse, and the other two report its
     * outcome.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
            private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Static, so it is shared by every instance of this activity and stays true after the first
     * successful load.
     */
    private static boolean isLoaded = false;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means repeated MSG_LOAD_DATA messages start at most one
                    // parsing thread per activity instance.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // A failed parse needs no action here; the lists just hold whatever was parsed.
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    private Thread thread;
    /**
     * Builds a three-level picker from the lists that initJsonData fills; if loading has not
     * finished, the lists may be empty or partial.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size()>0?
                        options1Items.get(options1).getPickerViewText():"";
                tx += "-"+ (options2Items.size()>0&&options2Items.get(options1).size()>0?
                        options2Items.get(options1).get(options2):"");

                tx += "-"+(options2Items.size()>0?
                        ((options3Items.get(options1).size()>0)?(options3Items.get(options1).get(options2).size()>0?
                                options3Items.get(options1).get(options2).get(options3):""):""):"");
                Toast.makeText(EditEmptyCarActivity.this, tx, Toast.LENGTH_SHORT).show();
                tv_address.setText(tx);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The three lists must stay index-aligned: options2Items[i] belongs to options1Items[i],
        // and options3Items[i][c] belongs to city c of province i.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Runs on the worker thread started by mHandler. It reads the asset file, parses it and fills
     * the three picker lists in matching order.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;


        // For each province i, appends its city names as options2Items[i] and one area list per
        // city as options3Items[i], so all indexes line up with options1Items.
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Sent even when parseData reported a failure, because parseData still returns the entries
        // it read before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and converts each element with Gson. On any exception it sends
     * MSG_LOAD_FAILED and returns only the entries read so far, for example 3 entries if the
     * fourth fails; malformed input yields an empty list.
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
        }catch (Exception e){
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    /**
     * Declared after the methods that use them, but field initializers run at construction, so the
     * lists exist before onCreate starts the loader.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @Override
    protected void onResume() {
        super.onResume();
        // Any non-empty stored "city" value replaces the address each time the screen resumes,
        // including on return from CityPickerActivity.
        String cityName=SpUtils.getInstance(EditEmptyCarActivity.this).getString("city","");
        if(!TextUtils.isEmpty(cityName)){
            tv_address.setText(cityName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored city so the value does not carry over into the next screen that reads
        // it.
        SpUtils.getInstance(EditEmptyCarActivity.this).putString("city","");
    }
}
