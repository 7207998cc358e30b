package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 3's activity/PaicheActivity.java joins the build; removed then.
 */
public class PaicheActivity extends BaseActivity {
}
