package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until the driver reviews screen (activity/PinjiaListActivity.java, issue 5) joins
 * the build; removed then.
 */
public class PinjiaListActivity extends BaseActivity {
}
