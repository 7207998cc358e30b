/*
 * Single number wheel holding a value clamped into min..max. setRange and touch drags both go
 * through setCurrentItem, which clamps, redraws and runs the onChange task only when the value
 * really changed. onDraw paints the value and its two neighbors in three equal rows.
 */
package com.norsavia.nrcar.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 数字滚轮：显示当前值和上下相邻的值，上下拖动一格改变一次
 */
public class WheelView_Date_Picker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min, max, current;
    private String label = "";
    private float downY;
    private Runnable onChange;

    public WheelView_Date_Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Re-clamps the current value into the new range, which may itself fire onChange.
     */
    void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        setCurrentItem(current);
    }

    void setLabel(String label) {
        this.label = label;
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setCurrentItem(int value) {
        int old = current;
        // For example, range 1..12 with current 0 clamps to 1.
        current = Math.max(min, Math.min(max, value));
        invalidate();
        if (old != current && onChange != null) {
            onChange.run();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each row is a third of the height: with height 120 the rows are 40 px, the text 18 px,
        // and the baselines fall at 26, 66 and 106.
        float row = getHeight() / 3f;
        paint.setTextSize(row * 0.45f);
        for (int i = -1; i <= 1; i++) {
            int value = current + i;
            // Neighbors outside the range are left blank, so the top row is empty at min.
            if (value < min || value > max) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(value + label, getWidth() / 2f, row * (i + 1.65f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each full row of upward drag adds one and each row downward subtracts one; the
            // fraction is dropped as downY restarts, so with 40 px rows an 85 px drag up moves two
            // and the extra 5 px are lost.
            int steps = (int) ((downY - event.getY()) / (getHeight() / 3f));
            if (steps != 0) {
                setCurrentItem(current + steps);
                downY = event.getY();
            }
        }
        // Every event is consumed, so the whole gesture stays with the wheel.
        return true;
    }
}
