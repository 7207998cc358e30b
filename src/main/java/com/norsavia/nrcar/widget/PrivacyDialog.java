/*
 * Dialog that loads its layout at construction, shows no title bar and can be closed neither by
 * tapping outside nor by the back key.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.norsavia.nrcar.R;

/**
 * 首次启动的隐私政策弹窗：提示文字 tv_privacy_tips，按钮 btn_exit（不同意）、btn_enter（同意）。
 * 布局在构造时装入，调用方在 show() 之前就能找到这些控件；必须二选一，不能点外面关闭。
 */
public class PrivacyDialog extends Dialog {

    /**
     * Window features must be requested before setContentView, since Android refuses them once
     * content is set.
     */
    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
