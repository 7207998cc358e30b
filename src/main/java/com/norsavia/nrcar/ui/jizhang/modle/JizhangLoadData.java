/*
 * Model contract for the jizhang load; the caller's Observer receives the result.
 */
package com.norsavia.nrcar.ui.jizhang.modle;

import rx.Observer;

/**
 * Model contract: start a load and deliver the result to the given Observer.
 */
public interface JizhangLoadData {
    void JizhangLoadData(Observer o);
}
