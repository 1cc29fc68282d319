/*
 * Holds process-wide mutable state and builds the server addresses from UrlConstants.BASE_APP_URL.
 * getIp is worked out once, when the class loads, and SeeHouseApplication reassigns it when the
 * base URL is overridden.
 */
package com.evnorex.seehouse.app;

import android.os.Environment;

/**
 * 全局的地址与运行时状态
 */
public class App {

    /** 网络是否连接，由 receiver/NetState 随网络广播更新 */
    public static boolean isNetworkConnected = true;

    /** 搜索框的默认提示，首页数据返回后由 HomeFragment 更新 */
    public static String searchDefault = "请输入楼盘名或地址";

    /** 最近一次检查更新的结果，设置页显示 */
    public static String appUpdate = "";

    /** 保存图片（下载、头像裁剪）的目录，以 "/" 结尾 */
    public static String IMG_UPLOAD_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/seehouse/image/";

    /** 服务器根地址（BASE_APP_URL 去掉最后一段路径），以 "/" 结尾 */
    public static String getIp = ipOf(UrlConstants.BASE_APP_URL);

    /** 接口公共地址 */
    public static String getCommonAddress() {
        return UrlConstants.BASE_APP_URL + "/";
    }

    /** 服务器 Other 模块的地址（短信、广告、利率等） */
    public static String getOtherAddress() {
        return getIp + "index.php/Other/";
    }

    /** "http://host:port/brkf" -> "http://host:port/" */
    static String ipOf(String baseAppUrl) {
        // Keeps everything up to and including the last '/'. A URL without any '/' gives
        // lastIndexOf -1, so the result is the empty string.
        return baseAppUrl.substring(0, baseAppUrl.lastIndexOf('/') + 1);
    }
}
