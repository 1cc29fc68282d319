package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend replacement: keyword search (UrlConstants.getHotSearchUrl, getSearchConnect,
 * getSearchByKeyword, getEsfAutocomplete, getSearchResult). The keyword is matched against the
 * names of the city's new houses (collection HOUSES; the result list also their addresses) and the names of its villages
 * (VILLAGES, with their second-hand listings in ESF_HOUSES); those collections belong to the
 * new-house and second-hand areas. Every search run counts its keyword in "search_keywords"
 * (stubs/data/search.json), and the hot keywords are the city's most searched ones.
 */
public class SearchEndpoints implements Endpoints {

    static final String HOUSES = "houses";
    static final String VILLAGES = "villages";
    static final String ESF_HOUSES = "esf_houses";
    static final int HOT_COUNT = 6;

    @Override
    public void register(Routes routes, final DataStore data) {
        // HotSearchItem.data.keywords
        routes.api("V2/hotSearch", request -> {
            List<JsonObject> counted = inCity(data.list("search_keywords"), request);
            counted.sort((a, b) -> Integer.compare(b.get("count").getAsInt(), a.get("count").getAsInt()));
            JsonArray keywords = new JsonArray();
            for (JsonObject keyword : counted) {
                if (keywords.size() < HOT_COUNT) keywords.add(keyword.get("keyword"));
            }
            JsonObject answer = new JsonObject();
            answer.add("keywords", keywords);
            return Reply.ok(answer);
        });
        // suggestions while typing, new houses only: SearchConnectItem.data
        routes.api("V2/searchAutocomplete", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject house : matchingHouses(data, request, false)) {
                JsonObject item = new JsonObject();
                item.addProperty("house_id", text(house, "house_id"));
                item.addProperty("house_name", text(house, "house_name"));
                item.addProperty("area_text", text(house, "area_text"));
                item.addProperty("address", text(house, "address"));
                list.add(item);
            }
            return Reply.ok(list);
        });
        // villages and new houses by keyword: SearchHouseItemEntity.data
        routes.api("V5/keywordSearch", request -> {
            JsonArray list = villageItems(data, request);
            for (JsonObject house : matchingHouses(data, request, false)) {
                JsonObject item = new JsonObject();
                item.addProperty("type", "newhouse");
                item.addProperty("villageid", text(house, "house_id"));
                item.addProperty("villagename", text(house, "house_name"));
                item.addProperty("housecount", "1");
                list.add(item);
            }
            return Reply.ok(list);
        });
        // villages only (the second-hand search box)
        routes.api("V5/esfAutocomplete", request -> Reply.ok(villageItems(data, request)));
        // the result screen: HouseEntity.data (searchResult, otherList, otherType)
        routes.api("V2/searchByKeyword", request -> {
            String keyword = request.param("keyword", "").trim();
            if (keyword.isEmpty()) {
                return Reply.fail("请输入关键字");
            }
            count(data, request, keyword);
            List<JsonObject> found = matchingHouses(data, request, true);
            // the other new houses of the city, those of the found houses' districts first
            List<String> areas = new ArrayList<String>();
            for (JsonObject house : found) areas.add(text(house, "area_text"));
            List<JsonObject> near = new ArrayList<JsonObject>(), rest = new ArrayList<JsonObject>();
            for (JsonObject house : inCity(data.list(HOUSES), request)) {
                if (found.contains(house)) continue;
                (areas.contains(text(house, "area_text")) ? near : rest).add(house);
            }
            List<JsonObject> other = near.isEmpty() ? rest : near;
            JsonObject answer = new JsonObject();
            answer.add("searchResult", asArray(data, request, found));
            answer.add("otherList", asArray(data, request, other));
            answer.addProperty("otherType", near.isEmpty() ? "推荐楼盘" : "周边楼盘");
            return Reply.ok(answer);
        });
    }

    /**
     * The city's new houses whose name (or, withAddress, address) holds the keyword (none for an
     * empty one).
     */
    private static List<JsonObject> matchingHouses(DataStore data, BackendRequest request, boolean withAddress) {
        String keyword = request.param("keyword", "").trim();
        List<JsonObject> found = new ArrayList<JsonObject>();
        if (keyword.isEmpty()) return found;
        for (JsonObject house : inCity(data.list(HOUSES), request)) {
            if (text(house, "house_name").contains(keyword) || withAddress && text(house, "address").contains(keyword)) {
                found.add(house);
            }
        }
        return found;
    }

    /** The city's villages whose name holds the keyword, as "esf" items with their listing count. */
    private static JsonArray villageItems(DataStore data, BackendRequest request) {
        String keyword = request.param("keyword", "").trim();
        JsonArray list = new JsonArray();
        if (keyword.isEmpty()) return list;
        for (JsonObject village : inCity(data.list(VILLAGES), request)) {
            if (!text(village, "villagename").contains(keyword)) continue;
            int listings = 0;
            for (JsonElement esf : data.list(ESF_HOUSES)) {
                if (text(village, "villageid").equals(text(esf.getAsJsonObject(), "villageid"))) listings++;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", "esf");
            item.addProperty("villageid", text(village, "villageid"));
            item.addProperty("villagename", text(village, "villagename"));
            item.addProperty("housecount", String.valueOf(listings));
            list.add(item);
        }
        return list;
    }

    /** One more search of the keyword in the caller's city. */
    private static void count(DataStore data, BackendRequest request, String keyword) {
        for (JsonObject counted : inCity(data.list("search_keywords"), request)) {
            if (keyword.equals(text(counted, "keyword"))) {
                counted.addProperty("count", counted.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject counted = new JsonObject();
        counted.addProperty("cityid", request.header("cityid"));
        counted.addProperty("keyword", keyword);
        counted.addProperty("count", 1);
        data.list("search_keywords").add(counted);
    }

    /** The records of the city the app sends in the cityid header (all when it sends none). */
    private static List<JsonObject> inCity(JsonArray records, BackendRequest request) {
        String city = request.header("cityid");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (city == null || city.isEmpty() || !record.has("cityid") || city.equals(text(record, "cityid"))) {
                list.add(record);
            }
        }
        return list;
    }

    /** The houses as result rows (HouseListItem), shaped as the new-house lists shape them. */
    private static JsonArray asArray(DataStore data, BackendRequest request, List<JsonObject> houses) {
        JsonArray array = new JsonArray();
        for (JsonObject house : houses) {
            array.add(NewHouseEndpoints.listItem(data, request, house, new ArrayList<String>()));
        }
        return array;
    }
}
