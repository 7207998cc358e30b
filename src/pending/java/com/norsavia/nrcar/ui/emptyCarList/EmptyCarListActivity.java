package com.norsavia.nrcar.ui.emptyCarList;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 4 lands (EmptyCarListActivity); removed then.
 */
public class EmptyCarListActivity extends BaseActivity {
}
