/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): not served by any
 * registry. A nearby search answers from the places of the stand-in data file (see
 * core/BaiduData): those matching the keyword within the radius of the centre (haversine
 * distance), nearest first, the page asked for. The answer goes to the listener as a message
 * posted to the main looper; an empty page answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.BaiduData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<BaiduData.Place> found = new ArrayList<>();
        final List<Double> distances = new ArrayList<>();
        if (option.mLocation != null) {
            for (BaiduData.Place place : BaiduData.places()) {
                double distance = BaiduData.distance(option.mLocation, place.info.location);
                if (distance <= option.mRadius && place.matches(option.mKeyword)) {
                    found.add(place);
                    distances.add(distance);
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(distances.get(a), distances.get(b));
            }
        });
        List<PoiInfo> page = new ArrayList<>();
        int from = option.mPageNum * option.mPageCapacity;
        for (int i = from; i < order.size() && i < from + option.mPageCapacity; i++) {
            page.add(found.get(order.get(i)).info);
        }
        final PoiResult result = new PoiResult(page);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Drops the listener: answers still on their way are not delivered. */
    public void destroy() {
        mListener = null;
    }
}
