/*
 * Drives four number wheels found in the given view. The year and month wheels both run the days
 * task whenever their value changes, which resets the day wheel's range to that month's length,
 * and the day wheel clamps its value into the new range.
 */
package com.norsavia.nrcar.widget.datepicker;

import android.view.View;

import com.norsavia.nrcar.R;

import java.util.Calendar;

/**
 * 年、月、日、时四个滚轮；getTime() 给出 "yyyy-MM-dd"
 */
public class WheelTime {
    private final WheelView_Date_Picker year, month, day, hour;
    private int startYear = 1990;
    private int endYear = 2100;
    private final Runnable days;

    public WheelTime(View view) {
        year = view.findViewById(R.id.datepick_year);
        month = view.findViewById(R.id.datepick_month);
        day = view.findViewById(R.id.datepick_day);
        hour = view.findViewById(R.id.datepick_hour);
        year.setLabel("年");
        month.setLabel("月");
        day.setLabel("日");
        hour.setLabel("时");
        month.setRange(1, 12);
        hour.setRange(0, 23);
        // Calendar months start at 0, so the wheel's 1..12 is shifted down; February of a leap
        // year gives 29, and a chosen 31 becomes 30 after moving to a 30-day month.
        days = new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getCurrentItem(), month.getCurrentItem() - 1, 1);
                day.setRange(1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnChange(days);
        month.setOnChange(days);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        year.setRange(startYear, endYear);
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        year.setRange(startYear, endYear);
    }

    /**
     * month 从 0 开始（Calendar.MONTH）
     */
    public void setPicker(int y, int m, int d, int h) {
        // The year range is set before its value because the wheels start with range 0..0, which
        // would clamp the year to 0.
        year.setRange(startYear, endYear);
        year.setCurrentItem(y);
        month.setCurrentItem(m + 1);
        // Run directly because onChange fires only when a value changes; if year and month keep
        // their values, the day range would otherwise stay unset.
        days.run();
        day.setCurrentItem(d);
        hour.setCurrentItem(h);
    }

    /**
     * The minute is ignored.
     */
    public void setPicker(int y, int m, int d, int h, int minute) {
        setPicker(y, m, d, h);
    }

    /**
     * The hour wheel is left out; month 5 and day 7 come out as 05 and 07.
     */
    public String getTime() {
        return String.format("%d-%02d-%02d", year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem());
    }
}
