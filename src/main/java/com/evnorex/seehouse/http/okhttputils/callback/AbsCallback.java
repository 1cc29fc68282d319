/*
 * Base of every callback that BaseRequest drives: subclasses supply parsing and success handling
 * and may hook the other steps. The response passed to onResponse may already be closed by the
 * time it runs on the main thread, so any reading of the body belongs in parseNetworkResponse.
 */
package com.evnorex.seehouse.http.okhttputils.callback;

import android.support.annotation.Nullable;

import com.evnorex.seehouse.http.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调。顺序：onBefore（调用线程，请求发出前）→ parseNetworkResponse（子线程）
 * → onResponse 或 onError → onAfter（均在主线程）
 * @param <T> 解析后的数据类型
 */
public abstract class AbsCallback<T> {

    /** 请求发出前，可修改请求（加请求头、参数） */
    public void onBefore(BaseRequest request) {
    }

    /** 子线程中把响应解析成 T，抛出异常即走 onError */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** 请求成功 */
    public abstract void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response);

    /** 请求失败：网络错误、响应码错误或解析时抛出的异常 */
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        // Subclasses that override onError and call super, as CommonJsonResponseHandler does, keep
        // this stack-trace print.
        if (e != null) e.printStackTrace();
    }

    /** 成功或失败之后都会调用 */
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
    }

    /** 上传文件的进度（主线程），networkSpeed 单位：字节/秒 */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
