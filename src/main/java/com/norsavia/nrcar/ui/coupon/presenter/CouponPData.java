/*
 * Presenter that connects a coupon loader to a coupon view. The constructor creates an
 * ImpCouponLoadData with the username and wraps this presenter in a BaseObserver as its
 * DataCallBack. fetchData passes that observer to the loader. A CouponEntity that arrives at
 * netCallbackOK is forwarded to CouponShowData.
 */
package com.norsavia.nrcar.ui.coupon.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.CouponEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.coupon.modle.ImpCouponLoadData;
import com.norsavia.nrcar.ui.coupon.view.CouponShowData;

public class CouponPData implements DataCallBack<CouponEntity> {
    ImpCouponLoadData impLoadData;
    CouponShowData iShowData;
    BaseObserver<CouponEntity> observer;

    public CouponPData(CouponShowData iShowData, String username) {
        impLoadData=new ImpCouponLoadData();
        this.iShowData=iShowData;
        observer=new BaseObserver<>(this);
        impLoadData.setUsername(username);
    }

    public void fetchData(){
        if (impLoadData!=null){
            impLoadData.CouponLoadData(observer);
        }
    }

    @Override
    public void netCallbackOK(CouponEntity couponEntity) {
        iShowData.CouponShowData(couponEntity);

    }

    @Override
    public void netCallbackError(Throwable e) {
        // Errors are only logged under this class's simple name, and the view is not told about
        // them.
        Log.e(this.getClass().getSimpleName(),e.toString());
    }
}
