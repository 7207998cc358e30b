/*
 * Builds an empty-car publish request from the constructor's values, sends it when fabuCar is
 * called, and routes the outcome. The constructor copies every value into an ImFabuEmptycar model
 * and creates a BaseObserver that calls back into this presenter. fabuCar hands that observer to
 * the model. The reply then reaches netCallbackOK, which passes it on to the view, or
 * netCallbackError, which reports the failure.
 */
package com.norsavia.nrcar.ui.fabuemptycar.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.fabuemptycar.modle.ImFabuEmptycar;
import com.norsavia.nrcar.ui.fabuemptycar.view.IFabuEmptyShow;

/**
 * Presenter for publishing an empty car: it holds one request's values and passes a successful
 * reply to the view, or shows a failure there.
 */
public class PFabuEmptycar implements DataCallBack<SuccessData> {
    /**
     * Created once in the constructor with this presenter as its callback, so each call of fabuCar
     * reuses the same observer.
     */
    BaseObserver<SuccessData> baseObserver;
    ImFabuEmptycar imFabuEmptycar = new ImFabuEmptycar();
    IFabuEmptyShow iFabuEmptyShow;

    public PFabuEmptycar(IFabuEmptyShow iFabuEmptyShow, String user_id, String start_time, String end_time,
                         String mileage, String city, String money, String seat_num, String car_model,
                         String number, String content, String car_type, String exceed, String include,
                         String exclusive, String limit_time, String serve) {
        this.iFabuEmptyShow = iFabuEmptyShow;
        imFabuEmptycar.setUser_id(user_id);
        imFabuEmptycar.setStart_time(start_time);
        imFabuEmptycar.setEnd_time(end_time);
        imFabuEmptycar.setMileage(mileage);
        imFabuEmptycar.setCity(city);
        imFabuEmptycar.setMoney(money);
        imFabuEmptycar.setSeat_num(seat_num);
        imFabuEmptycar.setCar_model(car_model);
        imFabuEmptycar.setNumber(number);
        imFabuEmptycar.setContent(content);
        imFabuEmptycar.setCar_type(car_type);
        imFabuEmptycar.setExceed(exceed);
        imFabuEmptycar.setInclude(include);
        imFabuEmptycar.setExclusive(exclusive);
        imFabuEmptycar.setLimit_time(limit_time);
        // The serve argument is stored in the model through setTese.
        imFabuEmptycar.setTese(serve);
        baseObserver = new BaseObserver<>(this);
    }

    public void fabuCar() {
        if (imFabuEmptycar != null) {
            imFabuEmptycar.OnFabuCarData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(SuccessData value) {
        // The reply is passed on unchanged; any check of its content is left to the view.
        iFabuEmptyShow.OnFabuCarShow(value);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // Failures are logged and shown on the view, the publishing screen.
        Log.e("url", e.toString(), e);
        // The cast requires the view to be a Context, such as an activity; any other
        // implementation would throw ClassCastException here.
        Toast.makeText((Context) iFabuEmptyShow, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
    }
}
