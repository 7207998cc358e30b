/*
 * Model for the address list. userName feeds the list request and id feeds the delete request, so
 * each setter must run before its matching method. Both calls build an AddressListService, run on
 * the io scheduler and deliver an AddressListEntity to the observer on the main thread.
 */
package com.norsavia.nrcar.ui.addressList.modle;

import com.norsavia.nrcar.entity.AddressListEntity;
import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.addressList.AddressListService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpAddressList implements IAddressList {
    private String userName, id;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void OnAddressListData(Observer<AddressListEntity> observer) {
        // Only userName is sent; id plays no part here.
        RetrofitManager.getInstance().getNetControl().create(AddressListService.class)
                .getAddressList(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteAddress(Observer<AddressListEntity> baseObserver) {
        // Delete also answers with an AddressListEntity, the same type as the list call, and sends
        // only the id.
        RetrofitManager.getInstance().getNetControl().create(AddressListService.class)
                .deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
