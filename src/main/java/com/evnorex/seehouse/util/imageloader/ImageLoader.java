package com.evnorex.seehouse.util.imageloader;

/**
 * The load request a {@link BaseImageLoaderStrategy} carries out. No strategy and no caller
 * in the app sets or reads any field of it yet, so it holds none.
 */
public class ImageLoader {
}
