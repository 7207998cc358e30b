/*
 * Adapts an RxJava Observer to a DataCallBack: each non-null item goes to netCallbackOK, errors go
 * to netCallbackError, and completion is ignored.
 */
package com.norsavia.nrcar.http.rxjava;

import com.norsavia.nrcar.utils.LogUtils;

import rx.Observer;

public class BaseObserver<T> implements Observer<T> {

    /**
     * Both onNext and onError call this directly, so it must be set, through the constructor or
     * setter, before events arrive.
     */
    private DataCallBack<T> dataCallBack;

    public BaseObserver(DataCallBack<T> dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    public void setDataCallBack(DataCallBack<T> dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * error
     */
    @Override
    public void onError(Throwable throwable) {
        LogUtils.e(throwable.toString());
        if (throwable != null) {
            dataCallBack.netCallbackError(throwable);
        }
    }

    /**
     * 正确返回的数据
     */
    @Override
    public void onNext(T t) {
        LogUtils.e("dragon111" + t.toString());
        if (t != null) {
            dataCallBack.netCallbackOK(t);
        }

    }
}
