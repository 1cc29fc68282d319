/*
 * Adds test records to a BackendServer's JSON lists for the search tests. It adds four houses, one
 * village named 云栖小区 and two second-hand listings tied to that village. Three houses are in city
 * 340100, and their name or address holds KEYWORD. The fourth is in 320100, so it proves city
 * filtering. Each call appends again, so calling it twice on one backend would duplicate every
 * record.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test helper: a few houses and villages whose names hold KEYWORD, added to the backend's data. */
final class SearchTestData {

    static final String KEYWORD = "云栖";

    private SearchTestData() {
    }

    static void addHouses(BackendServer backend) {
        JsonArray houses = backend.data().list("houses");
        // 9901 and 9902 hold the keyword in the name and 9903 only in the address. 9904 holds it
        // in the name but lies in city 320100.
        houses.add(house("9901", "340100", "云栖湖畔", "包河", "云谷路8号"));
        houses.add(house("9902", "340100", "云栖府", "包河", "紫云路2号"));
        houses.add(house("9903", "340100", "望湖城", "包河", "云栖路对面"));
        houses.add(house("9904", "320100", "云栖苑", "鼓楼", "北京西路1号"));
        JsonObject village = new JsonObject();
        village.addProperty("villageid", "9951");
        village.addProperty("villagename", "云栖小区");
        village.addProperty("cityid", "340100");
        backend.data().list("villages").add(village);
        // Two listings for village 9951 are what make the lookup report its housecount as "2".
        for (int i = 0; i < 2; i++) {
            JsonObject listing = new JsonObject();
            listing.addProperty("villageid", "9951");
            listing.addProperty("cityid", "340100");
            backend.data().list("esf_houses").add(listing);
        }
    }

    /**
     * Builds one house record. Every house gets the same price string and a hongbao of "0".
     */
    private static JsonObject house(String id, String city, String name, String area, String address) {
        JsonObject house = new JsonObject();
        house.addProperty("house_id", id);
        house.addProperty("cityid", city);
        house.addProperty("house_name", name);
        house.addProperty("area_text", area);
        house.addProperty("address", address);
        house.addProperty("price", "15000元/㎡");
        house.addProperty("hongbao", "0");
        return house;
    }
}
