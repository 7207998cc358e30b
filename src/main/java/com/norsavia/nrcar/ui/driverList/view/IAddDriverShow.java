/*
 * Lets the add-driver presenter hand the server's SuccessData to the view.
 */
package com.norsavia.nrcar.ui.driverList.view;

import com.norsavia.nrcar.entity.SuccessData;

public interface IAddDriverShow {
    void OnAddDriverShow(SuccessData data);
}
