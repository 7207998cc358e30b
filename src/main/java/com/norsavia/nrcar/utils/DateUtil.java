/*
 * Date helper that turns a day string into a Unix timestamp in seconds.
 */
package com.norsavia.nrcar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd" 日期转时间戳（秒）
     */
    public static String dateToStamp1(String date) throws ParseException {
        // The date is parsed as midnight in the device's default time zone, so the result depends
        // on that zone; dividing the milliseconds by 1000 gives seconds.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000);
    }
}
