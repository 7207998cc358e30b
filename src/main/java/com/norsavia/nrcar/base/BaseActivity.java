/*
 * Base for screens that share a title bar and a loading dialog. The dialog is created in onCreate.
 * The title and back helpers look up views by id, so they work only after a layout containing
 * tv_title and img_back has been set. It also offers a mainland mobile number check.
 */
package com.norsavia.nrcar.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.loading.LoadingDialog;

/**
 * 所有页面的基类：标题栏（tv_title、img_back）与加载框。
 */
public class BaseActivity extends AppCompatActivity {

    protected LoadingDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before they touch dialog, or it is still null.
        dialog = new LoadingDialog(this);
    }

    /**
     * Empty hook for subclasses to override. Nothing here calls it.
     */
    public void initView() {
    }

    /**
     * 设置标题栏文字
     */
    public void initTitle(int title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * 返回键关闭当前页面
     */
    public void initBack() {
        // Throws if the current layout has no img_back view.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 中国大陆手机号：1开头的11位数字
     */
    public boolean isChinaPhoneLegal(String phone) {
        // The number must be exactly 11 digits, with 1 first and 3 to 9 second. "13912345678"
        // passes, "12912345678" fails on the second digit, and null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
