/*
 * Form screen that adds one account record. Tapping the type field opens MoneyPickerDialog, whose
 * choice sets both the shown text and typestr, the sign sent as the type parameter. Tapping the
 * time field opens a time picker that writes the chosen date back into that field. Save posts the
 * user id and the form fields through xUtils. The screen closes, with a toast, only when the JSON
 * reply has rescode 200.
 */
package com.norsavia.nrcar.ui.jizhang.updatajizhang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.MoneyPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddJizhangActivity extends BaseActivity {
    @BindView(R.id.jizhang_time_updata)
    TextView time;
    @BindView(R.id.jizhang_ordernumber_updata)
    EditText order;
    @BindView(R.id.jizhang_type_updata)
    TextView type;
    @BindView(R.id.jizhang_money_updata)
    EditText money;
    @BindView(R.id.jizhang_lirun_updata)
    EditText lirun;
    @BindView(R.id.jizhang_beizhu_updata)
    EditText beizhu;
    TimePickerView pvTime;
    /**
     * Empty until a mapping sets it, and posted exactly as held.
     */
    String typestr="";
    MoneyPickerDialog moneyPickerDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatajizhang_layout);
        ButterKnife.bind(this);
        // This has to run before the type click listener can fire, because it creates the
        // moneyPickerDialog that the listener shows.
        initView();
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyPickerDialog.show();
            }
        });
        // typestr is first set here, from the type text at creation, and again by onSure. "收入" maps
        // to "+", "支出" maps to "-", and any other text leaves it empty.
        if (type.getText().toString().equals("收入")){
            typestr="+";
        }
        if (type.getText().toString().equals("支出")){
            typestr="-";
        }
        initTitle(R.string.tianjiajilu);
        initBack();
        // Builds pvTime before the time click listener below can show it.
        initTimePicker();
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(v);
            }
        });
        // The save control is the title bar's img_set view, relabelled here. It is looked up
        // directly rather than through ButterKnife.
        TextView save = findViewById(R.id.img_set);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    /**
     * Field values are read as text at the moment of the click, without checks, so empty fields
     * are posted as empty strings.
     */
    private void post() {
        RequestParams requestParams = new RequestParams("https://www.carapp.example/wx/index.php?a=app_account_add");
        // An empty user id is sent when none is stored.
        requestParams.addBodyParameter("username", SpUtils.getInstance(this).getString("userid", ""));
        requestParams.addBodyParameter("number", order.getText().toString());
        requestParams.addBodyParameter("money", money.getText().toString());
        requestParams.addBodyParameter("profit", lirun.getText().toString());
        requestParams.addBodyParameter("type", typestr);
        requestParams.addBodyParameter("time", time.getText().toString());
        requestParams.addBodyParameter("remark", beizhu.getText().toString());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.d("11111111", result.toString() + "");
                try {
                    // getInt throws JSONException when rescode is missing or not numeric. The
                    // catch below only prints it, and the form stays open.
                    int rescode = result.getInt("rescode");
                    Log.d("111111111", rescode + "");
                    // Any other code leaves the form open with no message.
                    if (rescode == 200) {
                        Toast.makeText(AddJizhangActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Network failure, cancellation and completion are all ignored, so these cases show
            // nothing to the user.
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
    @Override
    public void initView() {
        moneyPickerDialog = new MoneyPickerDialog(AddJizhangActivity.this);
        moneyPickerDialog.setCallback(new MoneyPickerDialog.OnClickCallback() {
            @Override
            public void onCancel() {
                moneyPickerDialog.dismiss();
            }

            @Override
            public void onSure(String str) {

                type.setText(str);
                // Any choice other than "支出" becomes "+". The onCreate mapping differs: it leaves
                // unrecognised text empty.
                typestr = str.equals("支出") ? "-" : "+";
                moneyPickerDialog.dismiss();
            }
        });
    }
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 2 here means March. set keeps the hour, minute and second
        // of the current time for both range ends.
        endDate.set(2059, 2, 28);
        startDate.set(2010, 2, 28);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                long nowsystemevent=System.currentTimeMillis();
                Date d1 = new Date(nowsystemevent);//系统当前时间
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String date1 =sdf.format(d1);
                // The picker is shown only from the time field's click, with that field as its
                // view. So v is cast back to TextView and stored into time before its text is set.
                time = (TextView) v;
                // Only the date is kept, although the picker also offers hours, minutes and
                // seconds.
                time.setText(getTime(date).toString());


            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
    }

    /**
     * Uses a slash-separated full date, unlike the month-only string of JizhangActivity. Day 5 of
     * month 3 gives the year followed by "/03/05".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(date);
    }

}
