/*
 * View callback that receives the AddressListEntity delivered by PAddressList.
 */
package com.norsavia.nrcar.ui.addressList.view;

import com.norsavia.nrcar.entity.AddressListEntity;

public interface AddressListShow {
    void OnAddressListShow(AddressListEntity addressListEntity);
}
