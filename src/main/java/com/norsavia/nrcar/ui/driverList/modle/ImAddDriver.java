/*
 * Model for adding a driver. Callers set the seven fields, and OnAddDriverData then sends them to
 * AddDriverService.addDriver, with the request on the io scheduler and the SuccessData reply on
 * the main thread.
 */
package com.norsavia.nrcar.ui.driverList.modle;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.driverList.AddDriverService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImAddDriver implements IAddDriver {
    private String userid, driver_name, driver_phone, driving_weixin, driving_age, car_type, head;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setDriving_weixin(String driving_weixin) {
        this.driving_weixin = driving_weixin;
    }

    public void setDriving_age(String driving_age) {
        this.driving_age = driving_age;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setHead(String head) {
        this.head = head;
    }

    @Override
    public void OnAddDriverData(Observer<SuccessData> observer) {
        // The argument order is userid, driver_name, driver_phone, driving_weixin, driving_age,
        // car_type, head, and it must match the service's parameters. Because all seven are
        // Strings, a swap still compiles but sends a value under the wrong name. Fields never set
        // are sent as null.
        RetrofitManager.getInstance().getNetControl().create(AddDriverService.class).
                addDriver(userid, driver_name, driver_phone, driving_weixin, driving_age, car_type, head).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
