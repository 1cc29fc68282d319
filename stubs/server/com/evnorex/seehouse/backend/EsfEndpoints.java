package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;
import static com.evnorex.seehouse.backend.Records.number;
import static com.evnorex.seehouse.backend.Records.strings;
import static com.evnorex.seehouse.backend.Records.byField;
import static com.evnorex.seehouse.backend.Records.city;
import static com.evnorex.seehouse.backend.Records.inCity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend replacement: second-hand houses, villages and the map search (issue 7), data in
 * stubs/data/esf.json.
 * <ul>
 * <li>"esf_areas": {areaid, cityid, areaname, trades: [{tradingid, tradingname}]}: a city's districts
 * and their trade areas. Their map positions are the mean of their villages' positions.</li>
 * <li>"villages": {villageid, cityid, areaid, tradingid, villagename, lat, lng, thumb, and the facts
 * VillageEntity shows}. Other areas read them too (search, favourites).</li>
 * <li>"esf_houses": {esfid, villageid, cityid, esftitle, thumb, rooms (the size key), esfhsize,
 * area (㎡), price (万), featurekeys, facekey, facetext, floor, allfloor, ..., looks, schools}: the
 * second-hand listings. Prices per ㎡, counts, down payment and monthly payment are computed.</li>
 * <li>"esf_configs": {cityid, configpricelist, confighsizelist, configfeaturelist,
 * configbuildingarealist, configfacelist}: the filter options of a city; ranges are keys "min,max"
 * (max 0 = no upper bound).</li>
 * </ul>
 * Every list is limited to the caller's city (header cityid) and to the filters sent (areaid,
 * tradingid, villageid, pricekey, hsizekey, featurekey, buildingareakey, facekey). V5/collect keeps
 * the signed-in user's favourites in "favourites" (see AccountEndpoints). The new-house map layers
 * (V5/mapIndex, V5/mapFindNear) count the new-house area's "houses".
 */
public class EsfEndpoints implements Endpoints {

    static final String AREAS = "esf_areas";
    static final String VILLAGES = "villages";
    static final String ESF_HOUSES = "esf_houses";
    static final String CONFIGS = "esf_configs";
    /** Rows of one page of a second-hand list. */
    static final int PAGE_SIZE = 4;
    /** How far (in degrees) around the map centre trade areas, villages and new houses are sent. */
    static final double TRADE_RADIUS = 0.1;
    static final double VILLAGE_RADIUS = 0.02;
    static final double NEAR_HOUSE_RADIUS = 0.05;

    @Override
    public void register(Routes routes, final DataStore data) {
        // 二手房搜索配置: SecondHandHouseSearchConfigEntity
        routes.api("V5/esfSearchConfig", request -> {
            JsonObject config = Records.find(data.list(CONFIGS), "cityid", city(request));
            if (config == null) return Reply.fail("该城市暂无二手房");
            JsonObject answer = config.deepCopy();
            answer.remove("cityid");
            JsonArray areas = new JsonArray();
            for (JsonObject area : inCity(data.list(AREAS), request)) {
                JsonObject item = new JsonObject();
                item.add("areaid", area.get("areaid"));
                item.add("areaname", area.get("areaname"));
                double[] at = position(villagesOf(data, "areaid", text(area, "areaid")));
                item.addProperty("lat", at == null ? "" : String.valueOf(at[0]));
                item.addProperty("lng", at == null ? "" : String.valueOf(at[1]));
                JsonArray trades = new JsonArray();
                for (JsonElement element : area.getAsJsonArray("trades")) {
                    JsonObject trade = element.getAsJsonObject().deepCopy();
                    double[] tradeAt = position(villagesOf(data, "tradingid", text(trade, "tradingid")));
                    trade.addProperty("lat", tradeAt == null ? "" : String.valueOf(tradeAt[0]));
                    trade.addProperty("lng", tradeAt == null ? "" : String.valueOf(tradeAt[1]));
                    trades.add(trade);
                }
                item.add("sonlist", trades);
                areas.add(item);
            }
            answer.add("configarealist", areas);
            return Reply.ok(answer);
        });

        // 二手房列表: SecondHandHouseEntity.DataEntity, paged after the esfid lastid ("0" = first page)
        routes.api("V5/esfSearch", request -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject house : matching(data, request)) rows.add(listItem(data, request, house));
            String lastId = request.param("lastid", "0");
            int from = 0;
            for (int i = 0; i < rows.size(); i++) {
                if (text(rows.get(i), "esfid").equals(lastId)) from = i + 1;
            }
            JsonArray list = new JsonArray();
            for (int i = from; i < rows.size() && list.size() < PAGE_SIZE; i++) list.add(rows.get(i));
            JsonObject answer = new JsonObject();
            answer.addProperty("pageAll", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            answer.addProperty("pageMore", from + list.size() < rows.size() ? 1 : 0);
            answer.add("pageList", list);
            return Reply.ok(answer);
        });

        // 二手房房源详情: HouseResourceEntity.DataBean
        routes.api("V5/esfInfo", request -> {
            JsonObject house = Records.find(data.list(ESF_HOUSES), "esfid", request.param("esfid", ""));
            if (house == null) return Reply.fail("房源不存在或已下架");
            return Reply.ok(detail(data, request, house));
        });

        // 小区详情: VillageEntity.DataBean
        routes.api("V5/villageInfo", request -> {
            JsonObject village = Records.find(data.list(VILLAGES), "villageid", request.param("villageid", ""));
            if (village == null) return Reply.fail("小区不存在");
            return Reply.ok(villageDetail(data, request, village));
        });

        // 地图找房: the city's districts with their listings (MapAreaEntity.data)
        routes.api("V5/esfMapIndex", request -> {
            JsonArray answer = new JsonArray();
            List<JsonObject> houses = filtered(data, request);
            for (JsonObject area : inCity(data.list(AREAS), request)) {
                String areaid = text(area, "areaid");
                int count = countIn(data, houses, "areaid", areaid);
                double[] at = position(villagesOf(data, "areaid", areaid));
                if (count == 0 || at == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("areaid", areaid);
                item.add("areaname", area.get("areaname"));
                item.addProperty("housecount", String.valueOf(count));
                item.addProperty("lat", at[0]);
                item.addProperty("lng", at[1]);
                answer.add(item);
            }
            return Reply.ok(answer);
        });

        // 商圈标注: trade areas around lat/lng with their listings (MapTradeEntity.data)
        routes.api("V5/esfMapTrading", request -> {
            JsonArray answer = new JsonArray();
            List<JsonObject> houses = filtered(data, request);
            for (JsonObject area : inCity(data.list(AREAS), request)) {
                for (JsonElement element : area.getAsJsonArray("trades")) {
                    JsonObject trade = element.getAsJsonObject();
                    String tradingid = text(trade, "tradingid");
                    int count = countIn(data, houses, "tradingid", tradingid);
                    double[] at = position(villagesOf(data, "tradingid", tradingid));
                    if (count == 0 || at == null || !near(request, at, TRADE_RADIUS)) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("tradingid", tradingid);
                    item.add("tradingname", trade.get("tradingname"));
                    item.addProperty("housecount", String.valueOf(count));
                    item.addProperty("lat", at[0]);
                    item.addProperty("lng", at[1]);
                    answer.add(item);
                }
            }
            return Reply.ok(answer);
        });

        // 小区标注: villages around lat/lng with their listings (MapVillageEntity.data)
        routes.api("V5/esfMapVillage", request -> {
            JsonArray answer = new JsonArray();
            List<JsonObject> houses = filtered(data, request);
            for (JsonObject village : inCity(data.list(VILLAGES), request)) {
                String villageid = text(village, "villageid");
                List<JsonObject> mine = byField(houses, "villageid", villageid);
                double[] at = {number(text(village, "lat")), number(text(village, "lng"))};
                if (mine.isEmpty() || !near(request, at, VILLAGE_RADIUS)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("villageid", villageid);
                item.add("villagename", village.get("villagename"));
                item.addProperty("housecount", String.valueOf(mine.size()));
                item.addProperty("avgprice", avgPrice(mine));
                item.addProperty("lat", at[0]);
                item.addProperty("lng", at[1]);
                item.addProperty("collect", collected(data, request, "1", villageid));
                answer.add(item);
            }
            return Reply.ok(answer);
        });

        // 新房地图找房: the city's districts with their new houses (AreaOfMapEntity.data; mapx = lat)
        routes.api("V5/mapIndex", request -> {
            JsonArray answer = new JsonArray();
            JsonObject config = Records.find(data.list("newhouse_configs"), "cityid", city(request));
            if (config == null) return Reply.ok(answer);
            List<JsonObject> houses = newHouses(data, request);
            for (JsonElement element : config.getAsJsonArray("areaConfig")) {
                JsonObject area = element.getAsJsonObject();
                int count = byField(houses, "cityarea_id", text(area, "areaid")).size();
                if (count == 0) continue;
                JsonObject item = new JsonObject();
                item.add("areaId", area.get("areaid"));
                item.add("areaName", area.get("areaname"));
                item.addProperty("houseNums", count);
                item.addProperty("mapx", number(text(area, "lat")));
                item.addProperty("mapy", number(text(area, "lng")));
                answer.add(item);
            }
            return Reply.ok(answer);
        });

        // 地图找房周边: new houses around mapx (lat) / mapy (lng) (HouseOfMapEntity.data)
        routes.api("V5/mapFindNear", request -> {
            JsonArray answer = new JsonArray();
            double[] centre = {number(request.param("mapx")), number(request.param("mapy"))};
            for (JsonObject house : newHouses(data, request)) {
                double[] at = {number(text(house, "lat")), number(text(house, "lng"))};
                if (Math.abs(at[0] - centre[0]) > NEAR_HOUSE_RADIUS || Math.abs(at[1] - centre[1]) > NEAR_HOUSE_RADIUS) continue;
                JsonObject item = new JsonObject();
                item.add("id", house.get("house_id"));
                item.add("borough_name", house.get("house_name"));
                item.add("borough_avgprice", house.get("price"));
                item.addProperty("lat", at[0]);
                item.addProperty("lng", at[1]);
                answer.add(item);
            }
            return Reply.ok(answer);
        });

        // 收藏: type 1 = village, 2 = second-hand listing, 3 = new house; hand add / cancel
        routes.api("V5/collect", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) return Reply.fail("请先登录");
            String type = request.param("type", "");
            String target = request.param("collectid", "");
            String userid = text(user, "userid");
            JsonArray favourites = data.list("favourites");
            JsonObject known = null;
            for (JsonElement element : favourites) {
                JsonObject favourite = element.getAsJsonObject();
                if (userid.equals(text(favourite, "userid")) && type.equals(text(favourite, "type"))
                        && target.equals(text(favourite, "targetid"))) {
                    known = favourite;
                }
            }
            if ("cancel".equals(request.param("hand"))) {
                if (known == null) return Reply.fail("没有收藏过");
                favourites.remove(known);
                return Reply.ok(null, "取消收藏");
            }
            if (known != null) return Reply.fail("已经收藏过了");
            JsonObject item = favouriteItem(data, request, type, target);
            if (item == null) return Reply.fail("收藏的内容不存在");
            JsonObject favourite = new JsonObject();
            favourite.addProperty("collectid", String.valueOf(data.nextId("favourites", "collectid")));
            favourite.addProperty("userid", userid);
            favourite.addProperty("type", type);
            favourite.addProperty("targetid", target);
            favourite.add("item", item);
            favourites.add(favourite);
            return Reply.ok(null, "收藏成功");
        });
    }

    /** The row a favourite list shows: SecondHandHouseItem (type 2) or HouseListItem (types 1, 3). */
    private static JsonObject favouriteItem(DataStore data, BackendRequest request, String type, String target) {
        if ("2".equals(type)) {
            JsonObject house = Records.find(data.list(ESF_HOUSES), "esfid", target);
            return house == null ? null : listItem(data, request, house);
        }
        if ("1".equals(type)) {
            JsonObject village = Records.find(data.list(VILLAGES), "villageid", target);
            if (village == null) return null;
            JsonObject item = new JsonObject();
            item.add("house_name", village.get("villagename"));
            item.addProperty("pic", picture(request, text(village, "thumb")));
            item.addProperty("price", avgPrice(byField(data.list(ESF_HOUSES), "villageid", target)));
            item.add("address", village.get("villageaddress"));
            item.add("buildingyears", village.get("buildingyears"));
            JsonObject area = Records.find(data.list(AREAS), "areaid", text(village, "areaid"));
            if (area != null) item.add("area_text", area.get("areaname"));
            return item;
        }
        if ("3".equals(type)) {
            JsonObject house = Records.find(data.list(NewHouseEndpoints.HOUSES), "house_id", target);
            return house == null ? null : NewHouseEndpoints.listItem(data, request, house, Collections.<String>emptyList());
        }
        return null;
    }

    /** The caller's city's listings that pass every filter sent, in esfid order. */
    private static List<JsonObject> matching(DataStore data, BackendRequest request) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        String villageid = request.param("villageid", "");
        String areaid = request.param("areaid", "");
        String tradingid = request.param("tradingid", "");
        for (JsonObject house : filtered(data, request)) {
            JsonObject village = village(data, house);
            if (!villageid.isEmpty() && !villageid.equals(text(house, "villageid"))) continue;
            if (!areaid.isEmpty() && !areaid.equals(text(village, "areaid"))) continue;
            if (!tradingid.isEmpty() && !tradingid.equals(text(village, "tradingid"))) continue;
            result.add(house);
        }
        return result;
    }

    /** The caller's city's listings that pass the price, size, feature, area and face filters. */
    private static List<JsonObject> filtered(DataStore data, BackendRequest request) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        String hsize = request.param("hsizekey", "");
        String face = request.param("facekey", "");
        List<String> features = new ArrayList<String>();
        for (String key : request.param("featurekey", "").split(",")) {
            if (!key.trim().isEmpty()) features.add(key.trim());
        }
        for (JsonObject house : inCity(data.list(ESF_HOUSES), request)) {
            if (!inRange(request.param("pricekey", ""), house.get("price").getAsDouble())) continue;
            if (!inRange(request.param("buildingareakey", ""), house.get("area").getAsDouble())) continue;
            if (!hsize.isEmpty() && !hsize.equals(text(house, "rooms"))) continue;
            if (!face.isEmpty() && !face.equals(text(house, "facekey"))) continue;
            List<String> keys = strings(house, "featurekeys");
            if (!keys.containsAll(features)) continue;
            result.add(house);
        }
        List<JsonObject> sorted = new ArrayList<JsonObject>(result);
        Collections.sort(sorted, (a, b) -> text(a, "esfid").compareTo(text(b, "esfid")));
        return sorted;
    }

    /** A range key "min,max" (max 0 = open); an empty key holds everything. */
    private static boolean inRange(String key, double value) {
        if (key.trim().isEmpty()) return true;
        String[] bounds = key.split(",");
        double min = number(bounds[0]);
        double max = bounds.length > 1 ? number(bounds[1]) : 0;
        return value >= min && (max <= 0 || value <= max);
    }

    /** A listing as SecondHandHouseItem. */
    static JsonObject listItem(DataStore data, BackendRequest request, JsonObject house) {
        JsonObject item = new JsonObject();
        item.add("esfid", house.get("esfid"));
        item.add("esftitle", house.get("esftitle"));
        item.add("villagename", village(data, house).get("villagename"));
        item.addProperty("esfthumb", picture(request, text(house, "thumb")));
        item.addProperty("allprice", money(house.get("price").getAsDouble()) + "万");
        item.addProperty("avgprice", unitPrice(house) + "元/㎡");
        item.add("esfhsize", house.get("esfhsize"));
        item.addProperty("buildarea", money(house.get("area").getAsDouble()) + "㎡");
        item.add("verify", house.get("verify"));
        item.add("featurearray", features(data, request, house));
        return item;
    }

    private static JsonObject detail(DataStore data, BackendRequest request, JsonObject house) {
        JsonObject village = village(data, house);
        String villageid = text(village, "villageid");
        double price = house.get("price").getAsDouble();
        JsonObject answer = listItem(data, request, house);
        answer.remove("esfthumb");
        for (String field : new String[]{"esfdescription", "elevatorscale", "floor", "facetext", "decoratetext",
                "allfloor", "buildingyears", "elevatortext", "phone"}) {
            answer.add(field, house.get(field));
        }
        for (String field : new String[]{"lat", "lng", "villageid", "tradingid", "areaid"}) {
            answer.add(field, village.get(field));
        }
        JsonObject area = Records.find(data.list(AREAS), "areaid", text(village, "areaid"));
        answer.add("areaname", area.get("areaname"));
        for (JsonElement element : area.getAsJsonArray("trades")) {
            if (text(element.getAsJsonObject(), "tradingid").equals(text(village, "tradingid"))) {
                answer.add("tradingname", element.getAsJsonObject().get("tradingname"));
            }
        }
        // 总价（元），贷款计算器以它为房价
        answer.addProperty("price", (int) Math.round(price * 10000));
        answer.addProperty("firstpay", money(price * 0.3) + "万");
        // 七成商贷 30 年，年利率 4.9%，等额本息
        double loan = price * 0.7 * 10000, rate = 0.049 / 12, months = 360;
        double month = loan * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
        answer.addProperty("monthpay", Math.round(month) + "元");
        JsonArray looks = house.getAsJsonArray("looks");
        answer.addProperty("esflooknum", looks.size());
        answer.add("esflooklist", looks);
        answer.add("schoollist", house.get("schools"));
        answer.add("imgs", pictures(data, request, "esf_pics", "esfid", text(house, "esfid")));
        List<JsonObject> same = byField(data.list(ESF_HOUSES), "villageid", villageid);
        answer.addProperty("esfnums", same.size());
        JsonArray others = new JsonArray();
        for (JsonObject other : same) {
            if (!text(other, "esfid").equals(text(house, "esfid"))) others.add(listItem(data, request, other));
        }
        answer.add("samevillagehouse", others);
        answer.addProperty("collect", collected(data, request, "2", text(house, "esfid")));
        return answer;
    }

    private static JsonObject villageDetail(DataStore data, BackendRequest request, JsonObject village) {
        String villageid = text(village, "villageid");
        JsonObject answer = village.deepCopy();
        answer.remove("thumb");
        List<JsonObject> houses = byField(data.list(ESF_HOUSES), "villageid", villageid);
        answer.addProperty("housenum", houses.size());
        answer.addProperty("avgprice", avgPrice(houses));
        JsonArray rows = new JsonArray();
        for (JsonObject house : houses) rows.add(listItem(data, request, house));
        answer.add("samevillagehouse", rows);
        answer.add("imgs", pictures(data, request, "village_pics", "villageid", villageid));
        JsonArray hsizes = new JsonArray();
        for (JsonObject hsize : byField(data.list("village_hsizes"), "villageid", villageid)) {
            JsonObject item = new JsonObject();
            item.add("imgid", hsize.get("id"));
            item.add("hsizetext", hsize.get("title"));
            item.addProperty("address", picture(request, text(hsize, "file")));
            hsizes.add(item);
        }
        answer.add("hsizelist", hsizes);
        answer.addProperty("collect", collected(data, request, "1", villageid));
        return answer;
    }

    /** Pictures of the picture area's collection as ImgsBean: imgid, type (its title), address. */
    private static JsonArray pictures(DataStore data, BackendRequest request, String collection, String field, String id) {
        JsonArray imgs = new JsonArray();
        for (JsonObject pic : byField(data.list(collection), field, id)) {
            JsonObject img = new JsonObject();
            img.add("imgid", pic.get("imgid"));
            img.add("type", pic.get("title"));
            img.add("typetext", pic.get("type"));
            img.addProperty("address", picture(request, text(pic, "file")));
            imgs.add(img);
        }
        return imgs;
    }

    /** The listing's features as FeaturearrayBean / FeatureItem, named by the city's config. */
    private static JsonArray features(DataStore data, BackendRequest request, JsonObject house) {
        JsonArray array = new JsonArray();
        JsonObject config = Records.find(data.list(CONFIGS), "cityid", text(house, "cityid"));
        if (config == null) return array;
        for (String key : strings(house, "featurekeys")) {
            for (JsonElement element : config.getAsJsonArray("configfeaturelist")) {
                JsonObject feature = element.getAsJsonObject();
                if (key.equals(text(feature, "key"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("configid", key);
                    item.add("featuretext", feature.get("text"));
                    item.add("style", feature.get("style"));
                    array.add(item);
                }
            }
        }
        return array;
    }

    private static boolean collected(DataStore data, BackendRequest request, String type, String target) {
        JsonObject user = AccountEndpoints.user(data, request);
        if (user == null) return false;
        for (JsonElement element : data.list("favourites")) {
            JsonObject favourite = element.getAsJsonObject();
            if (type.equals(text(favourite, "type")) && target.equals(text(favourite, "targetid"))
                    && text(user, "userid").equals(text(favourite, "userid"))) {
                return true;
            }
        }
        return false;
    }

    /** The caller's city's new houses that pass the map's new-house filters. */
    private static List<JsonObject> newHouses(DataStore data, BackendRequest request) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject house : inCity(data.list(NewHouseEndpoints.HOUSES), request)) {
            if (!anyOf(request.param("hsizeIds", ""), strings(house, "hsizeids"))) continue;
            if (!anyOf(request.param("featureIds", ""), strings(house, "featureids"))) continue;
            if (!anyOf(request.param("metroIds", ""), strings(house, "metroids"))) continue;
            if (!anyOf(request.param("propertyIds", ""), strings(house, "propertyids"))) continue;
            double price = house.has("avgprice") ? house.get("avgprice").getAsDouble() : 0;
            double start = number(request.param("startPrice")), end = number(request.param("endPrice"));
            if (price < start || (end > 0 && price > end)) continue;
            result.add(house);
        }
        return result;
    }

    private static boolean anyOf(String wanted, List<String> have) {
        boolean any = true;
        for (String id : wanted.split(",")) {
            if (id.trim().isEmpty()) continue;
            if (have.contains(id.trim())) return true;
            any = false;
        }
        return any;
    }

    private static JsonObject village(DataStore data, JsonObject house) {
        return Records.find(data.list(VILLAGES), "villageid", text(house, "villageid"));
    }

    private static List<JsonObject> villagesOf(DataStore data, String field, String id) {
        return byField(data.list(VILLAGES), field, id);
    }

    /** How many of the listings lie in villages whose field is id. */
    private static int countIn(DataStore data, List<JsonObject> houses, String field, String id) {
        int count = 0;
        for (JsonObject house : houses) {
            if (id.equals(text(village(data, house), field))) count++;
        }
        return count;
    }

    /** The mean position of the villages, or null when there are none. */
    private static double[] position(List<JsonObject> villages) {
        if (villages.isEmpty()) return null;
        double lat = 0, lng = 0;
        for (JsonObject village : villages) {
            lat += number(text(village, "lat"));
            lng += number(text(village, "lng"));
        }
        return new double[]{Math.round(lat / villages.size() * 1e6) / 1e6, Math.round(lng / villages.size() * 1e6) / 1e6};
    }

    /** Whether the point lies within radius degrees of the lat/lng the app sent. */
    private static boolean near(BackendRequest request, double[] at, double radius) {
        double lat = number(request.param("lat")), lng = number(request.param("lng"));
        return Math.abs(at[0] - lat) <= radius && Math.abs(at[1] - lng) <= radius;
    }

    private static long unitPrice(JsonObject house) {
        return Math.round(house.get("price").getAsDouble() * 10000 / house.get("area").getAsDouble());
    }

    /** The mean price per ㎡ of the listings, e.g. "13500元/㎡" ("" when there are none). */
    private static String avgPrice(List<JsonObject> houses) {
        if (houses.isEmpty()) return "";
        long sum = 0;
        for (JsonObject house : houses) sum += unitPrice(house);
        return Math.round((double) sum / houses.size()) + "元/㎡";
    }

    /** 120.0 -> "120", 89.5 -> "89.5" */
    private static String money(double value) {
        double rounded = Math.round(value * 10) / 10.0;
        return rounded == Math.floor(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }

    private static String picture(BackendRequest request, String file) {
        return Records.page(request, "/img/" + file);
    }
}
