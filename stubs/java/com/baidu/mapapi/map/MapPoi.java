/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a point of interest of the base
 * map, handed to OnMapClickListener.onMapPoiClick. The stand-in draws no base map, so none is
 * ever made.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
