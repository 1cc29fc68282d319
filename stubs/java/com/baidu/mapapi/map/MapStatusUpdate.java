/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a change of the map status, made by
 * MapStatusUpdateFactory and worked out against the map when applied.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus mStatus;
    private final LatLngBounds mBounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        mStatus = status;
        mBounds = bounds;
    }

    /** The new centre and zoom: those given, or for bounds the centre and zoom that fit them. */
    MapStatus resolve(BaiduMap map) {
        MapStatus current = map.getMapStatus();
        if (mStatus != null) {
            return new MapStatus(mStatus.target != null ? mStatus.target : current.target,
                    mStatus.zoom >= 0 ? mStatus.zoom : current.zoom, null);
        }
        LatLng ne = mBounds.northeast;
        LatLng sw = mBounds.southwest;
        LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        double spanX = Math.abs(Projection.mercatorX(ne.longitude) - Projection.mercatorX(sw.longitude));
        double spanY = Math.abs(Projection.mercatorY(ne.latitude) - Projection.mercatorY(sw.latitude));
        double zoom = Double.MAX_VALUE;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(map.viewWidth() / (Projection.TILE_SIZE * spanX)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(map.viewHeight() / (Projection.TILE_SIZE * spanY)));
        }
        return new MapStatus(centre, zoom == Double.MAX_VALUE ? current.zoom : (float) zoom, null);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
