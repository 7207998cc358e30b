package com.norsavia.nrcar.ui.driverList;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 3 lands (DriverListActivity); removed then.
 */
public class DriverListActivity extends BaseActivity {
}
