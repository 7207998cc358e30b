/*
 * Month calendar built from plain views: a header with previous and next buttons around the title,
 * a grid of day cells rebuilt by setDate, and a confirm button. Tapping a day cell toggles its
 * date string in the shared selected list. SINGLE mode reports at once, while MULTIPLE reports
 * only when the confirm button is pressed. Each cell draws the DPDecor background behind its
 * number when its date is selected. The selection survives month changes because each string
 * includes the year and month.
 */
package com.norsavia.nrcar.utils.datapicket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.nrcar.utils.datapicket.bizs.decors.DPDecor;
import com.norsavia.nrcar.utils.datapicket.cons.DPMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：可翻月，点日期选中（多选模式下点"确定"回调），日期格式 "yyyy-M-d"
 */
public class DatePicker extends LinearLayout {
    private final TextView title;
    private final LinearLayout days;
    /**
     * Year-month-day strings without zero padding, matching the text each Day cell builds for
     * itself.
     */
    private final List<String> selected = new ArrayList<>();
    /**
     * month runs from 1 to 12, except briefly inside the header buttons' click handler.
     */
    private int year, month;
    private boolean todayDisplay;
    private DPMode mode = DPMode.SINGLE;
    private DPDecor decor;
    private OnDateSelectedListener listener;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        head.addView(button("<", -1));
        head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        head.addView(button(">", 1));
        addView(head);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A copy is passed so the listener cannot change the picker's own selection.
                    listener.onDateSelected(new ArrayList<>(selected));
                }
            }
        });
        addView(ok);
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is added to fit setDate's range of 1 to 12.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    private Button button(String text, final int step) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one month and wraps the year. From month 1, step -1 gives 0, so the year
                // becomes year + 11/12 - 1 = year - 1 and the month (0+11)%12+1 = 12. From month
                // 12, step 1 gives 13, so the year becomes year + 24/12 - 1 = year + 1 and the
                // month becomes 1.
                month += step;
                setDate(year + (month - 1 + 12) / 12 - 1, (month + 11) % 12 + 1);
            }
        });
        return b;
    }

    /**
     * month 为 1 到 12
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        title.setText(year + "年" + month + "月");
        // The grid is rebuilt from scratch on every call.
        days.removeAllViews();
        Calendar c = Calendar.getInstance();
        // clear resets every field, so the calendar points exactly at the first of the month.
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so columns start on Sunday; a month that begins on a
        // Wednesday (4) gets 3 blank cells first.
        int skip = c.get(Calendar.DAY_OF_WEEK) - 1;
        // getActualMaximum gives the month's real length, including 29 in a leap February.
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        LinearLayout row = null;
        for (int i = 0; i < skip + count; i++) {
            // A new row starts every 7 cells; with a weight sum of 7, each cell takes one seventh
            // even in a shorter last row.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                days.addView(row);
            }
            // d is 0 or less for the leading blanks, which get empty views so the weekdays line
            // up.
            int d = i - skip + 1;
            // The today flag needs todayDisplay plus an exact match of year, month and day with
            // the moment the grid is built.
            View cell = d > 0 ? new Day(year + "-" + month + "-" + d, d,
                    todayDisplay && year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1
                            && d == today.get(Calendar.DAY_OF_MONTH)) : new View(getContext());
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTodayDisplay(boolean display) {
        todayDisplay = display;
        // Rebuilds the grid so the today highlight appears or disappears at once.
        setDate(year, month);
    }

    /** 节日、假日、补班的显示：这里没有这些数据，不显示 */
    public void setFestivalDisplay(boolean display) {
    }

    public void setHolidayDisplay(boolean display) {
    }

    public void setDeferredDisplay(boolean display) {
    }

    public void setMode(DPMode mode) {
        // Changes only how later taps behave; the current selection is kept.
        this.mode = mode;
    }

    public void setDPDecor(DPDecor decor) {
        // Day cells read decor when they draw, so the new decoration shows on their next draw.
        this.decor = decor;
        days.invalidate();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * One day cell; its date string is the key into selected.
     */
    private class Day extends TextView {
        private final String date;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();

        Day(String date, int day, boolean today) {
            super(DatePicker.this.getContext());
            this.date = date;
            setText(String.valueOf(day));
            setGravity(Gravity.CENTER);
            setPadding(0, 20, 0, 20);
            setTextColor(today ? Color.RED : Color.BLACK);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a day that is already selected removes it and returns without
                    // notifying the listener, in either mode.
                    if (selected.remove(Day.this.date)) {
                        invalidate();
                        return;
                    }
                    if (mode == DPMode.SINGLE) {
                        // SINGLE keeps at most one date, while MULTIPLE keeps adding to the list.
                        selected.clear();
                    }
                    selected.add(Day.this.date);
                    invalidate();
                    // Only SINGLE notifies here, once for each new pick.
                    if (mode == DPMode.SINGLE && listener != null) {
                        listener.onDateSelected(new ArrayList<>(selected));
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (decor != null && selected.contains(date)) {
                // The largest square centred in the cell; for example, a 100×60 cell gives the
                // rect (20,0) to (80,60).
                int size = Math.min(getWidth(), getHeight());
                rect.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
                decor.drawDecorBG(canvas, rect, paint);
            }
            // The background is drawn first so the day number stays on top.
            super.onDraw(canvas);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(List<String> date);
    }
}
