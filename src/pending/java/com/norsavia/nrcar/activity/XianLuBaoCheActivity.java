package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 4 lands (XianLuBaoCheActivity); removed then.
 */
public class XianLuBaoCheActivity extends BaseActivity {
}
