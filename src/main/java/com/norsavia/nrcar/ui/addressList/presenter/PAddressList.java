package com.norsavia.nrcar.ui.addressList.presenter;

import com.norsavia.nrcar.entity.AddressListEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.addressList.modle.ImpAddressList;
import com.norsavia.nrcar.ui.addressList.view.AddressListShow;

/**
 * The list fetch and the delete share one observer, so both replies reach OnAddressListShow.
 */
public class PAddressList implements DataCallBack<AddressListEntity> {
    ImpAddressList impMessage = new ImpAddressList();
    AddressListShow iRegisterShow;
    BaseObserver<AddressListEntity> baseObserver;
    public PAddressList(AddressListShow iRegisterShow, String userName) {
        this.iRegisterShow = iRegisterShow;
        impMessage.setUserName(userName);
        baseObserver=new BaseObserver<>(this);
    }

    /**
     * Use this constructor before deleteMessage; the other one leaves id unset.
     */
    public PAddressList(AddressListShow iRegisterShow, String userName,String id) {
        this.iRegisterShow = iRegisterShow;
        impMessage.setUserName(userName);
        impMessage.setId(id);
        baseObserver=new BaseObserver<>(this);
    }

    public void fetchRegister() {
        if (impMessage != null) {
            impMessage.OnMessageData(baseObserver);
        }
    }

    /**
     * The server reply to the delete comes back through netCallbackOK like a normal list reply.
     */
    public void deleteMessage() {
        if (impMessage != null) {
            impMessage.deleteMessage(baseObserver);
        }
    }
    @Override
    public void netCallbackOK(AddressListEntity obj) {
        iRegisterShow.OnAddressListShow(obj);
    }

    @Override
    public void netCallbackError(Throwable throwable) {

    }
}
