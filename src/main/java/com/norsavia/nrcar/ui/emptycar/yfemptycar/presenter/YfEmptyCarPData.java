/*
 * Presenter linking a view to a loader. The constructor stores the view, wraps itself in a
 * BaseObserver and gives the username to the loader. fetchData then starts the load with that
 * observer. A FleetEntity that comes back is passed on to the view.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.fleet.FleetEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.modle.ImpYfEmptyCarLoadData;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.view.YfEmptyCarShowData;

public class YfEmptyCarPData implements DataCallBack<FleetEntity> {

    YfEmptyCarShowData iShowData;

    ImpYfEmptyCarLoadData impLoadData = new ImpYfEmptyCarLoadData();

    BaseObserver<FleetEntity> observer;
    public YfEmptyCarPData(YfEmptyCarShowData iShowData , String username){
                this.iShowData=iShowData;
                // One observer is built here and reused by every fetchData call, so the username
                // must be set before the first fetch.
                observer=new BaseObserver<>(this);
                impLoadData.setUsername(username);
        }


    public void fetchData(){
        if (impLoadData!=null){
            impLoadData.YfEmptyCarLoadData(observer);
        }
    }



    @Override
    public void netCallbackOK(FleetEntity entity) {
        iShowData.YfEmptyCarShowData(entity);
    }

    @Override
    public void netCallbackError(Throwable ex) {
        // Errors are only logged, so the view is never told that a load failed.
        Log.e(this.getClass().getSimpleName(),ex.toString());
    }
}
