/*
 * Parses a JSON string into the given class, using a new Gson on each call.
 */
package com.norsavia.nrcar.ui.CitySelect.util;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T getBean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
