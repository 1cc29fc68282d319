/*
 * Abstract base that adds markers to a BaiduMap and keeps each one with its options, so they can
 * later be removed together or fitted into view. The constructor registers the instance as the
 * map's marker click listener, leaving click handling to subclasses. markerType holds one of the
 * level constants.
 */
package com.evnorex.seehouse.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖物集合管理
 */

public abstract class MapSearchOverlayManager implements BaiduMap.OnMarkerClickListener,BaiduMap.OnPolylineClickListener {

    public static final int NEW_HOUSE_AREA = 1;//新房区
    public static final int NEW_HOUSE_BUILD = 2;//新房楼盘
    public static final int SECOND_HAND_HOUSE_AREA = 3;//二手房区
    public static final int SECOND_HAND_HOUSE_TRADE = 4;//二手房板块商圈
    public static final int SECOND_HAND_HOUSE_VILLAGE = 5;//二手房小区


    BaiduMap mBaiduMap = null;
    private List<MarkerAndOptions> mList;
    public int markerType;

    public class MarkerAndOptions {
        public OverlayOptions options;
        public Marker overlay;

        public MarkerAndOptions(OverlayOptions options, Marker overlay) {
            this.options = options;
            this.overlay = overlay;
        }
    }

    public MapSearchOverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        mBaiduMap.setOnMarkerClickListener(this);
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    public List<MarkerAndOptions> getList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void clearList(){
        for (int i = 0;i < mList.size();i++){
            // Each marker is removed from the map before the list is emptied, so none are left on
            // the map untracked.
            mList.get(i).overlay.remove();
        }
        mList.clear();
    }

    public BaiduMap getmBaiduMap() {
        return mBaiduMap;
    }

    public void addOverlayToMap(OverlayOptions options) {
        // The options must produce a Marker, such as MarkerOptions, or the cast throws.
        MarkerAndOptions overlay = new MarkerAndOptions(options, (Marker) mBaiduMap.addOverlay(options));
        mList.add(overlay);
    }

    public void zoomToSpan() {
        // With no markers, the map view is left unchanged.
        if (mBaiduMap != null && mList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MarkerAndOptions overlay : mList) {
                // Null entries are skipped by this check.
                if (overlay.overlay instanceof Marker) {
                    builder.include(overlay.overlay.getPosition());
                }
            }
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
