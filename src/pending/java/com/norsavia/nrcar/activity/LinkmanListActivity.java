package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 6 lands (LinkmanListActivity); removed then.
 */
public class LinkmanListActivity extends BaseActivity {
}
