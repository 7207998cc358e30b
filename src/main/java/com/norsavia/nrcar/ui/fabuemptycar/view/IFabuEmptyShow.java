/*
 * Callback through which a view receives a SuccessData result to display.
 */
package com.norsavia.nrcar.ui.fabuemptycar.view;

import com.norsavia.nrcar.entity.SuccessData;

public interface IFabuEmptyShow {
    void OnFabuCarShow(SuccessData data);
}
