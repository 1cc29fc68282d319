package com.evnorex.seehouse.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边POI覆盖物：把一次POI检索的结果（最多MAX_POI_SIZE个）画成地图上的标记，
 * 标记的颜色随当前分类（currentPos，周边分类按钮的序号）变化；
 * 每个标记带着它在结果中的序号（extraInfo "index"），点击标记时交给onPoiClick。
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private static final int MAX_POI_SIZE = 10;
    /** 标记大小（像素） */
    private static final int MARKER_SIZE = 36;
    /** 每个分类一种颜色：公交、地铁、学校、医院、银行、商场、楼盘 */
    private static final int[] MARKER_COLORS = {
            0xFF2E7DD7, 0xFF8E44AD, 0xFF27AE60, 0xFFE74C3C, 0xFFF39C12, 0xFFE91E8C, 0xFF16A5A5};

    private BaiduMap mBaiduMap;
    private List<Overlay> mOverlayList = new ArrayList<>();
    private PoiResult mPoiResult;
    private int currentPos;

    public PoiOverlay(BaiduMap baiduMap, int currentPos) {
        mBaiduMap = baiduMap;
        this.currentPos = currentPos;
    }

    /**
     * 当前分类的序号，决定下次addToMap画的标记颜色
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    /**
     * 先清掉上次画的标记，再画当前结果
     */
    public void addToMap() {
        removeFromMap();
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return;
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(markerBitmap(MARKER_COLORS[currentPos % MARKER_COLORS.length]));
        List<PoiInfo> pois = mPoiResult.getAllPoi();
        for (int i = 0; i < pois.size() && i < MAX_POI_SIZE; i++) {
            if (pois.get(i).location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            MarkerOptions options = new MarkerOptions().position(pois.get(i).location).icon(icon).extraInfo(bundle);
            mOverlayList.add(mBaiduMap.addOverlay(options));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使所有标记都在视野内；没有标记时不动
     */
    public void zoomToSpan() {
        if (mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 点击了结果中第index个POI的标记，子类处理；返回是否已处理
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt("index"));
    }

    /**
     * 一个实心圆点做标记
     */
    static Bitmap markerBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(MARKER_SIZE, MARKER_SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(MARKER_SIZE / 2f, MARKER_SIZE / 2f, MARKER_SIZE / 2f, paint);
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawCircle(MARKER_SIZE / 2f, MARKER_SIZE / 2f, MARKER_SIZE / 6f, paint);
        return bitmap;
    }
}
