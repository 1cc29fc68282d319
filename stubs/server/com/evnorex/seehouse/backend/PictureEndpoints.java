package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;
import static com.evnorex.seehouse.backend.Records.byField;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Backend replacement: pictures, house types and price trends; data in stubs/data/pictures.json
 * ("picture_types", "house_pictures", "house_types", "village_hsizes", "village_pics", "esf_pics",
 * "price_index"). Picture addresses are http://host/img/file on this server (BackendServer answers
 * each with its placeholder picture).
 * <ul>
 * <li>V2/imgDetail (getHouseImgDetailUrl: houseId, imgId, imgType): a new house's pictures by
 * category in the order of picture_types, categories without pictures left out, as
 * ImgDetailEntity; the category of imgType and the picture imgId are marked selected. The "hxt"
 * category holds the house types with price, area and sale status.</li>
 * <li>V2/hsizeList (getHouseImgList: houseId, sizeIds = room counts "2,3"): a new house's types
 * grouped by room count, as HouseImgListEntity.</li>
 * <li>V5/getVillageHsize (getVillageHouseTypeImgList: villageid): a village's types, the same
 * way, without price and sale status.</li>
 * <li>V5/esfImgs (getESFImg: esfid) and V5/villagePic (getVillageImg: villageid): the pictures of
 * a second-hand house or a village, as HousePicEntity.</li>
 * <li>V2/housePriceIndex (getHousePriceIndexUrl, city from the cityid header): the city's monthly
 * average prices, price cuts by district, average = the last month's price, cut count = the sum of
 * the districts' cuts, as HousePriceMainEntity.</li>
 * </ul>
 */
public class PictureEndpoints implements Endpoints {

    private static final String[] SELL_TEXT = {"售罄", "待售", "在售"};
    private static final String[] ROOMS = {"", "一室", "二室", "三室", "四室", "五室"};

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.api("V2/imgDetail", request -> {
            String houseId = request.param("houseId", "");
            String imgId = request.param("imgId", "");
            String imgType = request.param("imgType", "");
            JsonArray categories = new JsonArray();
            for (JsonElement element : data.list("picture_types")) {
                JsonObject pictureType = element.getAsJsonObject();
                String type = text(pictureType, "type");
                JsonArray imglist = new JsonArray();
                if (type.equals("hxt")) {
                    for (JsonObject houseType : byField(data.list("house_types"), "houseid", houseId)) {
                        JsonObject img = picture(request, houseType, text(houseType, "id"), imgId);
                        img.addProperty("pic_desc", houseType.get("title").getAsString() + " " + layout(houseType));
                        int sumprice = houseType.get("sumprice").getAsInt();
                        img.addProperty("sumprice", sumprice);
                        img.addProperty("xx_sumprice", "约" + sumprice / 10000 + "万/套");
                        img.addProperty("sell", SELL_TEXT[Integer.parseInt(text(houseType, "sell"))]);
                        img.addProperty("pingmi", text(houseType, "pingmi") + "㎡");
                        imglist.add(img);
                    }
                } else {
                    for (JsonObject pic : byField(data.list("house_pictures"), "houseid", houseId)) {
                        if (text(pic, "type").equals(type)) {
                            JsonObject img = picture(request, pic, text(pic, "id"), imgId);
                            img.addProperty("pic_desc", text(pic, "pic_desc"));
                            imglist.add(img);
                        }
                    }
                }
                if (imglist.size() == 0) {
                    continue;
                }
                JsonObject category = new JsonObject();
                category.addProperty("count", imglist.size());
                category.addProperty("type", type);
                category.addProperty("name", text(pictureType, "name"));
                category.addProperty("select", type.equals(imgType));
                category.add("imglist", imglist);
                categories.add(category);
            }
            return Reply.ok(categories);
        });
        routes.api("V2/hsizeList", request -> {
            List<String> sizes = request.param("sizeIds", "").isEmpty() ? null
                    : Arrays.asList(request.param("sizeIds").split(","));
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject houseType : byField(data.list("house_types"), "houseid", request.param("houseId", ""))) {
                if (sizes == null || sizes.contains(text(houseType, "shi"))) {
                    types.add(houseType);
                }
            }
            return Reply.ok(groupByRooms(request, types, true));
        });
        routes.api("V5/getVillageHsize", request -> Reply.ok(groupByRooms(request,
                byField(data.list("village_hsizes"), "villageid", request.param("villageid", "")), false)));
        routes.api("V5/esfImgs", request -> Reply.ok(pictures(request, data.list("esf_pics"), "esfid")));
        routes.api("V5/villagePic", request -> Reply.ok(pictures(request, data.list("village_pics"), "villageid")));
        routes.api("V2/housePriceIndex", request -> {
            JsonObject index = Records.find(data.list("price_index"), "cityid", Records.city(request));
            if (index == null) {
                return Reply.fail("该城市暂无房价数据");
            }
            JsonArray months = index.getAsJsonArray("months");
            int downcount = 0;
            for (JsonElement cut : index.getAsJsonArray("cuts")) {
                downcount += cut.getAsJsonObject().get("y").getAsInt();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("avgprice", months.size() == 0 ? 0
                    : months.get(months.size() - 1).getAsJsonObject().get("y").getAsInt());
            reply.add("updatetime", index.get("updatetime"));
            reply.addProperty("downcount", downcount);
            reply.add("priceList", months);
            reply.add("zdb", index.getAsJsonArray("cuts"));
            return Reply.ok(reply);
        });
    }

    /** A picture of ImgDetailEntity: id, address, selected when it is the one asked for. */
    private static JsonObject picture(BackendRequest request, JsonObject record, String id, String imgId) {
        JsonObject img = new JsonObject();
        img.addProperty("id", id);
        img.addProperty("pic_url", address(request, record));
        img.addProperty("select", id.equals(imgId));
        return img;
    }

    /** HouseImgListEntity's groups: one per room count, smallest first. */
    private static JsonArray groupByRooms(BackendRequest request, List<JsonObject> types, boolean withPrice) {
        Map<Integer, JsonArray> groups = new TreeMap<>();
        for (JsonObject houseType : types) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(houseType, "id"));
            item.addProperty("title", text(houseType, "title"));
            item.addProperty("pic_thumb", address(request, houseType));
            item.addProperty("pic_desc", layout(houseType) + " " + text(houseType, "pingmi") + "㎡");
            item.addProperty("xx_pingmi", text(houseType, "pingmi"));
            for (String part : new String[]{"shi", "ting", "wei", "yangtai"}) {
                item.addProperty("xx_" + part, text(houseType, part));
            }
            if (withPrice) {
                item.addProperty("xx_sumprice", "约" + houseType.get("sumprice").getAsInt() / 10000 + "万/套");
                item.addProperty("is_sell", text(houseType, "sell"));
            }
            int rooms = Integer.parseInt(text(houseType, "shi"));
            if (!groups.containsKey(rooms)) {
                groups.put(rooms, new JsonArray());
            }
            groups.get(rooms).add(item);
        }
        JsonArray reply = new JsonArray();
        for (Map.Entry<Integer, JsonArray> group : groups.entrySet()) {
            JsonObject entity = new JsonObject();
            entity.addProperty("type", group.getKey() < ROOMS.length ? ROOMS[group.getKey()] : group.getKey() + "室");
            entity.add("list", group.getValue());
            reply.add(entity);
        }
        return reply;
    }

    /** HousePicEntity's pictures of the record whose idField is the parameter of that name. */
    private static JsonArray pictures(BackendRequest request, JsonArray records, String idField) {
        JsonArray reply = new JsonArray();
        for (JsonObject pic : byField(records, idField, request.param(idField, ""))) {
            JsonObject item = new JsonObject();
            item.addProperty("imgid", text(pic, "imgid"));
            item.addProperty("type", text(pic, "type"));
            item.addProperty("title", text(pic, "title"));
            item.addProperty("address", address(request, pic));
            reply.add(item);
        }
        return reply;
    }

    private static String layout(JsonObject houseType) {
        return text(houseType, "shi") + "室" + text(houseType, "ting") + "厅" + text(houseType, "wei") + "卫";
    }

    private static String address(BackendRequest request, JsonObject record) {
        return Records.page(request, "/img/" + text(record, "file"));
    }
}
