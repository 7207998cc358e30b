package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 6 lands (MyMoneyActivity); removed then.
 */
public class MyMoneyActivity extends BaseActivity {
}
