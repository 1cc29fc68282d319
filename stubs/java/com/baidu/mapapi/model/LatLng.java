/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): not served by any registry.
 * A geographic point, latitude and longitude in degrees.
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
