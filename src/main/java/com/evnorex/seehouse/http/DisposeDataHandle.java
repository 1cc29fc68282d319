package com.evnorex.seehouse.http;

/**
 * CommonClient 请求的结果回调（主线程）：成功时为解析后的对象（未指定类型时为响应的 json 字符串），
 * 失败时为异常
 */
public interface DisposeDataHandle {

    void onSuccess(Object responseObj);

    void onFailure(Object reasonObj);
}
