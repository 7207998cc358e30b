/*
 * Callbacks a view implements: one receives the loaded empty-car list, the other a delete result.
 */
package com.norsavia.nrcar.ui.emptyCarList.view;

import com.norsavia.nrcar.entity.EmptyCarListData;
import com.norsavia.nrcar.entity.SuccessData;

public interface EmptyCarListShow {
    void OnEmptyCarListShow(EmptyCarListData data);
    void deleteEmptyCarShow(SuccessData data);
}
