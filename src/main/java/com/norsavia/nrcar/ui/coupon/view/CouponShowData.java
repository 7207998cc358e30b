/*
 * Callback contract through which a presenter hands loaded coupon data to a view.
 */
package com.norsavia.nrcar.ui.coupon.view;

import com.norsavia.nrcar.entity.CouponEntity;

public interface CouponShowData {
    void CouponShowData(CouponEntity couponEntity);
}
