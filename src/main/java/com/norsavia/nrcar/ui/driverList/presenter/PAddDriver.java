package com.norsavia.nrcar.ui.driverList.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.driverList.modle.ImAddDriver;
import com.norsavia.nrcar.ui.driverList.view.IAddDriverShow;

public class PAddDriver implements DataCallBack<SuccessData> {
    IAddDriverShow iRegisterShow;
    ImAddDriver impLogin = new ImAddDriver();
    BaseObserver<SuccessData> baseObserver;

    /**
     * Every request field is fixed here. To send different values, create a new presenter.
     */
    public PAddDriver(IAddDriverShow iRegisterShow, String userid, String driverName, String driverPhone, String drivingWeixin, String drivingAge, String carType, String head) {
        this.iRegisterShow = iRegisterShow;
        impLogin.setUserid(userid);
        impLogin.setDriver_name(driverName);
        impLogin.setDriver_phone(driverPhone);
        impLogin.setDriving_weixin(drivingWeixin);
        impLogin.setDriving_age(drivingAge);
        impLogin.setCar_type(carType);
        impLogin.setHead(head);
        // This presenter is the DataCallBack the observer is built with.
        baseObserver = new BaseObserver<SuccessData>(this);
    }

    public void fetchRegister() {
        if (null != impLogin) {
            impLogin.OnLoginData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData data) {
        iRegisterShow.OnAddDriverShow(data);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // Failures are only logged. iRegisterShow gets no call, so the view gets no error
        // callback.
        Log.e("url", e.toString(), e);
    }
}
