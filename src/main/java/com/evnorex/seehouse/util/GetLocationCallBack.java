/*
 * BaiduLocalUtil reports each fix here, passing null when unusable.
 */
package com.evnorex.seehouse.util;

import com.evnorex.seehouse.entity.LocationData;

public interface GetLocationCallBack {
    void getLocationInfo(LocationData locationData);
}
