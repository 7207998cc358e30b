/*
 * View callback that receives the SuccessData from an add-address request handled by PAddAddress.
 */
package com.norsavia.nrcar.ui.addressList.view;

import com.norsavia.nrcar.entity.SuccessData;

public interface IAddAddressShow {
    void OnAddAddressShow(SuccessData successData);
}
