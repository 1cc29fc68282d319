/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a line on the map. The app only
 * names the type (in a click listener); nothing makes one yet.
 */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline() {
    }
}
