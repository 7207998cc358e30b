/*
 * Contract for starting a load that reports its results to the given rx Observer.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.modle;

import rx.Observer;

public interface YfEmptyCarLoadData {

    void YfEmptyCarLoadData(Observer observer);
}
