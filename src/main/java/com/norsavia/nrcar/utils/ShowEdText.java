/*
 * EditText subclass with only the layout-inflation constructor; it adds no behaviour.
 */
package com.norsavia.nrcar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 验证码输入框
 */
public class ShowEdText extends EditText {
    public ShowEdText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
