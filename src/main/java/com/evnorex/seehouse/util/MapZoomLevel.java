/*
 * Fixed map zoom levels for the area, trade and village views and the zoom limits.
 */
package com.evnorex.seehouse.util;

/**
 * 地图缩放等级
 */

public class MapZoomLevel {
    //地图缩放等级
    public static final float MIN_ZOOM = 10;
    public static final float AREA_ZOOM = 14;
    public static final float TRADE_ZOOM = 16;
    public static final float VILLAGE_ZOOM = 18;
    public static final float MXA_ZOOM = 20;
}
