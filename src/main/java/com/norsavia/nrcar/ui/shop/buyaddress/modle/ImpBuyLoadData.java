/*
 * Submits a shop purchase with its delivery details. The six setters fill fields that BuyLoadData
 * passes to BuyService.getData. The call runs on an IO thread, and the result is delivered to the
 * Observer on the main thread.
 */
package com.norsavia.nrcar.ui.shop.buyaddress.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.shop.buyaddress.BuyService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpBuyLoadData implements BuyLoadData {
    private String username, adress, name, nrb, shangpin_id, tel;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrb(String nrb) {
        this.nrb = nrb;
    }

    public void setShangpin_id(String shangpin_id) {
        this.shangpin_id = shangpin_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public void BuyLoadData(Observer observer) {
        // Argument order must match getData's parameters; any field left unset is passed as null.
        RetrofitManager.getInstance().getNetControl()
                .create(BuyService.class)
                .getData(username, adress, name, nrb, shangpin_id, tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
