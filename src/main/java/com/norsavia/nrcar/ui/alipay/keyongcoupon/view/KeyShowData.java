/*
 * View contract that receives the coupon result the presenter fetched.
 */
package com.norsavia.nrcar.ui.alipay.keyongcoupon.view;

import com.norsavia.nrcar.entity.KeyCouponentity;

public interface KeyShowData {
    void KeyShowData(KeyCouponentity mdata);
}
