/*
 * Answers the lazy-house request and house-entrust routes from DataStore lists. Each caller's own
 * requests and entrusts are keyed by the secretkey header value, or by an empty string when that
 * header is absent.
 */
package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;
import static com.evnorex.seehouse.backend.Records.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend replacement: lazy-house requests and entrusting a house for sale, data in
 * stubs/data/lazy.json. Request options per city (getRequireConfigUrl), publishing a request
 * (getAddRequireUrl), the approved requests of the city (getFreeFindIndexUrl) and the caller's own
 * (getMyRequireUrl), paged by lastId; the entrust steps (the village suggestions are
 * SearchEndpoints' getEsfAutocomplete over the villages collection): the village's buildings,
 * units and house types (getEsfBuildingList, getEsfUnitList), the photo upload of HouseEntrustTwoFragment (plain JSON), the entrust itself with its SMS code (getEntrustSubmit) and
 * the caller's entrusts (getMyEntrustRecord). "The caller" is the device key the app sends in the
 * secretkey header (CommonCallback).
 */
public class LazyEndpoints implements Endpoints {

    static final int PAGE_SIZE = 10;

    static String owner(BackendRequest request) {
        return request.header("secretkey") == null ? "" : request.header("secretkey");
    }

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.api("V2/requireConfig", request -> {
            JsonObject config = Records.find(data.list("lazy_configs"), "cityid", Records.city(request));
            if (config == null) {
                return Reply.fail("该城市暂未开通懒人找房");
            }
            JsonObject reply = config.deepCopy();
            reply.remove("cityid");
            return Reply.ok(reply);
        });
        routes.api("V2/addRequire", request -> {
            String phone = request.param("telephone", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("手机号格式不正确");
            }
            if (request.param("tags", "").replace(",", "").isEmpty()) {
                return Reply.fail("请选择符合您的标签");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(data.nextId("lazy_requires", "id")));
            record.addProperty("cityid", Records.city(request));
            record.addProperty("owner", owner(request));
            for (String field : new String[]{"area", "block", "budget", "hsize", "tags", "require"}) {
                record.addProperty(field, request.param(field, ""));
            }
            record.addProperty("telephone", phone);
            record.addProperty("status", "0");
            record.addProperty("addtime", now());
            data.list("lazy_requires").add(record);
            return Reply.ok(null, "发布成功");
        });
        routes.api("V2/freeFindIndex", request -> requirePage(data, request, false));
        routes.api("V2/myRequire", request -> requirePage(data, request, true));

        routes.api("V5/esfBuildingList", request -> {
            JsonArray reply = new JsonArray();
            for (JsonElement element : data.list("entrust_buildings")) {
                JsonObject building = element.getAsJsonObject();
                if (text(building, "villageid").equals(request.param("villageid", ""))) {
                    JsonObject item = building.deepCopy();
                    item.remove("villageid");
                    reply.add(item);
                }
            }
            return Reply.ok(reply);
        });
        routes.api("V5/esfUnitList", request -> {
            String buildingId = request.param("buildingid", "");
            JsonObject reply = new JsonObject();
            reply.add("unitlist", byBuilding(data.list("entrust_units"), buildingId));
            reply.add("hsizelist", byBuilding(data.list("entrust_hsizes"), buildingId));
            return Reply.ok(reply);
        });
        routes.root("one/upload.php", request -> {
            BackendRequest.FilePart file = request.file("uploadfile");
            if (file == null || file.bytes.length == 0) {
                return Reply.fail("没有上传文件").plain();
            }
            // Only the uploaded file's name and size are recorded here, not its bytes. The img URL
            // in the reply therefore names a file that this handler does not keep.
            int id = data.nextId("entrust_uploads", "id");
            JsonObject upload = new JsonObject();
            upload.addProperty("id", String.valueOf(id));
            upload.addProperty("name", file.fileName);
            upload.addProperty("size", file.bytes.length);
            data.list("entrust_uploads").add(upload);
            JsonObject reply = new JsonObject();
            reply.addProperty("img", "http://" + request.header("host") + "/one/img/" + id + ".jpg");
            return Reply.ok(reply).plain();
        });
        routes.api("V5/entrustSubmit", request -> {
            String phone = request.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            if (!data.sms.check(phone, request.param("verifycode"))) {
                return Reply.fail("验证码不正确");
            }
            if (request.param("villagename", "").isEmpty()) {
                return Reply.fail("请输入小区名称");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(data.nextId("entrusts", "id")));
            record.addProperty("owner", owner(request));
            record.addProperty("villagename", request.param("villagename", ""));
            record.addProperty("villageid", request.param("villageid", ""));
            record.addProperty("building", request.param("buildingname", ""));
            record.addProperty("unit", request.param("unitname", ""));
            record.addProperty("house", request.param("house", ""));
            record.addProperty("esfhsize", request.param("hsize", ""));
            record.addProperty("buildarea", request.param("area", ""));
            record.addProperty("price", request.param("saleprice", ""));
            record.addProperty("imgs", request.param("imgs", "").replaceAll("^,", ""));
            record.addProperty("name", request.param("name", ""));
            record.addProperty("phone", phone);
            record.addProperty("status", "审核中");
            record.addProperty("color", "ff9900");
            record.addProperty("time", now());
            data.list("entrusts").add(record);
            return Reply.ok(null, "委托成功");
        });
        routes.api("V5/myEntrustRecord", request -> {
            JsonArray reply = new JsonArray();
            JsonArray entrusts = data.list("entrusts");
            for (int i = entrusts.size() - 1; i >= 0; i--) {
                JsonObject record = entrusts.get(i).getAsJsonObject();
                if (text(record, "owner").equals(owner(request))) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"villagename", "building", "unit", "house", "esfhsize", "buildarea", "price", "status", "color", "time"}) {
                        item.add(field, record.get(field));
                    }
                    reply.add(item);
                }
            }
            return Reply.ok(reply, reply.size() == 0 ? "您还没有委托房源" : "成功");
        });
    }

    private static JsonArray byBuilding(JsonArray records, String buildingId) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (text(record, "buildingid").equals(buildingId)) {
                JsonObject item = record.deepCopy();
                item.remove("buildingid");
                reply.add(item);
            }
        }
        return reply;
    }

    /**
     * One page (newest first, ids below lastId) of the city's approved requests, or of all the
     * caller's own, as LazyMyNeedList reads it: keys turned into the texts of the city's options.
     */
    private static Reply requirePage(DataStore data, BackendRequest request, boolean mine) {
        String city = Records.city(request);
        JsonObject config = Records.find(data.list("lazy_configs"), "cityid", city);
        int lastId = request.intParam("lastId", 0);
        List<JsonObject> matches = new ArrayList<JsonObject>();
        JsonArray requires = data.list("lazy_requires");
        for (int i = requires.size() - 1; i >= 0; i--) {
            JsonObject record = requires.get(i).getAsJsonObject();
            boolean visible = mine ? text(record, "owner").equals(owner(request))
                    : text(record, "cityid").equals(city) && text(record, "status").equals("1");
            int id = Integer.parseInt(text(record, "id"));
            if (visible && (lastId == 0 || id < lastId)) {
                matches.add(record);
            }
        }
        matches.sort((a, b) -> Integer.parseInt(text(b, "id")) - Integer.parseInt(text(a, "id")));
        JsonArray pageList = new JsonArray();
        for (JsonObject record : matches.subList(0, Math.min(PAGE_SIZE, matches.size()))) {
            JsonObject recordConfig = mine ? Records.find(data.list("lazy_configs"), "cityid", text(record, "cityid")) : config;
            pageList.add(show(record, recordConfig == null ? new JsonObject() : recordConfig));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pageAll", String.valueOf(matches.size()));
        reply.addProperty("pageMore", matches.size() > PAGE_SIZE ? "1" : "0");
        reply.add("pageList", pageList);
        return Reply.ok(reply);
    }

    private static JsonObject show(JsonObject record, JsonObject config) {
        JsonObject item = new JsonObject();
        item.add("id", record.get("id"));
        JsonObject area = option(config.getAsJsonArray("positionConfig"), text(record, "area"));
        item.addProperty("area", area == null ? "不限" : text(area, "text"));
        JsonObject block = area == null ? null : option(area.getAsJsonArray("sonList"), text(record, "block"));
        item.addProperty("block", block == null ? "" : text(block, "text"));
        item.addProperty("budget", budget(text(record, "budget")));
        JsonObject hsize = option(config.getAsJsonArray("hizeConfig"), text(record, "hsize"));
        item.addProperty("hsize", hsize == null ? "不限" : text(hsize, "text"));
        item.add("tags", record.get("tags"));
        JsonArray tagsArray = new JsonArray();
        for (String key : text(record, "tags").split(",")) {
            JsonObject tag = option(config.getAsJsonArray("tagsConfig"), key);
            if (tag != null) {
                tagsArray.add(text(tag, "text"));
            }
        }
        item.add("tagsArray", tagsArray);
        item.add("require", record.get("require"));
        item.add("telephone", record.get("telephone"));
        item.add("user_id", record.get("owner"));
        item.add("status", record.get("status"));
        item.add("addtime", record.get("addtime"));
        item.addProperty("statusText", text(record, "status").equals("1") ? "审核通过" : "审核中");
        return item;
    }

    private static JsonObject option(JsonArray options, String key) {
        return options == null || key.isEmpty() ? null : Records.find(options, "key", key);
    }

    /** "1000000.0,1500000.0" (yuan, as the app sends it) -> "100-150万"; none -> "不限" */
    static String budget(String budget) {
        String[] bounds = budget.split(",");
        if (bounds.length != 2) {
            return "不限";
        }
        try {
            return wan(bounds[0]) + "-" + wan(bounds[1]) + "万";
        } catch (NumberFormatException e) {
            return "不限";
        }
    }

    private static String wan(String yuan) {
        double value = Double.parseDouble(yuan) / 10000;
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10.0);
    }
}
