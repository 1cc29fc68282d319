/*
 * Collects the text and file parameters that PostRequest turns into a body. Any file entry
 * switches the request to multipart with upload progress reporting.
 */
package com.evnorex.seehouse.http.okhttputils.model;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 请求参数：普通参数与文件参数，按加入顺序保存；值为 null 的参数不发送
 */
public class HttpParams implements Serializable {

    /** 普通的键值对参数 */
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<String, String>();

    /** 文件的键值对参数 */
    public LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<String, File>();

    /**
     * Merges another set in. A key already present takes the new value but keeps its first
     * position, so a=1 followed by a=2 sends a=2 in a's original slot.
     */
    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.put(key, file);
        }
    }
}
