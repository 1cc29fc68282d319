/*
 * Declares the strategy that performs an image load, given a context and an ImageLoader passed as
 * its config.
 */
package com.evnorex.seehouse.util.imageloader;

import android.content.Context;

/**
 * ================================================
 * 此类用来定义 {@link ImageLoader} 做图片加载的操作
 *
 * ================================================
 */
public interface BaseImageLoaderStrategy {
    void loadImage(Context context, ImageLoader config);
}
