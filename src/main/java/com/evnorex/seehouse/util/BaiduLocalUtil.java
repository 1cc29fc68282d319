/*
 * Wraps a Baidu LocationClient as a lazily created singleton that takes one location fix per
 * startLocal call. startLocal builds a fresh client with high-accuracy, GPS and address options
 * and registers the shared listener. The listener turns the BDLocation into LocationData, passes
 * it to the callback set through setResultCallBack, and then closes the client. Each start
 * therefore delivers at most one result. convert separately maps common coordinates to Baidu
 * coordinates.
 */
package com.evnorex.seehouse.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.LocationData;

/**
 * 百度地图定位工具类
 * startLocal();开始定位,结果通过GetLocationCallBack回调
 * closeLocationClient();停止定位。
 */

public class BaiduLocalUtil {
    private static BaiduLocalUtil local = null;
    private LocationClient mLocationClient;
    /**
     * A single slot: setting a new callback replaces the old one.
     */
    private GetLocationCallBack callback;

    public void setResultCallBack(GetLocationCallBack _callback){
        this.callback = _callback;
    }

    public static BaiduLocalUtil getInstance() {
        if (local == null) {
            local = new BaiduLocalUtil();
        }
        return local;
    }

    /**
     * 百度地图定位监听
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Without a callback, the fix is discarded, but the client is still closed below.
            if (callback!=null) {
                // A missing location or a location without a city is reported as null, so callers
                // must handle null.
                if(bdLocation!=null && bdLocation.getCity()!=null) {
                    LocationData info = new LocationData(
                            bdLocation.getProvince(),
                            bdLocation.getCity(),
                            bdLocation.getDistrict(),
                            bdLocation.getAddrStr(),
                            bdLocation.getLatitude(),
                            bdLocation.getLongitude()
                    );
                    callback.getLocationInfo(info);
                    LogUtil.printLog(info.toString());
                } else {
                    callback.getLocationInfo(null);
                }
            }

            // Closing after the first report is what makes each start a one-shot request.
            closeLocationClient();
        }
    };

    /**
     * 开始定位
     * <p/>
     */
    public void startLocal() {

        // Any earlier client is stopped and unregistered first, so only one client ever feeds the
        // listener.
        closeLocationClient();
        // Uses the application context rather than an activity.
        mLocationClient = new LocationClient(SeeHouseApplication.mContext);     //声明LocationClient类
        mLocationClient.registerLocationListener(locationListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");           //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setAddrType("al");
        option.setIsNeedAddress(true);

        mLocationClient.setLocOption(option);
        mLocationClient.requestLocation();
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public void closeLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * 普通坐标转换为百度坐标
     * @param lat
     * @param lon
     * @return
     */
    public static LatLng convert(Double lat, Double lon) {
        // Converts from the COMMON coordinate type into Baidu's coordinate system, so points line
        // up on a Baidu map.
        CoordinateConverter converter  = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        LatLng sourceLatLng = new LatLng(lat,lon);
        converter.coord(sourceLatLng);
        return converter.convert();
    }
}
