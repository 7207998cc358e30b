package com.norsavia.nrcar.ui.CitySelect;

import android.support.v4.app.FragmentActivity;

/**
 * Placeholder until the routes area (ui/CitySelect/CityPickerActivity.java) joins the build; removed then.
 */
public class CityPickerActivity extends FragmentActivity {
}
