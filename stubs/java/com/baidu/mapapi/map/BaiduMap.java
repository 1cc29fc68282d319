/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): not served by any registry; the map
 * renderer is not rebuilt. The map keeps what the app sets - its status (centre and zoom, held in
 * the zoom range set), overlays, info window, my-location data and listeners - and answers from
 * it: a status change is applied at once and reported to the status listener (start, change,
 * finish) as a message posted to the main looper, like the end of an animation; the projection
 * maps points to pixels of the MapView (see Projection); the loaded callback is called once the
 * MapView is first laid out; a tap on the MapView at a marker calls the marker listener, elsewhere
 * the map click listener. Until the app sets a status the centre is 0,0 at zoom 12.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    /** Half the side of the square a tap hits on a marker without an icon, in pixels. */
    private static final int TAP_SLOP = 20;

    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    final List<Overlay> mOverlays = new ArrayList<>();
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 12;
    private float mMaxZoom = 21;
    private float mMinZoom = 3;
    private boolean mLoaded;
    private OnMapClickListener mMapClickListener;
    private OnMapLoadedCallback mMapLoadedCallback;
    private OnMapStatusChangeListener mMapStatusChangeListener;
    private OnMarkerClickListener mMarkerClickListener;
    private InfoWindow mInfoWindow;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;

    BaiduMap(MapView view) {
        mView = view;
    }

    /** The current status; its screen centre is the middle of the MapView. */
    public MapStatus getMapStatus() {
        return new MapStatus(mTarget, mZoom, new Point(viewWidth() / 2, viewHeight() / 2));
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        mMaxZoom = max;
        mMinZoom = min;
        mZoom = clampZoom(mZoom);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Puts the overlay the options describe on the map and hands it back. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        mInfoWindow = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    private void changeStatus(MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        MapStatus next = update.resolve(this);
        mTarget = next.target;
        mZoom = clampZoom(next.zoom);
        final MapStatus after = getMapStatus();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = mMapStatusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(before);
                    listener.onMapStatusChange(after);
                    listener.onMapStatusChangeFinish(after);
                }
            }
        });
    }

    private float clampZoom(float zoom) {
        return Math.max(mMinZoom, Math.min(mMaxZoom, zoom));
    }

    int viewWidth() {
        int width = mView.getWidth();
        return width > 0 ? width : mView.getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        int height = mView.getHeight();
        return height > 0 ? height : mView.getResources().getDisplayMetrics().heightPixels;
    }

    /** Called by the MapView when it is first laid out. */
    void onLoaded() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMapLoadedCallback != null) {
                    mMapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    /**
     * A tap on the MapView at x, y: the topmost marker whose icon (standing on its position) holds
     * the point goes to the marker listener; a tap beside every marker goes to the map listener.
     */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        for (int i = mOverlays.size() - 1; i >= 0; i--) {
            if (!(mOverlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) mOverlays.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            Rect hit;
            if (marker.mIcon != null && marker.mIcon.mBitmap != null) {
                int w = marker.mIcon.mBitmap.getWidth();
                int h = marker.mIcon.mBitmap.getHeight();
                hit = new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
            } else {
                hit = new Rect(p.x - TAP_SLOP, p.y - TAP_SLOP, p.x + TAP_SLOP, p.y + TAP_SLOP);
            }
            if (hit.contains(x, y)) {
                if (mMarkerClickListener != null) {
                    mMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }
}
