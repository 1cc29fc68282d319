/*
 * Serializes the map to a JSON string with Gson, treating it as a LinkedHashMap.
 */
package com.evnorex.seehouse.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class HashmapUtils {
    public static String hashMapToJson(HashMap map){
        Gson gson = new Gson();
        String str = gson.toJson(map, LinkedHashMap.class);
        return str;
    }
}
