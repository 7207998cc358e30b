/*
 * Carries an add-driver request from the view to the model and back. The constructor copies every
 * form value into its ImAddDriver and hands itself, as the DataCallBack, to one BaseObserver.
 * addDriver passes that observer to the model, and the result returns through netCallbackOK or
 * netCallbackError. Only a success reaches the IAddDriverShow view.
 */
package com.norsavia.nrcar.ui.driverList.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.driverList.modle.ImAddDriver;
import com.norsavia.nrcar.ui.driverList.view.IAddDriverShow;

public class PAddDriver implements DataCallBack<SuccessData> {
    IAddDriverShow iAddDriverShow;
    ImAddDriver imAddDriver = new ImAddDriver();
    BaseObserver<SuccessData> baseObserver;

    public PAddDriver(IAddDriverShow iAddDriverShow, String userid, String driverName, String driverPhone, String drivingWeixin, String drivingAge, String carType, String head) {
        this.iAddDriverShow = iAddDriverShow;
        imAddDriver.setUserid(userid);
        imAddDriver.setDriver_name(driverName);
        imAddDriver.setDriver_phone(driverPhone);
        imAddDriver.setDriving_weixin(drivingWeixin);
        imAddDriver.setDriving_age(drivingAge);
        imAddDriver.setCar_type(carType);
        imAddDriver.setHead(head);
        // The observer is built once here, so every addDriver call on this presenter reports
        // through the same callback.
        baseObserver = new BaseObserver<SuccessData>(this);
    }

    public void addDriver() {
        if (null != imAddDriver) {
            imAddDriver.OnAddDriverData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData data) {
        // The SuccessData is passed to the view as received, and the view decides how to react to
        // it.
        iAddDriverShow.OnAddDriverShow(data);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // Failures are only logged. iAddDriverShow gets no call, so the view gets no error
        // callback.
        Log.e("url", e.toString(), e);
    }
}
