/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): makes overlay images.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** Keeps a copy of the bitmap, so the caller may recycle its own. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return new BitmapDescriptor(bitmap.copy(config, false));
    }
}
