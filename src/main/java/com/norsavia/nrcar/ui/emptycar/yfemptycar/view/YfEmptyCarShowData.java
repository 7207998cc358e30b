/*
 * Callback through which the presenter hands a loaded FleetEntity to the view.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.view;

import com.norsavia.nrcar.entity.fleet.FleetEntity;

public interface YfEmptyCarShowData {

    void YfEmptyCarShowData(FleetEntity entity);
}
