/*
 * Declares a loader that delivers its data to the given rx Observer.
 */
package com.norsavia.nrcar.ui.emptycar.modle;

import rx.Observer;

public interface EmptyCarLoadData{
    void EmptyCarLoadData(Observer observer);
}
