/*
 * The base drawDecorBG draws nothing; DatePicker calls it with a centred square for each selected
 * day, so any visible background comes from a subclass.
 */
package com.norsavia.nrcar.utils.datapicket.bizs.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 日历里选中日期的装饰，子类画背景
 */
public class DPDecor {

    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
    }
}
