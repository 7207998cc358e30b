/*
 * Model for adding an address. Callers fill the five fields through the setters and then call
 * OnAddAddressData. That method sends the fields to AddressListService.addAddress in the order
 * username, name, phone, address, addressDetail. The request runs on the io scheduler, and the
 * observer receives the SuccessData on the main thread, so it can update views directly.
 */
package com.norsavia.nrcar.ui.addressList.modle;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.addressList.AddressListService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImAddAddress implements IAddAddress {
    private String username, name, phone, address, addressDetail;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    @Override
    public void OnAddAddressData(Observer<SuccessData> observer) {
        // A field whose setter was never called is sent as null. A new service proxy is created on
        // every call.
        RetrofitManager.getInstance().getNetControl().create(AddressListService.class)
                .addAddress(username, name, phone, address, addressDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
