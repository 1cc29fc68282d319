/*
 * Plain stand-in for Umeng share (com.umeng.socialize.media): the image of a share, from a bitmap
 * or an address. Kept, not sent anywhere.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private Bitmap mBitmap;
    private String mUrl;

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
