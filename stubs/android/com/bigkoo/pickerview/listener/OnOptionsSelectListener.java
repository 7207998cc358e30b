// Stand-in for the Android-PickerView library (no registry serves it): callback of
// OptionsPickerView, given the confirmed index of each column (0 for absent columns).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
