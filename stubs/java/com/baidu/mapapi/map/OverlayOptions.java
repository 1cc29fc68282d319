/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): the description of an overlay that
 * BaiduMap.addOverlay puts on the map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
