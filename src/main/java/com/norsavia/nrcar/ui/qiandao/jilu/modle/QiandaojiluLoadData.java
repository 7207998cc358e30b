/*
 * Loader contract: start a request whose result is reported to the given RxJava Observer.
 */
package com.norsavia.nrcar.ui.qiandao.jilu.modle;

import rx.Observer;

public interface QiandaojiluLoadData {
    void QiandaojiluLoadData(Observer Observer);
}
