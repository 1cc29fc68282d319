package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend replacement: reading the records of the data (JSON objects) and the request's city,
 * shared by the endpoint classes.
 */
public class Records {

    private Records() {
    }

    /** The city of a call: the cityid header CommonCallback sends ("" without one). */
    public static String city(BackendRequest request) {
        String city = request.header("cityid");
        return city == null ? "" : city;
    }

    /** A field as text: "" when the record or the field is missing or null. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A number from text: 0 when empty or not a number. */
    public static double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The texts of an array field (none when the record lacks it). */
    public static List<String> strings(JsonObject record, String field) {
        List<String> list = new ArrayList<String>();
        if (record.has(field)) {
            for (JsonElement element : record.getAsJsonArray(field)) list.add(element.getAsString());
        }
        return list;
    }

    /** The first record of the array that has the field, equal to value; or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** How many records of the array have the field, equal to value. */
    public static int count(JsonArray array, String field, String value) {
        int count = 0;
        for (JsonElement element : array) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                count++;
            }
        }
        return count;
    }

    /** The records whose field reads as value (a missing field reads as ""). */
    public static List<JsonObject> byField(Iterable<? extends JsonElement> records, String field, String value) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : records) {
            if (value.equals(text(element.getAsJsonObject(), field))) list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** The records of the request's city (all of them when the request names none). */
    public static List<JsonObject> inCity(JsonArray records, BackendRequest request) {
        String city = city(request);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (city.isEmpty() || city.equals(text(record, "cityid"))) list.add(record);
        }
        return list;
    }

    /**
     * A page or picture address of the data ("/news/article?id=101", "/img/house_1001.png": a path
     * of this server) as this server's absolute address for the call; any other value (a house id)
     * as it is.
     */
    public static String page(BackendRequest request, String address) {
        return address.startsWith("/") ? "http://" + request.header("host") + address : address;
    }

    /** Resolves the field of each record with page(), in place. */
    public static void pages(BackendRequest request, JsonArray records, String field) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field)) record.addProperty(field, page(request, text(record, field)));
        }
    }

    /** Now, in seconds, as text. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
