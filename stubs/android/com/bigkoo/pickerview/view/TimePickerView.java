// Stand-in for the Android-PickerView library (no registry serves it): picks a date with the
// platform DatePickerDialog, then hour and minute with a TimePickerDialog when the type shows
// them, within the optional range, and hands the result to OnTimeSelectListener. Fields the
// type hides (and seconds, which no platform picker offers) keep the start date's values.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar rangeStart;
    private final Calendar rangeEnd;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar rangeStart, Calendar rangeEnd) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.date = date;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        show(null);
    }

    public void show(final View clickView) {
        final Calendar start = date != null ? date : Calendar.getInstance();
        // The date dialog always asks for year, month and day, even when type turns those fields
        // off, unlike the library, whose wheels follow every flag of type.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                final Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, day, start.get(Calendar.HOUR_OF_DAY),
                        start.get(Calendar.MINUTE), start.get(Calendar.SECOND));
                if (type != null && type.length > 4 && (type[3] || type[4])) {
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hour, int minute) {
                            picked.set(Calendar.HOUR_OF_DAY, hour);
                            picked.set(Calendar.MINUTE, minute);
                            deliver(picked, clickView);
                        }
                    }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
                } else {
                    deliver(picked, clickView);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (rangeStart != null) {
            dialog.getDatePicker().setMinDate(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null) {
            dialog.getDatePicker().setMaxDate(rangeEnd.getTimeInMillis());
        }
        dialog.show();
    }

    private void deliver(Calendar picked, View clickView) {
        if (rangeStart != null && picked.before(rangeStart)) {
            picked.setTimeInMillis(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null && picked.after(rangeEnd)) {
            picked.setTimeInMillis(rangeEnd.getTimeInMillis());
        }
        date = picked; // the next show() starts at the confirmed value
        listener.onTimeSelect(picked.getTime(), clickView);
    }
}
