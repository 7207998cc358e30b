/*
 * Converts Chinese text to lowercase ASCII pinyin with the ICU transliterator, which is built on
 * first use and then shared.
 */
package com.norsavia.nrcar.ui.CitySelect.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无空格），如 "北京" → "beijing"
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    /**
     * synchronized guards both the lazy creation and the use of the one shared transliterator.
     */
    public static synchronized String getPinYin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        // Strips the spaces the transliterator puts between syllables.
        return transliterator.transliterate(text).replace(" ", "");
    }
}
