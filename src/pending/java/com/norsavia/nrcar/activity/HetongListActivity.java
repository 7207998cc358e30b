package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 5 lands (HetongListActivity); removed then.
 */
public class HetongListActivity extends BaseActivity {
}
