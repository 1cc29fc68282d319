package com.evnorex.seehouse.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>功能：字符串工具类</p>
 */
public class StringUtil {

    /**
     * null, "" and blank strings count as empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Returns "" for null, otherwise the string itself.
     */
    public static String getEmptyOrSrc(String src) {
        return src == null ? "" : src;
    }

    /**
     * Joins the list with spaces, e.g. ["地铁", "学区"] gives "地铁 学区"; null or empty gives "".
     */
    public static String list2String(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (isNullOrEmpty(item)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Turns a JSON object string such as {"13800000000":"123456"} into a map. The values stay
     * JSON elements, so a string value prints with its quotes ("\"123456\""); callers strip
     * them. null or empty input gives an empty map.
     */
    public static Map<String, Object> toMap(String json) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (isNullOrEmpty(json)) {
            return map;
        }
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
