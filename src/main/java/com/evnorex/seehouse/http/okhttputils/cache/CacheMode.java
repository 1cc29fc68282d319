package com.evnorex.seehouse.http.okhttputils.cache;

/**
 * 数据缓存模式<br>
 */
public enum CacheMode {
    /** 按照Header的缓存逻辑来 */
    DEFAULT,
    /** 请求失败，读取缓存 */
    REQUEST_FAILED_READ_CACHE,
    /** 优先使用缓存，如果缓存不存在，就请求网络数据 */
    IF_NONE_CACHE_REQUEST,
    /** 先使用缓存，然后请求网络 */
    FIRST_CACHE_THEN_REQUEST

}
