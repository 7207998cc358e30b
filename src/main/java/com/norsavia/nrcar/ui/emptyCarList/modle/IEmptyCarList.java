/*
 * Each method starts one request and reports its result to the given observer.
 */
package com.norsavia.nrcar.ui.emptyCarList.modle;

import rx.Observer;

public interface IEmptyCarList {
    void OnEmptyCatListData(Observer observer);
    void deleteEmptyCar(Observer observer);
}
