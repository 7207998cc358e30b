/*
 * Callback through which a JizhangEntity result is handed to the view for display.
 */
package com.norsavia.nrcar.ui.jizhang.view;

import com.norsavia.nrcar.entity.jizhangentity.JizhangEntity;

public interface JizhangShowData {
    void JizhangShowData(JizhangEntity jizhangEntity);
}
