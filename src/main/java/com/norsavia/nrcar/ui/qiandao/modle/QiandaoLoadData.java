/*
 * Loader contract: start a request whose result is reported to the given RxJava Observer.
 */
package com.norsavia.nrcar.ui.qiandao.modle;

import rx.Observer;

public interface QiandaoLoadData {
    void QiandaoLoadData(Observer Observer);
}
