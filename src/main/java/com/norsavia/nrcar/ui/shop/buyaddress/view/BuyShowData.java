/*
 * View side of the purchase flow, called with the reply parsed as the Phoneyzm entity.
 */
package com.norsavia.nrcar.ui.shop.buyaddress.view;

import com.norsavia.nrcar.entity.regist.Phoneyzm;

/**
 * Receives the reply of the shop delivery-address request.
 */
public interface BuyShowData {
    void BuyShowData(Phoneyzm phoneyzm);
}
