/*
 * View callback that receives a loaded QiandaoEntity for display.
 */
package com.norsavia.nrcar.ui.qiandao.view;

import com.norsavia.nrcar.entity.qiandao.QiandaoEntity;

public interface QiandaoShow {
    void QiandaoShowData(QiandaoEntity qiandaoEntity);
}
