package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 3 lands (AddCarNextActivity); removed then.
 */
public class AddCarNextActivity extends BaseActivity {
}
