package com.evnorex.seehouse.util;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：起点、终点标记，每一段路的起点一个节点标记（extraInfo "index" 为段的序号，
 * 点击时交给onRouteNodeClick），以及经过所有途经点的路线。
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private static final int COLOR_START = 0xFF27AE60;
    private static final int COLOR_NODE = 0xFF2E7DD7;
    private static final int COLOR_TERMINAL = 0xFFE74C3C;
    private static final int COLOR_LINE = 0xAA2E7DD7;
    private static final int LINE_WIDTH = 10;

    private BaiduMap mBaiduMap;
    private List<Overlay> mOverlayList = new ArrayList<>();
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    public DrivingRouteLine getRouteLine() {
        return mRouteLine;
    }

    /**
     * 先清掉上次画的路线，再画当前路线
     */
    public void addToMap() {
        removeFromMap();
        if (mRouteLine == null) {
            return;
        }
        if (mRouteLine.getStarting() != null) {
            addMarker(mRouteLine.getStarting().getLocation(), COLOR_START);
        }
        List<LatLng> points = new ArrayList<>();
        List<DrivingRouteLine.DrivingStep> steps = mRouteLine.getAllStep();
        if (steps != null) {
            BitmapDescriptor nodeIcon = icon(COLOR_NODE);
            for (int i = 0; i < steps.size(); i++) {
                DrivingRouteLine.DrivingStep step = steps.get(i);
                if (step.getEntrance() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", i);
                    mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions()
                            .position(step.getEntrance().getLocation()).icon(nodeIcon).extraInfo(bundle)));
                }
                if (step.getWayPoints() != null) {
                    for (LatLng point : step.getWayPoints()) {
                        // 相邻两段首尾相接的点只取一次
                        if (points.isEmpty() || !samePoint(points.get(points.size() - 1), point)) {
                            points.add(point);
                        }
                    }
                }
            }
        }
        if (mRouteLine.getTerminal() != null) {
            addMarker(mRouteLine.getTerminal().getLocation(), COLOR_TERMINAL);
        }
        if (points.size() >= 2) {
            mOverlayList.add(mBaiduMap.addOverlay(new PolylineOptions().points(points).color(COLOR_LINE).width(LINE_WIDTH)));
        }
    }

    private void addMarker(LatLng position, int color) {
        mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(position).icon(icon(color))));
    }

    private static BitmapDescriptor icon(int color) {
        return BitmapDescriptorFactory.fromBitmap(PoiOverlay.markerBitmap(color));
    }

    private static boolean samePoint(LatLng a, LatLng b) {
        return a.latitude == b.latitude && a.longitude == b.longitude;
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使整条路线的标记都在视野内；没有路线时不动
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                any = true;
            }
        }
        if (any) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * 点击了路段节点标记，子类处理；返回是否已处理
     */
    public boolean onRouteNodeClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onRouteNodeClick(marker);
    }
}
