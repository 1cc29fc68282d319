/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search): not served by any registry.
 * Shared parts of the stand-in searches: the places they answer from, read once from a small data
 * file (setting seehouse.baidu.poi_file, a Java system property; default
 * stubs/data/baidu_poi.json, relative to the working directory), and the distance between two
 * points by the haversine formula.
 * File form: {"pois":[{"name":..,"address":..,"lat":..,"lng":..,"tags":["公交",..]},..]}.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BaiduData {

    public static final String POI_FILE_PROPERTY = "seehouse.baidu.poi_file";

    private static final double EARTH_RADIUS_METERS = 6371000;

    /** A place of the data file. */
    public static final class Place {
        public final PoiInfo info;
        public final List<String> tags;

        Place(PoiInfo info, List<String> tags) {
            this.info = info;
            this.tags = tags;
        }

        /** The name or a tag holds the keyword, or the keyword holds a tag. */
        public boolean matches(String keyword) {
            if (keyword == null || keyword.isEmpty() || info.name.contains(keyword)) {
                return true;
            }
            for (String tag : tags) {
                if (tag.contains(keyword) || keyword.contains(tag)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static List<Place> sPlaces;

    private BaiduData() {
    }

    /** The places of the data file; none when the file cannot be read. */
    public static synchronized List<Place> places() {
        if (sPlaces == null) {
            List<Place> places = new ArrayList<>();
            File file = new File(System.getProperty(POI_FILE_PROPERTY, "stubs/data/baidu_poi.json"));
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                JSONArray pois = new JSONObject(text).getJSONArray("pois");
                for (int i = 0; i < pois.length(); i++) {
                    JSONObject poi = pois.getJSONObject(i);
                    PoiInfo info = new PoiInfo();
                    info.name = poi.getString("name");
                    info.address = poi.optString("address");
                    info.location = new LatLng(poi.getDouble("lat"), poi.getDouble("lng"));
                    List<String> tags = new ArrayList<>();
                    JSONArray tagArray = poi.optJSONArray("tags");
                    for (int j = 0; tagArray != null && j < tagArray.length(); j++) {
                        tags.add(tagArray.getString(j));
                    }
                    places.add(new Place(info, tags));
                }
            } catch (Exception e) {
                places.clear();
            }
            sPlaces = Collections.unmodifiableList(places);
        }
        return sPlaces;
    }

    /** Great-circle distance in metres (haversine formula, mean earth radius). */
    public static double distance(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }
}
