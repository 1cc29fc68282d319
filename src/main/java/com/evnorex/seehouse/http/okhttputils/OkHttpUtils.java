/*
 * Holds the one shared OkHttpClient and a main-thread Handler that requests and callbacks in this
 * package go through. init must be called with the Application before getContext is used.
 * getInstance builds the client lazily on first use. cancelTag reaches into that client's
 * dispatcher and stops calls by the tag that PostRequest stores on them.
 */
package com.evnorex.seehouse.http.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evnorex.seehouse.http.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：请求在 OkHttp 的线程池里执行，回调通过 getDelivery() 送回主线程
 */
public class OkHttpUtils {

    /**
     * The same value is used for connect, read and write: 60000 ms, so each phase may wait up to
     * 60 seconds.
     */
    public static final int DEFAULT_MILLISECONDS = 60000; //默认的超时时间

    private static OkHttpUtils mInstance;
    private static Application context;

    private Handler mDelivery;
    private OkHttpClient okHttpClient;

    private OkHttpUtils() {
        mDelivery = new Handler(Looper.getMainLooper());
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    /** 必须在 Application 中调用 */
    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("请先在 Application 中调用 OkHttpUtils.init() 初始化");
        return context;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                // Checked again inside the lock so that two threads racing on first use build only
                // one client.
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /** 主线程的 Handler，回调都经由它执行 */
    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** post请求 */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** 根据Tag取消请求，已取消的请求不再回调 */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        // Both queued and running calls are scanned. The result of a cancelled call is then
        // dropped by BaseRequest, which checks isCanceled before any callback runs.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
