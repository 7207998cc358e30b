package com.norsavia.nrcar.ui.addressList.modle;

import com.norsavia.nrcar.entity.AddressListEntity;

import rx.Observer;

/**
 * The delete reply has the same entity type as the list fetch, so one observer can handle both.
 */
public interface IAddressList {
    void OnMessageData(Observer<AddressListEntity> observer);
    void deleteMessage(Observer<AddressListEntity> baseObserver);
}
