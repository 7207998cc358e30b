/*
 * Converts between images and Base64 text: photo decodes a file path into a Bitmap, and
 * bitmapToBase64 encodes a Bitmap as JPEG.
 */
package com.norsavia.nrcar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片与 Base64 字符串互转
 */
public class BitmapandBase64 {

    /**
     * 图片压缩成 JPEG 后转 Base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap, such as one from a path that could not be decoded, yields null.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // Base64.DEFAULT inserts line breaks into long output.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 按路径读取图片
     */
    public static Bitmap photo(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
