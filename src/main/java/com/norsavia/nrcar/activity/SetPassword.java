/*
 * Checks that a password was entered twice and that both entries match, then posts it with the
 * phone, name and code taken from the starting Intent. A 200 reply stores the user id and name in
 * SpUtils and opens MainActivity. The inherited progress dialog is shown before the request and
 * closed by the success and error callbacks.
 */
package com.norsavia.nrcar.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norsavia.nrcar.entity.LoginEntity;
import com.norsavia.nrcar.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Last registration step: takes phone, name and SMS code from the starting Intent, asks for the
 * password twice, and registers the account.
 */
public class SetPassword extends BaseActivity {

    @BindView(R.id.next_btn1)
    TextView button;//下一步
    @BindView(R.id.regist_input_pwd_et)
    EditText reigit_pwd_et;//第一次密码
    @BindView(R.id.regist_input_pwd2_et)
    EditText regist_pwd2_et;//第二次密码
    /**
     * Read from the starting Intent's extras; getStringExtra gives null for any extra that was not
     * put.
     */
    String phone;
    String name;
    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpassword);
        initTitle(R.string.setpassword);
        initBack();
        // The bound fields are null until this call, so every use of them comes after it.
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();

        //密码输入框背景
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)//设置边色
                .focusedStrokeColor(R.color.white)//设置边色
                .radius(20)
                .into(reigit_pwd_et);

        //确认密码输入框背景
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)//设置边色
                .focusedStrokeColor(R.color.white)//设置边色
                .radius(20)
                .into(regist_pwd2_et);

        //注册方法
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The checks compare the untrimmed text; regist later trims only the first field
                // before sending it.
                if (reigit_pwd_et.getText().toString().equals("")){
                    Toast.makeText(SetPassword.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!reigit_pwd_et.getText().toString().equals(regist_pwd2_et.getText().toString())) {
                    Toast.makeText(SetPassword.this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                }else {
                    // This dialog is dismissed when the reply or the error arrives.
                    dialog.setMessage("正在发送").show();
                    regist();
                }
            }
        });
    }

    //注册
    public void regist() {
        // The second field is only used for the match check; only the first field's text is sent.
        String password=reigit_pwd_et.getText().toString().trim();
        String path = "https://app-host.example/index.php/app/Login/motorcade_enroll";
        RequestParams params=new RequestParams(path);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("password",password);
        params.addBodyParameter("user_name",name);
        params.addBodyParameter("code",code);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Closed before parsing so that every reply code leaves no progress dialog on
                // screen.
                dialog.dismiss();
                Gson gson = new Gson();
                LoginEntity entity = gson.fromJson("" + result, LoginEntity.class);
                // A 200 reply saves the returned user id under "userid" and the company name under
                // "username", as a login does, before MainActivity opens.
                // A 100 reply means the phone number is already registered. Any other code shows
                // the server's resmsg.
                if (entity.getRescode() == 200) {
                    SpUtils.getInstance(SetPassword.this).putString("userid", entity.getUser_id());//保存用户id
                    // Stores the name taken from the Intent's "name" extra.
                    SpUtils.getInstance(SetPassword.this).putString("username", name);
                    Intent intent = new Intent();
                    intent.setClass(SetPassword.this, MainActivity.class);
                    startActivity(intent);
                    // finish keeps the back button in MainActivity from returning to this screen.
                    finish();
                    Toast.makeText(SetPassword.this, "注册成功", Toast.LENGTH_LONG).show();
                } else if (entity.getRescode() == 100) {
                    Toast.makeText(SetPassword.this, "手机号已注册", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SetPassword.this, entity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request failure closes the dialog and shows a generic network error instead
                // of a server message.
                dialog.dismiss();
                Toast.makeText(SetPassword.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
}
