package com.norsavia.nrcar.ui.driverList.view;

import com.norsavia.nrcar.entity.DriverListEntity;

public interface DriverListShow {
    /**
     * Called with the entity from both the list fetch and the delete request, and with an empty
     * entity (rescode 0) when either fails.
     */
    void OnDriverListShow(DriverListEntity data);
}
