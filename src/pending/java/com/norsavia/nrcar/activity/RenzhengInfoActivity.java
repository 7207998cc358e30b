package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 6 lands (RenzhengInfoActivity); removed then.
 */
public class RenzhengInfoActivity extends BaseActivity {
}
