/*
 * Presenter linking a view to a loader for a single request. The constructor stores the view,
 * wraps itself in a BaseObserver and puts username, times and car_id on the loader. fetchData then
 * starts the load with that observer. A TjEmptycarEntity that comes back is passed on to the view.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.presenter;

import android.util.Log;

import com.norsavia.nrcar.entity.tjempty.TjEmptycarEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.modle.ImptjEmptyCarLoadData;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.view.TjEmptyCarShowData;

public class TjEmptyCarPData implements DataCallBack<TjEmptycarEntity> {

    TjEmptyCarShowData iShowData;

    ImptjEmptyCarLoadData impLoadData = new ImptjEmptyCarLoadData();

    BaseObserver<TjEmptycarEntity> observer;
    public TjEmptyCarPData(TjEmptyCarShowData iShowData , String username , String times , String car_id){
                this.iShowData=iShowData;
                // The observer gets this presenter as its DataCallBack, and all three parameters
                // are set on the loader before any fetchData call.
                observer=new BaseObserver<>(this);
                impLoadData.setUsername(username);
                impLoadData.setTimes(times);
                impLoadData.setCar_id(car_id);
        }


    public void fetchData(){
        if (impLoadData!=null){
            impLoadData.TjEmptyCarLoadData(observer);
        }
    }



    @Override
    public void netCallbackOK(TjEmptycarEntity entity) {
        iShowData.TjEmptyCarShowData(entity);
    }

    @Override
    public void netCallbackError(Throwable ex) {
        // Only the exception text is logged under the class name, and the view is not called.
        Log.e(this.getClass().getSimpleName(),ex.toString());
    }
}
