/*
 * Changes a password in two requests. yzm() asks AppUrl.YZM to text a code to the typed phone and
 * locks its button for a 60-second countdown. updata() posts user_name from the "name" extra, the
 * phone, the new password and the typed code to AppUrl.UPDATAPWD. The password must be non-empty
 * and typed the same twice before updata() runs. On a 200 reply it opens LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.entity.regist.Phoneyzm;
import com.norsavia.nrcar.http.AppUrl;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 忘记密码第二步：短信验证码校验手机号后，两次输入新密码修改
 */
public class UpdataPwd extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_getcode)
    TextView btn_getcode;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.regist_input_pwd_et)
    EditText et_pwd;
    @BindView(R.id.regist_input_pwd2_et)
    EditText et_pwd2;
    @BindView(R.id.next_btn1)
    TextView button;
    /**
     * Taken from the "name" extra; it is null if the extra is missing.
     */
    private String name;
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        ButterKnife.bind(this);
        initTitle(R.string.updata);
        initBack();
        name = getIntent().getStringExtra("name");
        btn_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only for a phone that passes isChinaPhoneLegal.
                if (isChinaPhoneLegal(et_phone.getText().toString().trim())) {
                    yzm();
                } else {
                    Toast.makeText(UpdataPwd.this, "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed before comparing, and the trimmed value is what gets
                // sent.
                String pwd = et_pwd.getText().toString().trim();
                // The server checks the code against the phone (updata).
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(UpdataPwd.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!pwd.equals(et_pwd2.getText().toString().trim())) {
                    Toast.makeText(UpdataPwd.this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed in updata()'s onFinished.
                    dialog.setMessage("提交中...").show();
                    updata(pwd);
                }
            }
        });
    }

    //获取验证码
    public void yzm() {
        RequestParams params = new RequestParams(AppUrl.YZM);
        params.addBodyParameter("phone", et_phone.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                code = new Gson().fromJson("" + result, Phoneyzm.class).getCode();
                // The countdown starts only once the reply arrives: 60000 ms in 1000 ms ticks. The
                // button shows the whole seconds left, e.g. 59999 ms / 1000 = "59s", and stays
                // unclickable until onFinish restores it.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        btn_getcode.setClickable(false);
                        btn_getcode.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        btn_getcode.setClickable(true);
                        btn_getcode.setText("获取验证码");
                    }
                }.start();
            }

            // A failed request is silent, and the button stays clickable, so the user can simply
            // retry.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //修改密码
    public void updata(String pwd) {
        RequestParams params = new RequestParams(AppUrl.UPDATAPWD);
        // name comes from the intent; the phone and code are read fresh from the fields at submit
        // time.
        params.addBodyParameter("user_name", name);
        params.addBodyParameter("phone", et_phone.getText().toString().trim());
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("code", et_code.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData data = new Gson().fromJson("" + result, SuccessData.class);
                // The server message is shown for any reply, success or not.
                Toast.makeText(UpdataPwd.this, data.getResmsg(), Toast.LENGTH_SHORT).show();
                if (data.getRescode() == 200) {
                    Intent intent = new Intent(UpdataPwd.this, LoginActivity.class);
                    // CLEAR_TOP closes any activities above an existing LoginActivity in the task,
                    // so the user lands back on login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the "提交中..." dialog never stays open.
                dialog.dismiss();
            }
        });
    }
}
