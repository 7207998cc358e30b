// Stand-in for the Android-PickerView library (no registry serves it): callback of TimePickerView,
// given the confirmed date and the view passed to show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
