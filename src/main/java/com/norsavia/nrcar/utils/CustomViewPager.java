/*
 * ViewPager subclass with only the two standard constructors; it adds no behaviour, so it acts
 * exactly like ViewPager.
 */
package com.norsavia.nrcar.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页三个页签的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
