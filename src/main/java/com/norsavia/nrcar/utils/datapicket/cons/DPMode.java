/*
 * Selection mode for DatePicker: SINGLE reports on each tap, and MULTIPLE waits for the confirm
 * button.
 */
package com.norsavia.nrcar.utils.datapicket.cons;

/**
 * 日历选择模式：单选或多选
 */
public enum DPMode {
    SINGLE, MULTIPLE
}
