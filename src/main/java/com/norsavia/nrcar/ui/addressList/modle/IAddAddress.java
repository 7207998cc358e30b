/*
 * Model contract for adding an address; the outcome is delivered as SuccessData to the supplied rx
 * Observer.
 */
package com.norsavia.nrcar.ui.addressList.modle;

import com.norsavia.nrcar.entity.SuccessData;

import rx.Observer;

public interface IAddAddress {
    void OnAddAddressData(Observer<SuccessData> observer);
}
