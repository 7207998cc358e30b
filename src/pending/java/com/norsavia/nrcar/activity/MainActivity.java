package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until the main shell (activity/MainActivity.java) joins the build; removed then.
 */
public class MainActivity extends BaseActivity {
}
