package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** Test helper: reads the markers the app put on the stand-in map and taps them as a finger would. */
public final class MapTesting {

    private MapTesting() {
    }

    /** The markers now on the map, in the order they were added. */
    public static List<Marker> markers(MapView view) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : new ArrayList<Overlay>(view.getMap().mOverlays)) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        return markers;
    }

    /** A tap on the marker's icon, just above the point it stands on. */
    public static void tap(MapView view, Marker marker) {
        Point p = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
    }
}
