/*
 * Loads a network image into an ImageView through xUtils, optionally cropped to a circle, showing
 * the default logo while loading and when loading fails.
 */
package com.norsavia.nrcar.utils;

import android.widget.ImageView;

import com.norsavia.nrcar.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 用 xUtils 加载网络图片
 */
public class xUtilsImageUtils {

    /**
     * isCircluar 为 true 时裁成圆形（头像）
     */
    public static void display(ImageView imageView, String url, boolean isCircluar) {
        ImageOptions options = new ImageOptions.Builder()
                .setCircular(isCircluar)
                .setLoadingDrawableId(R.mipmap.default_logo)
                .setFailureDrawableId(R.mipmap.default_logo)
                .build();
        x.image().bind(imageView, url, options);
    }
}
