/*
 * Sends a driver-list fetch or a driver delete, and reports each as a DriverListEntity to the
 * Observer.
 */
package com.norsavia.nrcar.ui.driverList.modle;

import com.norsavia.nrcar.entity.DriverListEntity;

import rx.Observer;

/**
 * @Description: 调用api请求
 */
public interface IDriverList {
    void OnDriverListData(Observer<DriverListEntity> observer);

    void deleteDriver(Observer<DriverListEntity> observer);
}
