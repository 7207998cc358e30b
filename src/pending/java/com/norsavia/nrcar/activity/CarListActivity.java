package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 3's activity/CarListActivity.java joins the build; removed then.
 */
public class CarListActivity extends BaseActivity {
}
