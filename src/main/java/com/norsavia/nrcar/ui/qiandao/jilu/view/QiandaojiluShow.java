/*
 * View callback that receives a loaded QidadaojiluEntity for display.
 */
package com.norsavia.nrcar.ui.qiandao.jilu.view;

import com.norsavia.nrcar.entity.qiandao.QidadaojiluEntity;

public interface QiandaojiluShow {
    void QiandaojiluShowData(QidadaojiluEntity qidadaojiluEntity);
}
