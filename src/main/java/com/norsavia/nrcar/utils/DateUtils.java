/*
 * Delegates to DateUtil.dateToStamp1, so both classes return the same string and throw the same
 * ParseException.
 */
package com.norsavia.nrcar.utils;

import java.text.ParseException;

/**
 * 日期工具（线路包车列表用）
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd" 日期转时间戳（秒）
     */
    public static String dateToStamp1(String date) throws ParseException {
        return DateUtil.dateToStamp1(date);
    }
}
