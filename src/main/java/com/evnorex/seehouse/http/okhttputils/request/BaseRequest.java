/*
 * Builds and runs one asynchronous request. Tag, headers and params are gathered through chained
 * calls; execute then lets the callback adjust them, asks the subclass for a body and an okhttp
 * Request, and enqueues the request on the shared client. Every outcome goes through
 * sendSuccessResultCallback or sendFailResultCallback, which post to the main-thread Handler and
 * drop the result if the call was cancelled. Requests with file parameters are wrapped in
 * ProgressRequestBody so the callback also receives upProgress reports.
 */
package com.evnorex.seehouse.http.okhttputils.request;

import android.os.SystemClock;

import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.callback.AbsCallback;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 所有请求的基类：链式设置 tag、请求头、参数，execute 时异步执行并把结果交给回调
 * @param <R> 具体的请求类型，链式方法返回它
 */
public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    /**
     * Set as the okhttp request tag; OkHttpUtils.cancelTag finds calls by comparing this value
     * with equals.
     */
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        // The unchecked cast to R lets chained calls keep the subclass type, so
        // PostRequest.tag(...).mediaType(...) compiles.
        return (R) this;
    }

    /** 添加请求头，值为 null 时不添加 */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** 根据参数生成请求体 */
    protected abstract RequestBody generateRequestBody();

    /** 根据请求体生成 okhttp 的请求 */
    protected abstract Request generateRequest(RequestBody requestBody);

    /** 异步执行：onBefore 在当前线程调用，其余回调在主线程 */
    public <T> void execute(final AbsCallback<T> callback) {
        // Runs first, on the caller's thread, so any headers or params the callback adds here end
        // up in the body and request built below.
        callback.onBefore(this);

        RequestBody requestBody = generateRequestBody();
        // Only uploads that carry files are wrapped, so upProgress never fires for plain form or
        // JSON posts.
        if (!params.fileParamsMap.isEmpty()) {
            requestBody = new ProgressRequestBody(requestBody, callback);
        }
        Request request = generateRequest(requestBody);
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures arrive here, and so does the IOException a cancelled call
                // raises; the isCanceled check in sendFailResultCallback filters out the latter.
                sendFailResultCallback(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int responseCode = response.code();
                    // Any code outside 2xx counts as a failure before parsing, so a 404 or 500
                    // reaches onError as an IllegalStateException carrying the code.
                    if (responseCode < 200 || responseCode >= 300) {
                        sendFailResultCallback(call, response, new IllegalStateException("服务器数据异常! 响应码：" + responseCode), callback);
                        return;
                    }
                    // Parsing runs on okhttp's worker thread, and any exception it throws becomes
                    // onError instead of escaping.
                    T data = callback.parseNetworkResponse(response);
                    sendSuccessResultCallback(data, call, response, callback);
                } catch (Exception e) {
                    sendFailResultCallback(call, response, e, callback);
                } finally {
                    // The response is closed on every path once parsing is done, so the body must
                    // be read inside parseNetworkResponse.
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailResultCallback(final Call call, final Response response, final Exception e, final AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onError(false, call, response, e);
                // onAfter always follows onError, with t null, so cleanup such as DialogCallback's
                // dismiss covers both outcomes of an uncancelled call.
                callback.onAfter(false, null, call, response, e);
            }
        });
    }

    private <T> void sendSuccessResultCallback(final T t, final Call call, final Response response, final AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onResponse(false, t, call.request(), response);
                callback.onAfter(false, t, call, response, null);
            }
        });
    }

    /**
     * 包装上传的请求体，写出时把进度（最多每 100 毫秒一次，以及结束时）送到主线程的 upProgress
     */
    private static class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // contentLength may be -1 when the length is unknown; progress then stays 0 and the
            // end-of-body check below never matches.
            final long totalSize = contentLength();
            final long startTime = SystemClock.elapsedRealtime();
            Sink countingSink = new ForwardingSink(sink) {
                long currentSize = 0;
                long lastReportTime = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    currentSize += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    // Reports are throttled to one per 100 ms, plus the write that brings the
                    // count to totalSize, so the last update shows the full size.
                    if (now - lastReportTime >= 100 || currentSize == totalSize) {
                        lastReportTime = now;
                        // Copied into a final because currentSize keeps changing before the posted
                        // runnable runs.
                        final long size = currentSize;
                        // Average bytes per second since writeTo began; Math.max avoids dividing
                        // by zero in the first millisecond. For example, 500000 bytes after 2000
                        // ms gives 250000.
                        final long speed = size * 1000 / Math.max(1, now - startTime);
                        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                // A fraction from 0 to 1, so 250000 of 1000000 bytes gives 0.25.
                                callback.upProgress(size, totalSize, totalSize > 0 ? size * 1.0f / totalSize : 0, speed);
                            }
                        });
                    }
                }
            };
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            delegate.writeTo(bufferedSink);
            // The flush pushes the last buffered bytes through the counting sink, so the final
            // report and the real write both happen before writeTo returns.
            bufferedSink.flush();
        }
    }
}
