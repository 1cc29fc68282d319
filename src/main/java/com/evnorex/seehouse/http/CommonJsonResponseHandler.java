/*
 * Adapts the DisposeDataHandle interface to the JsonCallback chain: the parsed result or the
 * failure, which BaseRequest posts to the main thread, is passed straight on to the handle.
 */
package com.evnorex.seehouse.http;

import android.support.annotation.Nullable;

import com.evnorex.seehouse.http.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * CommonClient 的响应处理：与 JsonCallback 相同（先解密再解析），结果交给 DisposeDataHandle；
 * 不指定解析类型时得到解密后的 json 字符串
 */
public class CommonJsonResponseHandler extends JsonCallback<Object> {

    private DisposeDataHandle handle;

    public CommonJsonResponseHandler(DisposeDataHandle handle) {
        this(handle, String.class);
    }

    @SuppressWarnings("unchecked")
    public CommonJsonResponseHandler(DisposeDataHandle handle, Class<?> clazz) {
        // The cast only satisfies the generic parent; the class given here decides the type the
        // parent parses into.
        super((Class<Object>) clazz);
        this.handle = handle;
    }

    @Override
    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
        handle.onSuccess(o);
    }

    @Override
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        // The parent's error handling runs before the handle hears of the failure.
        super.onError(isFromCache, call, response, e);
        handle.onFailure(e);
    }
}
