package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 6 lands (ShiMingActivity); removed then.
 */
public class ShiMingActivity extends BaseActivity {
}
