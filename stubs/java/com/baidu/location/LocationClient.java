/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location): not served by any registry; the
 * device's positioning is not rebuilt. Once started, the client answers its registered listeners
 * (on the main looper, as a posted message) with one location made from settings:
 *   seehouse.location.lat   latitude   (default 32.0603)
 *   seehouse.location.lng   longitude  (default 118.7969)
 *   seehouse.location.city  city name  (default 南京)
 * (Java system properties). The address is the city name; province and district are not known to
 * the stand-in (null). Each start() and each requestLocation() while started gives one answer.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LAT_PROPERTY = "seehouse.location.lat";
    public static final String LNG_PROPERTY = "seehouse.location.lng";
    public static final String CITY_PROPERTY = "seehouse.location.city";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        postLocation();
    }

    public void stop() {
        mStarted = false;
    }

    public void requestLocation() {
        if (mStarted) {
            postLocation();
        }
    }

    private void postLocation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentLocation() {
        double lat = Double.parseDouble(System.getProperty(LAT_PROPERTY, "32.0603"));
        double lng = Double.parseDouble(System.getProperty(LNG_PROPERTY, "118.7969"));
        if (!mOption.isNeedAddress) {
            return new BDLocation(lat, lng, null, null, null, null);
        }
        String city = System.getProperty(CITY_PROPERTY, "南京");
        return new BDLocation(lat, lng, null, city, null, city);
    }
}
