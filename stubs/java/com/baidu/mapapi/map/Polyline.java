/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a line on the map through its
 * points, made by PolylineOptions.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    final List<LatLng> mPoints;
    final int mColor;
    final int mWidth;

    Polyline(List<LatLng> points, int color, int width) {
        mPoints = points;
        mColor = color;
        mWidth = width;
    }
}
