package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend replacement: what the start screens call, data in stubs/data/start.json: the splash
 * ad (getSplashPicUrl), the home page of the city in the cityid header (getIndexUrl) and its
 * guessed houses with their red packets (getGuessYouLikeUrl), the loan rates (getLoanRateList),
 * the service phone numbers (getOutputTel) and the first-run guide's choices (getIndexSubmitUrl),
 * which are kept; the see-roll tab: the ride service of the city with the areas of its new houses
 * (getDidiIndex) and those houses, by area (the first area, which the app shows chosen, without
 * one), paged by the last house id (getDidiList, stubs/data/newhouse.json); the my tab's counts of
 * the signed-in user's favourites, red packets and orders (getMyCenter). Page and picture
 * addresses are answered as this server's absolute addresses (Records.page).
 */
public class StartEndpoints implements Endpoints {

    /** Rows of one page of the ride list. */
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.root("index.php/Other/Ad/getAdv", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("imgAddress", "");
            for (JsonElement element : data.list("ads")) {
                JsonObject ad = element.getAsJsonObject();
                if (ad.get("appName").getAsString().equals(request.param("appName", ""))
                        && ad.get("advType").getAsString().equals(request.param("advType", ""))) {
                    reply.addProperty("imgAddress", Records.page(request, Records.text(ad, "imgAddress")));
                }
            }
            return Reply.ok(reply);
        });
        routes.api("V5/index", request -> {
            JsonObject page = Records.find(data.list("index_pages"), "cityid", Records.city(request));
            if (page == null) {
                return Reply.fail("该城市暂未开通");
            }
            JsonObject reply = page.deepCopy();
            reply.remove("cityid");
            Records.pages(request, reply.getAsJsonArray("bannerList"), "url");
            Records.pages(request, reply.getAsJsonArray("blockList"), "url");
            Records.pages(request, reply.getAsJsonArray("bannerList"), "pic_address");
            Records.pages(request, reply.getAsJsonArray("blockList"), "img");
            JsonArray icons = data.list("index_icons").deepCopy();
            Records.pages(request, icons, "icon");
            reply.add("indexicon", icons);
            return Reply.ok(reply);
        });
        routes.api("V2/guessYouLike", request -> {
            JsonArray houses = new JsonArray();
            for (JsonElement house : data.list("houses")) {
                if (house.getAsJsonObject().get("cityid").getAsString().equals(Records.city(request))) {
                    JsonObject row = house.getAsJsonObject().deepCopy();
                    row.addProperty("hongbao", GroupEndpoints.hongbaoMoney(data, row.get("house_id").getAsString()));
                    row.addProperty("pic", Records.page(request, Records.text(row, "pic")));
                    houses.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("result", houses);
            return Reply.ok(reply);
        });
        routes.root("index.php/Other/Moneyrate/ratelist", request -> Reply.ok(data.object("loan_rates")));
        routes.api("V5/outputTel", request -> {
            JsonObject tels = Records.find(data.list("service_tels"), "cityid", Records.city(request));
            if (tels == null) {
                return Reply.fail("该城市暂未开通");
            }
            JsonObject reply = tels.deepCopy();
            reply.remove("cityid");
            return Reply.ok(reply);
        });
        routes.api("V2/indexSubmit", request -> {
            JsonObject choice = new JsonObject();
            choice.addProperty("cityid", Records.city(request));
            choice.addProperty("use", request.param("use", ""));
            choice.addProperty("area", request.param("area", ""));
            choice.addProperty("budget", request.param("budget", ""));
            data.list("guide_submits").add(choice);
            return Reply.ok(null, "提交成功");
        });
    
        routes.api("V3/didiIndex", request -> {
            JsonObject didi = Records.find(data.list("didi_index"), "cityid", Records.city(request));
            JsonObject config = Records.find(data.list("newhouse_configs"), "cityid", Records.city(request));
            if (didi == null || config == null) {
                return Reply.fail("该站点暂未开通滴滴服务");
            }
            JsonObject reply = didi.deepCopy();
            reply.remove("cityid");
            reply.addProperty("moveurl", Records.page(request, Records.text(didi, "moveurl")));
            reply.addProperty("headimg", Records.page(request, Records.text(didi, "headimg")));
            JsonArray areas = new JsonArray();
            for (JsonElement element : config.getAsJsonArray("areaConfig")) {
                JsonObject area = new JsonObject();
                area.add("id", element.getAsJsonObject().get("areaid"));
                area.add("text", element.getAsJsonObject().get("areaname"));
                areas.add(area);
            }
            reply.add("areaList", areas);
            return Reply.ok(reply);
        });
        routes.api("V3/didiList", request -> {
            String area = request.param("areaId", "");
            JsonObject config = Records.find(data.list("newhouse_configs"), "cityid", Records.city(request));
            if (area.isEmpty() && config != null && config.getAsJsonArray("areaConfig").size() > 0) {
                area = config.getAsJsonArray("areaConfig").get(0).getAsJsonObject().get("areaid").getAsString();
            }
            String lastId = request.param("lastId", "0");
            boolean started = lastId.equals("0");
            JsonArray page = new JsonArray();
            int more = 0;
            for (JsonElement element : data.list("houses")) {
                JsonObject house = element.getAsJsonObject();
                if (!house.get("cityid").getAsString().equals(Records.city(request))
                        || !(area.isEmpty() || house.get("cityarea_id").getAsString().equals(area))) {
                    continue;
                }
                if (!started) {
                    started = house.get("house_id").getAsString().equals(lastId);
                    continue;
                }
                if (page.size() == PAGE_SIZE) {
                    more = 1;
                    break;
                }
                JsonObject item = new JsonObject();
                item.add("id", house.get("house_id"));
                for (String field : new String[]{"house_id", "house_name", "area_text", "price", "discount"}) {
                    item.add(field, house.get(field));
                }
                item.addProperty("mobileurl", Records.page(request, Records.text(house, "mobileurl")));
                item.addProperty("pic", Records.page(request, Records.text(house, "pic")));
                item.addProperty("enrollnums", String.valueOf(Records.count(data.list("didi_orders"), "house_id", house.get("house_id").getAsString())));
                page.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("pageMore", more);
            reply.add("pageList", page);
            return Reply.ok(reply);
        });
        routes.api("V5/myCenter", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String userid = user.get("userid").getAsString();
            JsonObject reply = new JsonObject();
            reply.addProperty("collect", String.valueOf(Records.count(data.list("favourites"), "userid", userid)));
            reply.addProperty("hongbao", String.valueOf(Records.count(data.list("user_hongbaos"), "userid", userid)));
            reply.addProperty("order", String.valueOf(Records.count(data.list("orders"), "userid", userid)));
            return Reply.ok(reply);
        });
    }
}
