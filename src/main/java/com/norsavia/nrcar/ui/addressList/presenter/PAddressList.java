/*
 * Presenter for the address list. Both constructors store the user name, and optionally an id, on
 * an ImpAddressList model and wrap this presenter in a BaseObserver. fetchAddressList and
 * deleteAddress pass that same observer to the model, so both outcomes reach netCallbackOK and are
 * shown through OnAddressListShow.
 */
package com.norsavia.nrcar.ui.addressList.presenter;

import com.norsavia.nrcar.entity.AddressListEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.addressList.modle.ImpAddressList;
import com.norsavia.nrcar.ui.addressList.view.AddressListShow;

public class PAddressList implements DataCallBack<AddressListEntity> {
    ImpAddressList impAddressList = new ImpAddressList();
    AddressListShow iAddressListShow;
    BaseObserver<AddressListEntity> baseObserver;
    public PAddressList(AddressListShow iAddressListShow, String userName) {
        this.iAddressListShow = iAddressListShow;
        impAddressList.setUserName(userName);
        baseObserver=new BaseObserver<>(this);
    }

    /**
     * Use this constructor before deleteAddress; the other one leaves id unset.
     */
    public PAddressList(AddressListShow iAddressListShow, String userName,String id) {
        this.iAddressListShow = iAddressListShow;
        impAddressList.setUserName(userName);
        impAddressList.setId(id);
        baseObserver=new BaseObserver<>(this);
    }

    public void fetchAddressList() {
        if (impAddressList != null) {
            impAddressList.OnAddressListData(baseObserver);
        }
    }

    /**
     * A delete result arrives as an AddressListEntity through the same view method as a fetch, so
     * the view cannot tell the two apart by which callback fires.
     */
    public void deleteAddress() {
        if (impAddressList != null) {
            impAddressList.deleteAddress(baseObserver);
        }
    }
    @Override
    public void netCallbackOK(AddressListEntity obj) {
        iAddressListShow.OnAddressListShow(obj);
    }

    @Override
    public void netCallbackError(Throwable throwable) {

    }
}
