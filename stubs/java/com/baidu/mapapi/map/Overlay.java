/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): something put on a BaiduMap, with
 * the extra data the app attaches to it.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap mMap;
    Bundle mExtraInfo;

    /** Takes the overlay off its map. */
    public void remove() {
        if (mMap != null) {
            mMap.mOverlays.remove(this);
            mMap = null;
        }
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }
}
