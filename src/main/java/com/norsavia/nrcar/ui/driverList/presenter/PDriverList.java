/*
 * Drives the driver list screen. It fills an ImpDriverList with the user id, plus a driver id when
 * the three-argument constructor is used. Then it sends either the list fetch or the delete
 * through one BaseObserver that calls back into this presenter. Every outcome ends at
 * DriverListShow.OnDriverListShow, so the view handles fetch, delete and failure in one method.
 */
package com.norsavia.nrcar.ui.driverList.presenter;

import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.driverList.modle.ImpDriverList;
import com.norsavia.nrcar.ui.driverList.view.DriverListShow;

public class PDriverList implements DataCallBack<DriverListEntity> {
    DriverListShow driverListShow;
    ImpDriverList impDriverList = new ImpDriverList();
    BaseObserver<DriverListEntity> baseObserver;

    /**
     * Sets only the user id. The two constructors differ solely in whether setId is also called on
     * the model.
     */
    public PDriverList(DriverListShow driverListShow, String userId) {
        this.driverListShow = driverListShow;
        impDriverList.setUser_id(userId);
        baseObserver = new BaseObserver<DriverListEntity>(this);
    }

    public PDriverList(DriverListShow driverListShow, String userId, String id) {
        this.driverListShow = driverListShow;
        impDriverList.setUser_id(userId);
        impDriverList.setId(id);
        baseObserver = new BaseObserver<DriverListEntity>(this);
    }

    /**
     * Each call starts a new request on the model, and its result comes back through netCallbackOK
     * or netCallbackError of this presenter.
     */
    public void getDriverList() {
        if (null != impDriverList) {
            impDriverList.OnDriverListData(baseObserver);
        }
    }

    /**
     * This shares baseObserver with getDriverList, so a delete result reaches OnDriverListShow just
     * like a list fetch.
     */
    public void deleteDriver() {
        if (null != impDriverList) {
            impDriverList.deleteDriver(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(DriverListEntity data) {
        driverListShow.OnDriverListShow(data);
    }

    /**
     * On failure the view gets an empty entity (rescode 0), so it ends its refresh or load-more.
     */
    @Override
    public void netCallbackError(Throwable e) {
        driverListShow.OnDriverListShow(new DriverListEntity());
    }
}
