/*
 * Contract for sending an empty-car listing and reporting the reply to an Observer.
 */
package com.norsavia.nrcar.ui.fabuemptycar.modle;

import rx.Observer;

public interface IFabuCar {
    /**
     * Takes a raw Observer, so the type of the emitted values goes unchecked.
     */
    void OnFabuCarData(Observer observer);
}
