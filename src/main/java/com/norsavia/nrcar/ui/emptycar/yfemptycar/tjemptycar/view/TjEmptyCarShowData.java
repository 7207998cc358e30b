/*
 * Callback through which the presenter hands a loaded TjEmptycarEntity to the view.
 */
package com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.view;

import com.norsavia.nrcar.entity.tjempty.TjEmptycarEntity;

public interface TjEmptyCarShowData {

    void TjEmptyCarShowData(TjEmptycarEntity entity);
}
