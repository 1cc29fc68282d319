/*
 * Turns a list of items into markers on a Baidu map through a MapSearchOverlayManager, reusing
 * markers already shown where it can. Subclasses supply each item's marker view, position and a
 * comparison with an existing marker. notifyDataSetChanged optionally drops off-screen items and
 * markers, matches existing markers to items, removes unmatched markers, then builds markers for
 * the items left over. Items consumed by a match are removed from the adapter's own list.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.fragment.SecondHandHouseMapSearchFragment;
import com.evnorex.seehouse.util.FileUtil;
import com.evnorex.seehouse.util.MapSearchOverlayManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseMapAdapter<T> {
    /**
     * Kind of marker this adapter produces; when it differs from the manager's, the manager's list
     * is cleared before any reuse is tried.
     */
    int markerType;
    protected boolean isNeedPointInBound;

    private List<T> mList;
    protected LayoutInflater mInflater;
    protected MapSearchOverlayManager overlayManager;

    public BaseMapAdapter(Context context, MapSearchOverlayManager overlayManager) {
        this.mInflater = LayoutInflater.from(context);
        this.overlayManager = overlayManager;
    }

    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public T getItem(int position) {
        return getCount() != 0 ? mList.get(position) : null;
    }

    public abstract View getView(int position);

    /**
     * 获取此项对应地图标记的位置，因为用到地图API，需要在子类重写
     */
    public abstract LatLng getItemPoint(int position);

    /**
     * Result code read by notifyDataSetChanged: 3 reuses the marker with a refreshed icon and
     * extra info, 2 keeps it unchanged, 0 or any other value means no match.
     */
    public abstract int compareOverlay(MapSearchOverlayManager.MarkerAndOptions markerAndOptions, int position);

    /**
     * 将可视范围外的数据项和地图上的Marker删除
     */
    public void needPointInBound() {
        for (int i = mList.size() - 1; i >= 0; i--)
            if (!isInBound(getItemPoint(i))) mList.remove(i);

        List<MapSearchOverlayManager.MarkerAndOptions> markerAndOptionsList = overlayManager.getList();
        for (int i = markerAndOptionsList.size() - 1; i >= 0; i--) {
            if (!isInBound(markerAndOptionsList.get(i).overlay.getPosition())){
                markerAndOptionsList.get(i).overlay.remove();
                markerAndOptionsList.remove(i);
            }
        }
    }

    /**
     * 用新数据替换List的内容并刷新地图
     */
    public void appendToList(List<T> list) {
        if (mList == null) mList = new ArrayList<>();
        // Clears before adding, so the argument replaces the old contents; a null argument throws
        // from addAll.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Switching marker type drops the manager's list so markers of the old type are never
        // matched against the new items.
        if (markerType != overlayManager.markerType)
        {
            overlayManager.markerType = markerType;
            overlayManager.clearList();
        }

        if (isNeedPointInBound) {
            needPointInBound();
        }

        //如果地图上已经有overlay，则更改覆盖物而不是重新创建
        List<MapSearchOverlayManager.MarkerAndOptions> markerAndOptionsList = overlayManager.getList();
        // Each existing marker is compared with every remaining item. Example: markers A and B,
        // items x and y; if A matches y with code 2, y is removed, B matches nothing and leaves
        // the map, and only x gets a new marker.
        for (int i = markerAndOptionsList.size() - 1; i >= 0; i--) {
            boolean isRemove = true;
            for (int j = getCount() - 1; j >= 0; j--) {
                switch (compareOverlay(markerAndOptionsList.get(i), j)){
                    // Falls through into case 2, so a refreshed marker is likewise kept and its
                    // item consumed.
                    case 3:
                        View view = getView(j);
                        markerAndOptionsList.get(i).overlay.setIcon(getBitmapDescriptot(view));
                        markerAndOptionsList.get(i).overlay.setExtraInfo(getExtraInfoBundle((Parcelable) getItem(j)));
                    case 2:
                        isRemove = false;
                        mList.remove(j);
                    break;
                    case 0:
                    break;
                }
            }
            if (isRemove) {
                markerAndOptionsList.get(i).overlay.remove();
                markerAndOptionsList.remove(i);
            }
        }

        // 多线程，在onNext()方法中更新地图
        for (int i = 0; i < mList.size(); i++) {
            View view = getView(i);
            // The item's point and data are read here on the main thread, so the background
            // mapping does not look them up by index.
            final LatLng point = getItemPoint(i);
            final Parcelable item = (Parcelable) getItem(i);
            Observable.just(view)
                    .map(new Func1<View, MarkerOptions>() {
                        @Override
                        public MarkerOptions call(View view) {
                            MarkerOptions option = new MarkerOptions().position(point)
                                    .icon(getBitmapDescriptot(view));
                            option.perspective(true);
                            option.extraInfo(getExtraInfoBundle(item));
                            return option;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MarkerOptions>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(MarkerOptions markerOptions) {
                            overlayManager.addOverlayToMap(markerOptions);
                        }
                    });
        }
    }

    public BitmapDescriptor getBitmapDescriptot(View view) {
        Bitmap bitmap = FileUtil.getViewBitmap(view);
        BitmapDescriptor bt = BitmapDescriptorFactory.fromBitmap(bitmap);
        // The source bitmap is recycled right after the descriptor is made and must not be used
        // again.
        bitmap.recycle();
        return bt;
    }

    public Bundle getExtraInfoBundle(Parcelable info) {
        Bundle extraInfo = new Bundle();
        // Keyed by JsonTags.type, so code reading a marker's extra info must use the same key.
        extraInfo.putParcelable(JsonTags.type, info);
        return extraInfo;
    }

    public boolean isInBound(LatLng point) {
        // Accepts the point only inside the screen width and between radiogroupBottomY and the
        // screen height. Example: width 1080, height 1920, radiogroupBottomY 300: pixel (500, 200)
        // is out, (500, 800) is in.
        Point mPoint = overlayManager.getmBaiduMap().getProjection().toScreenLocation(point);
        return mPoint.x >= 0 && mPoint.x <= SeeHouseApplication.mScreenWidth &&
                mPoint.y >= SecondHandHouseMapSearchFragment.radiogroupBottomY &&
                mPoint.y <= SeeHouseApplication.mScreenHeight;
    }
}
