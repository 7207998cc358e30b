/*
 * Presenter connecting a QiandaojiluShow view with the ImpQiandaojiluLoadData loader. The
 * constructor hands this object to a BaseObserver as its DataCallBack and sets the loader's user
 * name, so fetchData only has to pass that observer on. A QidadaojiluEntity result goes unchanged
 * to the view. Errors are logged, and an UnknownHostException also shows a short toast.
 */
package com.norsavia.nrcar.ui.qiandao.jilu.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norsavia.nrcar.entity.qiandao.QidadaojiluEntity;
import com.norsavia.nrcar.http.rxjava.BaseObserver;
import com.norsavia.nrcar.http.rxjava.DataCallBack;
import com.norsavia.nrcar.ui.qiandao.jilu.modle.ImpQiandaojiluLoadData;
import com.norsavia.nrcar.ui.qiandao.jilu.view.QiandaojiluShow;

import java.net.UnknownHostException;

public class QiandaojiluPData implements DataCallBack<QidadaojiluEntity> {
    QiandaojiluShow iShowData;
    BaseObserver<QidadaojiluEntity> observer;
    ImpQiandaojiluLoadData impLoadData = new ImpQiandaojiluLoadData();
    public QiandaojiluPData(QiandaojiluShow iShowData,String username) {
        this.iShowData = iShowData;
        // The view must also be a Context, such as an Activity, or this cast throws
        // ClassCastException; the toast in netCallbackError needs it.
        context = (Context) iShowData;
        observer = new BaseObserver<>(this);
        impLoadData.setUsername(username);
    }
    public void fetchData(){
        if(impLoadData!=null) {
            impLoadData.QiandaojiluLoadData(observer);
        }
    }

    @Override
    public void netCallbackOK(QidadaojiluEntity report) {
        iShowData.QiandaojiluShowData(report);
    }

    @Override
    public void netCallbackError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), throwable.toString());
        if (throwable instanceof UnknownHostException) {
            Toast.makeText(context, "网络连接失败，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }
    Context context;
}
