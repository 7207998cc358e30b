package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 5 lands (DaiquerenActivity); removed then.
 */
public class DaiquerenActivity extends BaseActivity {
}
