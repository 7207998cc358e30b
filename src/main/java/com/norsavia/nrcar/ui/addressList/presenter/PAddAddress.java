/*
 * Presenter for adding an address. The constructor copies the form fields into an ImAddAddress
 * model and wraps itself in a BaseObserver, so addAddress can later hand that observer to the
 * model. Results come back through the DataCallBack methods: success is forwarded to the
 * IAddAddressShow view, while errors are only logged.
 */
package com.norsavia.nrcar.ui.addressList.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.addressList.modle.ImAddAddress;
import com.norsavia.nrcar.ui.addressList.view.IAddAddressShow;

public class PAddAddress implements DataCallBack<SuccessData> {
    ImAddAddress impAddAddress = new ImAddAddress();
    IAddAddressShow iAddAddressShow;
    BaseObserver<SuccessData> baseObserver;
    public PAddAddress(IAddAddressShow iAddAddressShow, String username,String name,String phone,String address,String addressDetail) {
        this.iAddAddressShow = iAddAddressShow;
        impAddAddress.setUsername(username);
        impAddAddress.setName(name);
        impAddAddress.setPhone(phone);
        impAddAddress.setAddress(address);
        impAddAddress.setAddressDetail(addressDetail);
        // One observer is built per presenter and reused by every addAddress call, so all results
        // route back to this instance.
        baseObserver=new BaseObserver<>(this);
    }

    public void addAddress() {
        if (impAddAddress != null) {
            impAddAddress.OnAddAddressData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData obj) {
        iAddAddressShow.OnAddAddressShow(obj);
    }

    @Override
    public void netCallbackError(Throwable throwable) {
        Log.e("url", throwable.toString(), throwable);
    }
}
