/*
 * Declares a single method that takes an RxJava Observer for loaded data.
 */
package com.norsavia.nrcar.ui.shop.buyaddress.modle;

import rx.Observer;

public interface BuyLoadData {
    void BuyLoadData(Observer observer);
}
