package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend replacement: what the start screens call, data in stubs/data/start.json: the splash
 * ad (getSplashPicUrl), the home page of the city in the cityid header (getIndexUrl), the loan
 * rates (getLoanRateList), the service phone numbers (getOutputTel) and the first-run guide's
 * choices (getIndexSubmitUrl), which are kept.
 */
public class StartEndpoints implements Endpoints {

    /** The city of a call: the cityid header CommonCallback sends. */
    static String city(BackendRequest request) {
        return request.header("cityid") == null ? "" : request.header("cityid");
    }

    /** The first record of the array whose field equals value, or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.root("index.php/Other/Ad/getAdv", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("imgAddress", "");
            for (JsonElement element : data.list("ads")) {
                JsonObject ad = element.getAsJsonObject();
                if (ad.get("appName").getAsString().equals(request.param("appName", ""))
                        && ad.get("advType").getAsString().equals(request.param("advType", ""))) {
                    reply.add("imgAddress", ad.get("imgAddress"));
                }
            }
            return Reply.ok(reply);
        });
        routes.api("V5/index", request -> {
            JsonObject page = find(data.list("index_pages"), "cityid", city(request));
            if (page == null) {
                return Reply.fail("该城市暂未开通");
            }
            JsonObject reply = page.deepCopy();
            reply.remove("cityid");
            reply.add("indexicon", data.list("index_icons"));
            return Reply.ok(reply);
        });
        routes.root("index.php/Other/Moneyrate/ratelist", request -> Reply.ok(data.object("loan_rates")));
        routes.api("V5/outputTel", request -> {
            JsonObject tels = find(data.list("service_tels"), "cityid", city(request));
            if (tels == null) {
                return Reply.fail("该城市暂未开通");
            }
            JsonObject reply = tels.deepCopy();
            reply.remove("cityid");
            return Reply.ok(reply);
        });
        routes.api("V2/indexSubmit", request -> {
            JsonObject choice = new JsonObject();
            choice.addProperty("cityid", city(request));
            choice.addProperty("use", request.param("use", ""));
            choice.addProperty("area", request.param("area", ""));
            choice.addProperty("budget", request.param("budget", ""));
            data.list("guide_submits").add(choice);
            return Reply.ok(null, "提交成功");
        });
    }
}
