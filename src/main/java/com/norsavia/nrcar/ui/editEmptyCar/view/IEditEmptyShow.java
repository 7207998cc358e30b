/*
 * View callback that receives the server reply after an empty-car edit is saved.
 */
package com.norsavia.nrcar.ui.editEmptyCar.view;

import com.norsavia.nrcar.entity.SuccessData;

public interface IEditEmptyShow {
    void OnEditCarShow(SuccessData s);
}
