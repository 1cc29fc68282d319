package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;
import static com.evnorex.seehouse.backend.Records.number;
import static com.evnorex.seehouse.backend.Records.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Backend replacement: new houses (issue 5), data in stubs/data/newhouse.json.
 * <ul>
 * <li>"houses": the new-build houses of every city: the fields of the app's HouseListItem (house_id,
 * house_name, pic, price, salestat, area_text, address, discount, original_price, featurecolor ...),
 * the detail's fields (HouseDetailEntity.DataEntity: sell_phone, kp_house_no, cx_info, pictureList,
 * hxList, pricemovement ...), and what the filters match: cityid, cityarea_id, tradingid, avgprice
 * (yuan/㎡), featureids, hsizeids, metroids, propertyids; hot / cut put a house in the hot and
 * cut-price lists; news is the building's news (getFangNewsUrl). Other areas read this collection
 * too (the keyword search, the red packets of stubs/data/group.json by house_id); mobileurl is
 * the house's page on this server (/house/page?id=), answered as an HTML page; pic and the
 * pictures' pic_url / pic_thumb are picture paths of this server, answered as absolute addresses.</li>
 * <li>"newhouse_configs": a city's filter options (SearchListConfigEntity.DataEntity): areaConfig
 * (districts with their trading areas), priceConfig (key "start,end" in yuan/㎡), hsizeConfig,
 * featureConfig, metroConfig, propertyTypeConfig.</li>
 * </ul>
 * Lists page by the last house id the app sends (lastId, "0" = first page), PAGE_SIZE a page.
 */
public class NewHouseEndpoints implements Endpoints {

    static final String HOUSES = "houses";
    static final int PAGE_SIZE = 2;
    /** The fields of the app's HouseListItem that a list row takes from a house record. */
    private static final String[] LIST_ITEM_FIELDS = {"house_id", "house_name", "price", "salestat",
            "area_text", "address", "discount", "borough_properties", "primary_school", "middle_school",
            "original_price", "featurecolor", "feature"};

    @Override
    public void register(Routes routes, final DataStore data) {
        // 搜索页配置项：当前城市的区域、价格、户型、特色、地铁、物业类型
        routes.api("V5/searchListConfig", request -> {
            JsonObject config = Records.find(data.list("newhouse_configs"), "cityid", Records.city(request));
            if (config == null) {
                return Reply.fail("当前城市暂无楼盘");
            }
            JsonObject answer = config.deepCopy();
            answer.remove("cityid");
            return Reply.ok(answer);
        });
        // 楼盘列表（筛选、高级搜索）
        routes.api("V5/searchList", request -> {
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject house : inCity(data, request)) {
                if (matches(house, request)) found.add(house);
            }
            return Reply.ok(page(data, found, request));
        });
        // 最火楼盘
        routes.api("V2/hotHouse", request -> Reply.ok(page(data, flagged(data, request, "hot"), request)));
        // 降价楼盘
        routes.api("V4/cutPricehouse", request -> Reply.ok(page(data, flagged(data, request, "cut"), request)));
        // 楼盘详情
        routes.api("V4/houseInfo", request -> {
            JsonObject house = Records.find(data.list(HOUSES), "house_id", request.param("houseId", ""));
            if (house == null) {
                return Reply.fail("楼盘不存在");
            }
            return Reply.ok(detail(data, request, house));
        });
        // 楼盘动态（按时间倒序，lastId 为上一页最后一条的 newsid）
        routes.api("V4/fangNews", request -> {
            JsonObject house = Records.find(data.list(HOUSES), "house_id", request.param("houseId", ""));
            if (house == null) {
                return Reply.fail("楼盘不存在");
            }
            List<JsonObject> news = new ArrayList<JsonObject>();
            if (house.has("news")) {
                for (JsonElement element : house.getAsJsonArray("news")) news.add(element.getAsJsonObject());
            }
            news.sort((a, b) -> Long.compare(b.get("newstime").getAsLong(), a.get("newstime").getAsLong()));
            return Reply.ok(pageAfter(news, "newsid", request.param("lastId", "0")));
        });
        // 楼盘的手机页（mobileurl）：名称、地址、均价与优惠
        routes.root("house/page", request -> {
            JsonObject house = Records.find(data.list(HOUSES), "house_id", request.param("id", ""));
            if (house == null) {
                return Reply.fail("楼盘不存在").plain();
            }
            return Reply.page(text(house, "house_name"),
                    text(house, "address") + " " + text(house, "price") + " " + text(house, "cx_info"));
        });
    }

    /** The houses of the city in the cityid header (all of them when the app sends none). */
    private static List<JsonObject> inCity(DataStore data, BackendRequest request) {
        return Records.inCity(data.list(HOUSES), request);
    }

    private static List<JsonObject> flagged(DataStore data, BackendRequest request, String flag) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject house : inCity(data, request)) {
            if (house.has(flag) && house.get(flag).getAsBoolean()) list.add(house);
        }
        return list;
    }

    /**
     * Every filter the app sends: ids as comma lists (a house matches when it has one of them),
     * the price as startPrice/endPrice in yuan/㎡ (an end of 0 = no upper bound).
     */
    private static boolean matches(JsonObject house, BackendRequest request) {
        if (!oneOf(ids(request, "areaIds"), text(house, "cityarea_id"))) return false;
        if (!oneOf(ids(request, "tradingIds"), text(house, "tradingid"))) return false;
        if (!anyOf(ids(request, "hsizeIds"), house, "hsizeids")) return false;
        if (!anyOf(ids(request, "featureIds"), house, "featureids")) return false;
        if (!anyOf(ids(request, "metroIds"), house, "metroids")) return false;
        if (!anyOf(ids(request, "propertyIds"), house, "propertyids")) return false;
        double price = house.has("avgprice") ? house.get("avgprice").getAsDouble() : 0;
        double start = number(request.param("startPrice"));
        double end = number(request.param("endPrice"));
        return price >= start && (end <= 0 || price <= end);
    }

    private static List<String> ids(BackendRequest request, String name) {
        List<String> ids = new ArrayList<String>();
        for (String id : request.param(name, "").split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static boolean oneOf(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    private static boolean anyOf(List<String> wanted, JsonObject house, String field) {
        if (wanted.isEmpty()) return true;
        for (String id : strings(house, field)) {
            if (wanted.contains(id)) return true;
        }
        return false;
    }

    /** One page of list rows after the house lastId, as HouseListEntity.DataEntity. */
    private static JsonObject page(DataStore data, List<JsonObject> houses, BackendRequest request) {
        List<String> hsizes = ids(request, "hsizeIds");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject house : houses) rows.add(listItem(data, request, house, hsizes));
        return pageAfter(rows, "house_id", request.param("lastId", "0"));
    }

    /**
     * A house as HouseListItem with its red packet's money ("0" without one); with a size filter,
     * the matching sizes are named (hsize_text).
     */
    static JsonObject listItem(DataStore data, BackendRequest request, JsonObject house, List<String> hsizes) {
        JsonObject item = new JsonObject();
        for (String field : LIST_ITEM_FIELDS) {
            if (house.has(field)) item.add(field, house.get(field));
        }
        item.addProperty("type", "newhouse");
        List<String> sizes = new ArrayList<String>();
        List<String> texts = new ArrayList<String>();
        if (house.has("hxList")) {
            for (JsonElement element : house.getAsJsonArray("hxList")) {
                JsonObject hx = element.getAsJsonObject();
                if (hsizes.isEmpty() || hsizes.contains(text(hx, "hsize_id"))) {
                    if (!sizes.contains(text(hx, "hsize_id"))) sizes.add(text(hx, "hsize_id"));
                    texts.add(text(hx, "pic_desc"));
                }
            }
        }
        item.addProperty("hsize_ids", String.join(",", sizes));
        item.addProperty("hsize", !hsizes.isEmpty() && !sizes.isEmpty());
        item.addProperty("hsize_text", String.join("  ", texts));
        item.addProperty("hongbao", GroupEndpoints.hongbaoMoney(data, text(house, "house_id")));
        item.addProperty("pic", Records.page(request, text(house, "pic")));
        return item;
    }

    /**
     * The rows after the one whose idField is lastId ("0" or unknown = from the start), PAGE_SIZE of
     * them, as {pageMore, pageAll, pageList}.
     */
    private static JsonObject pageAfter(List<JsonObject> rows, String idField, String lastId) {
        int from = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (text(rows.get(i), idField).equals(lastId)) from = i + 1;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && list.size() < PAGE_SIZE; i++) list.add(rows.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("pageMore", from + list.size() < rows.size() ? 1 : 0);
        answer.addProperty("pageAll", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.add("pageList", list);
        return answer;
    }

    /** HouseDetailEntity.DataEntity of a house; hsizeids marks the floor plans that fit (accord). */
    private static JsonObject detail(DataStore data, BackendRequest request, JsonObject house) {
        JsonObject answer = new JsonObject();
        for (String field : Arrays.asList("lng", "lat", "borough_costs", "borough_volume", "borough_completion",
                "borough_green", "borough_developer", "borough_properties", "propertyyear", "borough_parking",
                "borough_company", "deliverystandards_text", "kp_house_date", "kp_house_no",
                "cx_info", "borough_hs", "borough_type_array", "propertytype_array", "pricemovement",
                "sell_phone", "featurecolor")) {
            if (house.has(field)) answer.add(field, house.get(field));
        }
        String houseId = text(house, "house_id");
        if (house.has("pictureList")) {
            answer.add("pictureList", house.getAsJsonArray("pictureList").deepCopy());
            Records.pages(request, answer.getAsJsonArray("pictureList"), "pic_url");
        }
        answer.addProperty("mobileurl", Records.page(request, text(house, "mobileurl")));
        answer.addProperty("id", houseId);
        answer.addProperty("borough_name", text(house, "house_name"));
        answer.addProperty("borough_avgprice", text(house, "price"));
        answer.addProperty("borough_address", text(house, "address"));
        answer.addProperty("borough_properties_text", text(house, "salestat"));
        answer.addProperty("cityarea_id", text(house, "cityarea_id"));
        answer.addProperty("cityarea_id_text", text(house, "area_text"));
        answer.addProperty("elementary_school", text(house, "primary_school"));
        answer.addProperty("middle_school", text(house, "middle_school"));
        List<String> hsizes = ids(request, "hsizeids");
        JsonArray hxList = new JsonArray();
        if (house.has("hxList")) {
            for (JsonElement element : house.getAsJsonArray("hxList")) {
                JsonObject hx = element.getAsJsonObject().deepCopy();
                hx.addProperty("accord", hsizes.contains(text(hx, "hsize_id")));
                hx.addProperty("pic_thumb", Records.page(request, text(hx, "pic_thumb")));
                hxList.add(hx);
            }
        }
        answer.add("hxList", hxList);
        if (house.has("news") && house.getAsJsonArray("news").size() > 0) {
            JsonObject latest = house.getAsJsonArray("news").get(0).getAsJsonObject();
            answer.add("news", latest.get("news"));
            answer.add("newstime", latest.get("newstime"));
        }
        // 同城的其他楼盘，同区域的在前
        List<JsonObject> near = new ArrayList<JsonObject>(), rest = new ArrayList<JsonObject>();
        for (JsonElement element : data.list(HOUSES)) {
            JsonObject other = element.getAsJsonObject();
            if (other == house || !text(other, "cityid").equals(text(house, "cityid"))) continue;
            (text(other, "cityarea_id").equals(text(house, "cityarea_id")) ? near : rest).add(listItem(data, request, other, new ArrayList<String>()));
        }
        near.addAll(rest);
        JsonArray others = new JsonArray();
        for (JsonObject other : near) if (others.size() < PAGE_SIZE) others.add(other);
        answer.add("otherList", others);
        answer.addProperty("collect", collected(data, request, houseId));
        answer.add("hongbao", GroupEndpoints.hongbao(data, request, houseId));
        return answer;
    }

    /** Whether the signed-in user keeps this house among the favourites (type 3 = a new house). */
    private static boolean collected(DataStore data, BackendRequest request, String houseId) {
        JsonObject user = AccountEndpoints.user(data, request);
        if (user == null) return false;
        for (JsonElement element : data.list("favourites")) {
            JsonObject favourite = element.getAsJsonObject();
            if ("3".equals(text(favourite, "type")) && houseId.equals(text(favourite, "targetid"))
                    && text(user, "userid").equals(text(favourite, "userid"))) {
                return true;
            }
        }
        return false;
    }
}
