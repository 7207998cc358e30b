package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until the routes area (activity/YunyinAreaActivity.java) joins the build; removed then.
 */
public class YunyinAreaActivity extends BaseActivity {
}
