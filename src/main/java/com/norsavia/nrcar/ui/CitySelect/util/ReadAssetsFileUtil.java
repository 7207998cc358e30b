/*
 * Returns the text of an assets file by passing the call to a new GetJsonDataUtil each time.
 */
package com.norsavia.nrcar.ui.CitySelect.util;

import android.content.Context;

import com.norsavia.nrcar.utils.GetJsonDataUtil;

/**
 * 读取 assets 下的文件内容
 */
public class ReadAssetsFileUtil {

    public static String getJson(Context context, String fileName) {
        return new GetJsonDataUtil().getJson(context, fileName);
    }
}
