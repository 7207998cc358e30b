package com.norsavia.nrcar.ui.addressList;

import com.norsavia.nrcar.base.BaseActivity;

/**
 * Placeholder until issue 6 lands (AddressListActivity); removed then.
 */
public class AddressListActivity extends BaseActivity {
}
