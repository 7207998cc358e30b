package com.norsavia.nrcar.ui.addressList.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.addressList.modle.ImAddAddress;
import com.norsavia.nrcar.ui.addressList.view.IAddAddressShow;

/**
 * Takes every address field up front, so one presenter sends one fixed address.
 */
public class PAddAddress implements DataCallBack<SuccessData> {
    ImAddAddress impLogin = new ImAddAddress();
    IAddAddressShow iRegisterShow;
    BaseObserver<SuccessData> baseObserver;
    /**
     * The fields are set on the model before the observer exists, so each request sends exactly
     * these values.
     */
    public PAddAddress(IAddAddressShow iRegisterShow, String username,String name,String phone,String address,String addressDetail) {
        this.iRegisterShow = iRegisterShow;
        impLogin.setUsername(username);
        impLogin.setName(name);
        impLogin.setPhone(phone);
        impLogin.setAddress(address);
        impLogin.setAddressDetail(addressDetail);
        baseObserver=new BaseObserver<>(this);
    }

    public void fetchRegister() {
        if (impLogin != null) {
            impLogin.OnLoginData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData obj) {
        iRegisterShow.OnAddAddressShow(obj);
    }

    @Override
    public void netCallbackError(Throwable throwable) {
        // Failures are only logged under tag "url"; the view is never called on error.
        Log.e("url", throwable.toString(), throwable);
    }
}
