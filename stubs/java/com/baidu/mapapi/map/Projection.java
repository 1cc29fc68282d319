/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): converts between points on the
 * earth and pixels of the MapView for the current map status, by the Web Mercator projection
 * (256 * 2^zoom pixels round the world, the map centre at the middle of the view).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    static final double TILE_SIZE = 256;

    private final BaiduMap mMap;

    Projection(BaiduMap map) {
        mMap = map;
    }

    public Point toScreenLocation(LatLng point) {
        MapStatus status = mMap.getMapStatus();
        double scale = TILE_SIZE * Math.pow(2, status.zoom);
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * scale;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * scale;
        return new Point(status.targetScreen.x + (int) Math.round(x), status.targetScreen.y + (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = mMap.getMapStatus();
        double scale = TILE_SIZE * Math.pow(2, status.zoom);
        double mx = mercatorX(status.target.longitude) + (point.x - status.targetScreen.x) / scale;
        double my = mercatorY(status.target.latitude) + (point.y - status.targetScreen.y) / scale;
        double lng = mx * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, lng);
    }

    /** Longitude as a fraction of the world's width, 0 at 180°W. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
