/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a view shown above a point of the
 * map, lifted by yOffset pixels. The stand-in map keeps it; it is not drawn.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View mView;
    final LatLng mPosition;
    final int mYOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        mView = view;
        mPosition = position;
        mYOffset = yOffset;
    }
}
