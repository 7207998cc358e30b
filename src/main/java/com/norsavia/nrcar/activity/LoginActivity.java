/*
 * Logs the user in with phone and password. The login button checks that both trimmed fields are
 * non-empty, shows the shared progress dialog and calls login, which posts both values. A 200
 * reply stores the user id and name through SpUtils, opens MainActivity and closes this screen;
 * any other code toasts the server message. Two links open registration and password recovery.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.norsavia.nrcar.entity.LoginEntity;
import com.norsavia.nrcar.http.AppUrl;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 登录：手机号和密码，成功后保存 userid、username 进入首页
 */
public class LoginActivity extends BaseActivity {
    /**
     * These stay null until ButterKnife.bind runs in onCreate, so no listener can be attached
     * before that call.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        // Must follow setContentView, because the bindings look these ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        initTitle(R.string.login);
        initBack();
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone is checked first, so with both fields empty only the phone prompt appears.
                // Whitespace-only input counts as empty because of the trim.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before the request and dismissed in onFinished, which
                    // xUtils calls after success, error or cancellation, so it closes whatever the
                    // outcome.
                    dialog.setMessage("登录中...").show();
                    login();
                }
            }
        });
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, GetPhoneActivity.class));
            }
        });
    }

    //登录
    public void login() {
        RequestParams params = new RequestParams(AppUrl.LOGIN_REG);
        params.addBodyParameter("phone", et_phone.getText().toString().trim());
        params.addBodyParameter("password", et_password.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoginEntity entity = new Gson().fromJson("" + result, LoginEntity.class);
                if (entity.getRescode() == 200) {
                    // Both values are stored before MainActivity starts, so later screens can read
                    // them at once. Those screens read userid with an empty-string default.
                    SpUtils.getInstance(LoginActivity.this).putString("userid", entity.getUser_id());
                    SpUtils.getInstance(LoginActivity.this).putString("username", entity.getUser_name());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, entity.getResmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Covers transport failures only. A reachable server that rejects the login
                // reaches onSuccess with a non-200 code and shows its own message there.
                Toast.makeText(LoginActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }
}
