/*
 * Contract for starting a load that reports its results to the given Observer.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.modle;

import rx.Observer;

public interface TjEmptyCarLoadData {

    void TjEmptyCarLoadData(Observer observer);
}
