/*
 * Declares the view callback that receives a loaded FleetEntity for display.
 */
package com.norsavia.nrcar.ui.emptycar.view;

import com.norsavia.nrcar.entity.fleet.FleetEntity;

public interface EmptyCarShowData {
    void EmptyCarShowData(FleetEntity fleetEntity);
}
