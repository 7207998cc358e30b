/*
 * Contract for starting a coupon load that reports to an rx Observer.
 */
package com.norsavia.nrcar.ui.coupon.modle;

import rx.Observer;

public interface CouponLoadData {
    void CouponLoadData(Observer observer);
}
