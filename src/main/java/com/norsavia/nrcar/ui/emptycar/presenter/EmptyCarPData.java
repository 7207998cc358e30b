/*
 * Connects one loading request to a view. The constructor copies four filter values into an
 * ImpEmptyCarLoadData and wraps this presenter in a BaseObserver, and fetchData passes that
 * observer to the loader. Results return through the DataCallBack methods.
 */
package com.norsavia.nrcar.ui.emptycar.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.fleet.FleetEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.emptycar.modle.ImpEmptyCarLoadData;
import com.norsavia.nrcar.ui.emptycar.view.EmptyCarShowData;

public class EmptyCarPData implements DataCallBack<FleetEntity> {
    BaseObserver<FleetEntity> observer;
    EmptyCarShowData iShowData;
    ImpEmptyCarLoadData impLoadData=new ImpEmptyCarLoadData();
    public EmptyCarPData(EmptyCarShowData showData,String username,String seating,String type,String times) {
        this.iShowData=showData;
        // BaseObserver reports back through this object's netCallbackOK and netCallbackError.
        this.observer=new BaseObserver<>(this);
        impLoadData.setUsername(username);
        impLoadData.setSeating(seating);
        impLoadData.setType(type);
        impLoadData.setTimes(times);
    }
    /**
     * 获取数据
     */
    public void fetchData() {
        if (impLoadData != null) {
            impLoadData.EmptyCarLoadData(observer);
        }
    }
    @Override
    public void netCallbackOK(FleetEntity response) {
        iShowData.EmptyCarShowData(response);
    }

    @Override
    public void netCallbackError(Throwable throwable) {
        // A failure is only logged, tagged with this class's simple name; the view is not told.
        Log.e(this.getClass().getSimpleName(),throwable.toString());
    }
}
