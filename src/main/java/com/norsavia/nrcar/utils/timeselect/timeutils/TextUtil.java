/*
 * Tells whether a string is null or only whitespace, so " " also counts as empty.
 */
package com.norsavia.nrcar.utils.timeselect.timeutils;

/**
 * 字符串判空：null、空串或只有空白都算空
 */
public class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
