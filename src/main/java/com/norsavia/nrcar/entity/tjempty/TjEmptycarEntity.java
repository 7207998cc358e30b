/*
 * Holds only the message string from the add-empty-car-date reply.
 */
package com.norsavia.nrcar.entity.tjempty;

/**
 * 添加空车日期的回复（wx app_cdkongche_insert）
 */
public class TjEmptycarEntity {
    private String resmsg;

    public String getResmsg() {
        return resmsg;
    }
}
