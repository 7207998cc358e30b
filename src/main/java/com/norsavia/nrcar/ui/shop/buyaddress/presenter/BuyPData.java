/*
 * Sends a purchase request for the shop. The constructor copies the six form values onto an
 * ImpBuyLoadData and creates a BaseObserver with this presenter as its DataCallBack. fetchData
 * then passes that observer to the loader. The result reaches the BuyShowData view through
 * netCallbackOK or netCallbackError.
 */
package com.norsavia.nrcar.ui.shop.buyaddress.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.regist.Phoneyzm;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.shop.buyaddress.modle.ImpBuyLoadData;
import com.norsavia.nrcar.ui.shop.buyaddress.view.BuyShowData;

public class BuyPData implements DataCallBack<Phoneyzm> {
    BuyShowData iShowData;
    BaseObserver<Phoneyzm> observer;
    ImpBuyLoadData impLoadData = new ImpBuyLoadData();

    public BuyPData(BuyShowData iShowData,String username,String adress,String name,String nrb,String shangpin_id,String tel) {
        this.iShowData = iShowData;
        // One observer is built per presenter and reused by every fetchData call.
        observer = new BaseObserver<>(this);
        impLoadData.setUsername(username);
        impLoadData.setAdress(adress);
        impLoadData.setName(name);
        impLoadData.setNrb(nrb);
        impLoadData.setShangpin_id(shangpin_id);
        impLoadData.setTel(tel);
    }
    public void fetchData(){
        if(impLoadData!=null){
            impLoadData.BuyLoadData(observer);
        }
    }
    @Override
    public void netCallbackOK(Phoneyzm object) {
        // The view receives the parsed reply unchanged, so any check of its contents falls to
        // BuyShowData.
        iShowData.BuyShowData(object);
    }
    @Override
    public void netCallbackError(Throwable e) {
        // The view gets null for a failed request.
        Log.e(getClass().getSimpleName(),e.toString());
        iShowData.BuyShowData(null);
    }
}
