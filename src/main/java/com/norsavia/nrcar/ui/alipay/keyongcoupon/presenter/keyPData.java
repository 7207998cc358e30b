/*
 * Presenter that stores the user name, order number and coupon id on an ImpKeyLoadData model. It
 * runs the model's load through a BaseObserver built with this object as its DataCallBack, then
 * hands a successful KeyCouponentity to the KeyShowData view.
 */
package com.norsavia.nrcar.ui.alipay.keyongcoupon.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.KeyCouponentity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.alipay.keyongcoupon.modle.ImpKeyLoadData;
import com.norsavia.nrcar.ui.alipay.keyongcoupon.view.KeyShowData;

import java.net.UnknownHostException;

public class keyPData implements DataCallBack<KeyCouponentity> {
    // Model
    ImpKeyLoadData impLoadData = new ImpKeyLoadData();
    // View接口
    KeyShowData iShowData;
    BaseObserver<KeyCouponentity> observer;
    public keyPData(KeyShowData iShowData, String username, String ordernumber, String id) {
        this.iShowData = iShowData;
        this.observer = new BaseObserver<KeyCouponentity>(this);
        impLoadData.setUsername(username);
        impLoadData.setOrdernumber(ordernumber);
        impLoadData.setId(id);
    }

    /**
     * Call after construction; the request uses the three values the constructor set on the model.
     */
    public void fetchData() {
        if (null != impLoadData) {
            impLoadData.KeyLoadData(this.observer);
        }
    }

    @Override
    public void netCallbackOK(KeyCouponentity obj) {
        iShowData.KeyShowData(obj);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // Failures are only logged under the class name, so the view receives no call on error.
        Log.e(getClass().getSimpleName(), e.toString());
        if (e instanceof UnknownHostException) {
        }
    }
}
