/*
 * Plain stand-in for Umeng share (com.umeng.socialize): the screens hand it their activity
 * results, which the real SDK reads for shares that return through another app. The stand-in's
 * shares answer by themselves (see ShareAction), so it reads nothing.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
