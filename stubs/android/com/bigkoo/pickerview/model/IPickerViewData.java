// Stand-in for the Android-PickerView library (no registry serves it): items implementing this
// show getPickerViewText() in OptionsPickerView; other items show toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
