/*
 * Model contract: starts the edit-car request and reports its result to the given observer.
 */
package com.norsavia.nrcar.ui.editEmptyCar.modle;

import rx.Observer;

public interface IEditCar {
    void OnEditCarData(Observer observer);
}
