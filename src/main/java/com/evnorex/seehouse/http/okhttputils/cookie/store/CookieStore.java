package com.evnorex.seehouse.http.okhttputils.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * <p>描述：定义CookieStore的接口</p>
 * 1.将新网络请求得到的Cookie保存到内存或硬盘 <br>
 * 2.获取当前请求地址的Cookie <br>
 * 3.移除当前请求地址的Cookie <br>
 * 4.移除内存或硬盘中的所有Cookie <br>
 */
public interface CookieStore {

    /** 将Cookie与URI关联保存到内存或磁盘中 */
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /** 加载指定URL中的cookie，如内存中没有，可以从磁盘文件中获取 */
    List<Cookie> loadCookies(HttpUrl url);

    /** 获取所有COOKIE */
    List<Cookie> getAllCookie();

    /** 根据URI删除存在的cookie */
    boolean removeCookies(HttpUrl url);

    /** 根据URI删除指定的cookie */
    boolean removeCookie(HttpUrl url, Cookie cookie);

    /** 删除所有的cookie */
    boolean removeAllCookie();

}
