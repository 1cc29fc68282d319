/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.route): not served by any
 * registry; no road network is rebuilt. A driving search answers one route: the straight line from
 * start to end, cut into steps of at most STEP_METERS, each with its haversine length, a duration
 * at CITY_SPEED_METERS_PER_SECOND (30 km/h) and an instruction naming the compass direction and
 * length. The answer goes to the listener as a message posted to the main looper; a search
 * without start or end answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BaiduData;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    static final double STEP_METERS = 1000;
    static final double CITY_SPEED_METERS_PER_SECOND = 30000.0 / 3600;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<DrivingRouteLine> lines = null;
        if (option.mFrom != null && option.mFrom.mLocation != null
                && option.mTo != null && option.mTo.mLocation != null) {
            lines = Collections.singletonList(straightRoute(option.mFrom.mLocation, option.mTo.mLocation));
        }
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** Drops the listener: answers still on their way are not delivered. */
    public void destroy() {
        mListener = null;
    }

    private static DrivingRouteLine straightRoute(LatLng from, LatLng to) {
        double total = BaiduData.distance(from, to);
        int count = Math.max(1, (int) Math.ceil(total / STEP_METERS));
        String direction = DIRECTIONS[(int) Math.round(bearing(from, to) / 45) % 8];
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
        LatLng entrance = from;
        int totalDistance = 0;
        int totalDuration = 0;
        for (int i = 1; i <= count; i++) {
            double f = (double) i / count;
            LatLng exit = i == count ? to : new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                    from.longitude + (to.longitude - from.longitude) * f);
            int distance = (int) Math.round(BaiduData.distance(entrance, exit));
            int duration = (int) Math.round(distance / CITY_SPEED_METERS_PER_SECOND);
            String instructions = "向" + direction + "行驶" + distance + "米" + (i == count ? "，到达终点" : "");
            steps.add(new DrivingRouteLine.DrivingStep(new RouteNode(entrance), new RouteNode(exit),
                    Arrays.asList(entrance, exit), distance, duration, instructions));
            totalDistance += distance;
            totalDuration += duration;
            entrance = exit;
        }
        return new DrivingRouteLine(new RouteNode(from), new RouteNode(to), steps, totalDistance, totalDuration);
    }

    /** Initial compass bearing from one point to another, 0 to 360 degrees clockwise from north. */
    private static double bearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
