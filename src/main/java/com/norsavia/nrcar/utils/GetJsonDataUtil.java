/*
 * Reads an asset file whole and returns it as UTF-8 text, or an empty string when it cannot be
 * opened or read.
 */
package com.norsavia.nrcar.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 目录下的 json 文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // available() is taken as the file size, and a single read fills the buffer.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
