/*
 * Runs the first step of sign-up: the user enters a phone number, requests a verification code,
 * types it with a company name, and is then sent on to SetPassword. The code button checks the
 * number, posts it to the verification endpoint and starts a 60-second TimeCount that locks the
 * button. The next button checks that the three inputs are filled, then checkname asks the server
 * whether the name is free. On a free name, checkname posts message 0 to mHandler, which builds
 * the SetPassword intent from the current field values.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xselector.XSelector;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.entity.regist.Phoneyzm;
import com.norsavia.nrcar.utils.ShowEdText;
import com.zenvolio.operation.OperationEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.yzm_input_phone_et)
    OperationEditText phone;
@BindView(R.id.btn_reister_getphone_yzm1)
TextView yzmbutton;
@BindView(R.id.yzm_input_password_et)
    ShowEdText yzmedtext;
@BindView(R.id.next_btn1)
    TextView button;
@BindView(R.id.regist_input_pwd_et)
    EditText reigit_pwd_et;
@BindView(R.id.regist_input_pwd2_et)
    EditText regist_pwd2_et;
@BindView(R.id.et_name)
    EditText et_name;
/**
 * Filled from the verification response in yzn; the values passed to SetPassword come from the
 * input fields instead.
 */
private String code;
private TimeCount time;
    /**
     * Read from the launching intent; getStringExtra gives null for any extra the caller did not
     * set.
     */
    String uid,name,iconurl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registactivity_layout);
        initTitle(R.string.title_regist);
        initBack();
        // Binding has to come after setContentView so the ids resolve in the inflated layout, and
        // before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initView();
    }

    @Override
    public void initView() {
        // 60000 ms in total with a 1000 ms interval gives roughly one onTick per second for a
        // minute before onFinish re-enables the button.
        time = new TimeCount(60000, 1000);
        uid=getIntent().getStringExtra("uid");
        name=getIntent().getStringExtra("name");
        iconurl=getIntent().getStringExtra("iconurl");
        // Each of the six identical blocks gives one view a white rounded-rectangle background
        // with radius 20 and a white stroke in both the default and the focused state.
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20)
                .into(phone);

        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20)
                .into(yzmbutton);

        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20)
                .into(yzmedtext);

        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20)
                .into(reigit_pwd_et);

        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20)
                .into(regist_pwd2_et);

        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20)
                .into(et_name);

        yzmbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inherited dialog is shown before validation, so every branch below has to
                // dismiss it: here on a bad number, or in the yzn callbacks.
                dialog.setMessage("正在发送").show();
                // With a zero delay the check runs on a later pass of the main looper, after this
                // click returns and the dialog has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean phoneLegal = isChinaPhoneLegal(phone.getText().toString());
                        if (phoneLegal) {
                            yzn();
                            // The countdown starts as soon as the request is sent, not when the
                            // response arrives, so the button stays locked even if the request
                            // fails.
                            time.start();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(RegistActivity.this, "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 0);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone, code and company name are required here; the two password fields
                // are styled but not read on this screen.
                if(TextUtils.isEmpty(phone.getText().toString().trim())){
                    Toast.makeText(RegistActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(yzmedtext.getText().toString().trim())){
                    Toast.makeText(RegistActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(et_name.getText().toString().trim())){
                    Toast.makeText(RegistActivity.this,"请输入公司名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server checks the code against the phone at registration (SetPassword).
                checkname(et_name.getText().toString().trim());

            }
        });
    }

    public void yzn() {
        if(TextUtils.isEmpty(phone.getText().toString().trim())){
            Toast.makeText(RegistActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        String phonet = phone.getText().toString().trim();

        RequestParams params = new RequestParams("https://api.example/index.php/app/Login/verification");//URL
        params.addBodyParameter("phone", phonet);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                Gson gson = new Gson();
                // Concatenating with "" turns the response into a String before Gson maps it onto
                // Phoneyzm.
                Phoneyzm phoneyzm = gson.fromJson("" + s, Phoneyzm.class);
                code = phoneyzm.getCode();
                Log.e("code", "verification code received");
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network error only the dialog is closed; the countdown started by the click
                // keeps running.
                dialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Message 0 is the only one handled, and checkname sends it once the server reports the name
     * as free.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                Intent intent=new Intent(RegistActivity.this,SetPassword.class);
                // The three extras are read from the fields when the message is handled, so
                // SetPassword receives whatever the fields hold then, including edits made while
                // the name check was in flight.
                intent.putExtra("phone",phone.getText().toString().trim());
                // This is the company name from et_name, not the name extra read from the
                // launching intent.
                intent.putExtra("name",et_name.getText().toString().trim());
                intent.putExtra("code",yzmedtext.getText().toString().trim());
                startActivity(intent);
            }
        }
    };
    public void checkname(String name) {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Login/motorcade_verify");//URL
        params.addBodyParameter("user_name", name);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                SuccessData data = gson.fromJson("" + s, SuccessData.class);
                // The name counts as available only when rescode is 200 and resmsg is exactly "1".
                // A different resmsg and a non-200 code both show the same toast.
                if (data.getRescode()==200){
                    if (data.getResmsg().equals("1")){
                        Message message=new Message();
                        message.what=0;
                        mHandler.sendMessage(message);
                    }else {
                        Toast.makeText(RegistActivity.this,"名字已存在，请重新输入",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(RegistActivity.this,"名字已存在，请重新输入",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Drives the code button while the countdown runs; it holds no state of its own and writes
     * straight to yzmbutton.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button tappable again once the 60 seconds are up.
            yzmbutton.setText( "获取验证码");
            yzmbutton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick. The label shows whole seconds left by
            // integer division, so 42700 ms shows "42s".
            yzmbutton.setClickable(false);
            yzmbutton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
