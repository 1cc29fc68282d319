/*
 * Matches a city name against the city list cached on disk under DiskLruCacheTags.indexCityList.
 * The match is exposed as an RxJava Observable whose work runs on the computation scheduler and is
 * delivered on the main thread. It emits the first cached entry whose name prefix-matches. It
 * emits null when there is no cache, the cache is empty or nothing matches.
 */
package com.evnorex.seehouse.util;

import android.text.TextUtils;

import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.CityListEntity;
import com.google.gson.Gson;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <p>功能：城市切换工具类</p>
 */
public class CitySwitchUtil {

    /**
     * Replaced with a new helper on every lookup.
     */
    private DiskLruCacheHelper diskLruCacheHelper;
    private static CitySwitchUtil INSTANCE;

    private CitySwitchUtil(){

    }
    public static  CitySwitchUtil  getInstance(){
        if(INSTANCE ==null){
            INSTANCE = new CitySwitchUtil();
        }
        return INSTANCE;
    }


    /**
     * The mapping function runs only when the Observable is subscribed, and it reruns on each
     * subscription.
     */
    public Observable<CityListEntity.DataEntity> isNeedSwitchCity(String cityName){
        return Observable.just(cityName).map(new Func1<String, CityListEntity.DataEntity>() {
            @Override
            public CityListEntity.DataEntity call(String s) {
                CityListEntity.DataEntity result = null;
                try {
                    // If construction throws, the field keeps its previous value, which is null on
                    // first use, and the null check below then skips the lookup.
                    diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.getApp());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String json = diskLruCacheHelper == null ? null : diskLruCacheHelper.getAsString(DiskLruCacheTags.indexCityList);
                if(!TextUtils.isEmpty(json)){
                    Gson gson= new Gson();
                    CityListEntity cityListEntity = gson.fromJson(json,CityListEntity.class);
                    for(CityListEntity.DataEntity cityEntity :cityListEntity.getData()){
                        // The first matching entry wins, so list order decides between overlapping
                        // names.
                        if(isCityEqual(s,cityEntity.getCityname())){
                            result = cityEntity;
                            break;
                        }
                    }
                }
                return result;
            }
        }).subscribeOn(Schedulers.computation()).unsubscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two names match when either one starts with the other. For example, 杭州市 and 杭州 match, while
     * an empty or null name never does.
     */
    public boolean isCityEqual(String provinceName,String cityName){
        boolean flag = false;
        if(!TextUtils.isEmpty(provinceName)&&!TextUtils.isEmpty(cityName)){
            if(provinceName.startsWith(cityName)||cityName.startsWith(provinceName)){
                flag = true;
            }
        }
        return flag;
    }

}
