/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.utils): not served by any registry.
 * The real converter shifts common (GCJ-02) coordinates into Baidu's own system; this stand-in
 * has no second coordinate system (its map and location work in one), so convert() passes the
 * coordinate through unchanged.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        COMMON
    }

    private CoordType mFrom;
    private LatLng mSource;

    public CoordinateConverter from(CoordType from) {
        mFrom = from;
        return this;
    }

    public CoordinateConverter coord(LatLng source) {
        mSource = source;
        return this;
    }

    public LatLng convert() {
        return mSource;
    }
}
