/*
 * Sends a form post through OkHttpUtils, tagged with the caller's context so that calcelRequests
 * can later cancel the queued and running calls that context started, and hands the outcome to the
 * given handler.
 */
package com.evnorex.seehouse.http;

import android.content.Context;

import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;

import java.util.Map;

/**
 * 旧的请求入口，走 OkHttpUtils：以 context 为 tag 发 post 请求
 */
public class CommonClient {

    public static void post(Context context, String url, Map<String, Object> params, CommonJsonResponseHandler handler) {
        PostRequest request = OkHttpUtils.post(url).tag(context);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Entries with null values are dropped; the others are sent as their
                // String.valueOf text, so Integer 3 goes as "3".
                if (entry.getValue() != null) {
                    request.params(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        request.execute(handler);
    }

    /** 取消 context 发出的请求 */
    public static void calcelRequests(Context context, boolean mayInterruptIfRunning) {
        OkHttpUtils.getInstance().cancelTag(context);
    }
}
