/*
 * Runs once per process at startup. It publishes the application, its Context and the screen size
 * through static fields, lets a system property replace the server base URL, initialises
 * OkHttpUtils, and hooks activity lifecycle events into AppManager's stack. The URL override must
 * come before any request is built, since App.getCommonAddress and getOtherAddress read
 * UrlConstants.BASE_APP_URL and App.getIp each time they are called.
 */
package com.evnorex.seehouse.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;

/**
 * 应用入口：保存全局 Context 与屏幕尺寸，初始化网络请求，登记 Activity 栈
 */
public class SeeHouseApplication extends Application {

    /** 服务器地址的设置项，例如 http://127.0.0.1:8080/brkf */
    public static final String BASE_URL_PROPERTY = "seehouse.base_url";

    private static SeeHouseApplication app;
    public static Context mContext;
    public static int mScreenWidth;
    public static int mScreenHeight;

    public static SeeHouseApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = getApplicationContext();

        // Pixel size at startup in the current orientation; nothing here refreshes it later.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // A missing or empty property keeps the built-in URL.
        if (!TextUtils.isEmpty(baseUrl)) {
            UrlConstants.BASE_APP_URL = baseUrl;
            // getIp was worked out from the default URL when App loaded, so it must be derived
            // again here, or getOtherAddress would keep the old host.
            App.getIp = App.ipOf(baseUrl);
        }

        OkHttpUtils.init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
