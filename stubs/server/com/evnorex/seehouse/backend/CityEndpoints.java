package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend replacement: the city list (UrlConstants.getCityList), data in stubs/data/cities.json.
 * Answers the cities whose "open" flag is set, as CityListEntity.DataEntity reads them.
 */
public class CityEndpoints implements Endpoints {

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.api("V5/cityList", request -> {
            JsonArray open = new JsonArray();
            for (JsonElement element : data.list("cities")) {
                JsonObject city = element.getAsJsonObject();
                if (city.has("open") && city.get("open").getAsBoolean()) {
                    JsonObject item = new JsonObject();
                    item.add("cityid", city.get("cityid"));
                    item.add("cityname", city.get("cityname"));
                    item.add("lat", city.get("lat"));
                    item.add("lng", city.get("lng"));
                    open.add(item);
                }
            }
            return Reply.ok(open);
        });
    }
}
