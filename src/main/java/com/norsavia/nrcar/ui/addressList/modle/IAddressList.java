/*
 * Model contract for fetching and deleting addresses; both calls deliver an AddressListEntity to
 * the supplied rx Observer.
 */
package com.norsavia.nrcar.ui.addressList.modle;

import com.norsavia.nrcar.entity.AddressListEntity;

import rx.Observer;

public interface IAddressList {
    void OnAddressListData(Observer<AddressListEntity> observer);
    void deleteAddress(Observer<AddressListEntity> baseObserver);
}
