/*
 * Model contract: starts a load and reports the result to the given Observer.
 */
package com.norsavia.nrcar.ui.alipay.keyongcoupon.modle;

import rx.Observer;

public interface KeyLoadData {
    void KeyLoadData(Observer observer);
}
