package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 5 lands (HistoryFapiaoListActivity); removed then.
 */
public class HistoryFapiaoListActivity extends BaseActivity {
}
