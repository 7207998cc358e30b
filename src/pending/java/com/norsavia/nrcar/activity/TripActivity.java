package com.norsavia.nrcar.activity;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 5 lands (TripActivity); removed then.
 */
public class TripActivity extends BaseActivity {
}
