package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 6 lands (QiyeziliaoActivity); removed then.
 */
public class QiyeziliaoActivity extends BaseActivity {
}
