/*
 * Sends an add-driver request and reports its SuccessData result to the given Observer.
 */
package com.norsavia.nrcar.ui.driverList.modle;

import com.norsavia.nrcar.entity.SuccessData;

import rx.Observer;

public interface IAddDriver {
    void OnAddDriverData(Observer<SuccessData> observer);
}
