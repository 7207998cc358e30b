/*
 * Receives a request's outcome: one method for a result, one for a failure.
 */
package com.norsavia.nrcar.http.rxjava;

public interface DataCallBack<T> {
    void netCallbackOK(T t);

    void netCallbackError(Throwable e);
}
