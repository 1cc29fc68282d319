/*
 * Serves the group-purchase, red-packet and order routes from the JSON lists that DataStore holds,
 * and changes those lists in memory. An order's status moves from 1 to 2 only in payResult, once
 * an alipay_notifications record names that order. From 2 it moves to 3 through applyReturn or to
 * 6 through confirmBuy.
 */
package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Backend replacement: group purchase, orders, payment, refunds and red packets (issue 11), data
 * in stubs/data/group.json.
 * <ul>
 * <li>"teambuy_ads" {cityid, pic_address, type, url} and "teambuy_areas" {cityid, id, text} (id "0"
 * = every area): the group-purchase index of the city in the cityid header.</li>
 * <li>"teambuy_houses": the group-buy buildings (GroupListEntity.DataEntity fields, plus cityid,
 * the detail's fields and "deposit", the money an order of that building holds).</li>
 * <li>"hongbaos" {hongbao_id, house_id, money, use_text, limit_text}: a building's red packet;
 * "user_hongbaos" {id, userid, hongbao_id, status, addtime, order_id}: the packets users took
 * (status "2" = unused, "3" = used by order_id, "" once that order is deleted).</li>
 * <li>"orders" {order_id, order_no, order_time, userid, house_id, name, telephone, all_money,
 * hongbao_money, really_money, order_status}: order_status 1 = to pay, 2 = paid (refund or
 * subscribe), 3 = refund under review, 6 = subscribed. Refund requests go to "refunds",
 * subscriptions to "subscriptions".</li>
 * <li>"alipay_notifications" {order_id}: what Alipay's server would post when an order is paid.
 * Nothing here pays (Alipay is a stand-in that answers unpaid); a test may add one to play that
 * notification; payResult then marks the order paid.</li>
 * </ul>
 * Every call about orders or a user's packets needs the signed-in user (AccountEndpoints.user,
 * from the secretkey header).
 */
public class GroupEndpoints implements Endpoints {

    private static final int PAGE_SIZE = 10;

    private static final String[] STATUS_TEXT = {"", "待支付", "认筹成功", "退款审核中", "已退款", "退款失败", "已认购", "待支付", "已关闭"};

    @Override
    public void register(Routes routes, final DataStore data) {
        // 团购首页：广告与区域
        routes.api("V2/teambuyIndex", request -> {
            String city = Records.city(request);
            JsonArray hotRecom = new JsonArray();
            for (JsonObject ad : byField(data.list("teambuy_ads"), "cityid", city)) {
                JsonObject item = ad.deepCopy();
                item.remove("cityid");
                item.addProperty("url", Records.page(request, Records.text(ad, "url")));
                item.addProperty("pic_address", Records.page(request, Records.text(ad, "pic_address")));
                hotRecom.add(item);
            }
            JsonArray areaList = new JsonArray();
            for (JsonObject area : byField(data.list("teambuy_areas"), "cityid", city)) {
                JsonObject item = new JsonObject();
                item.add("id", area.get("id"));
                item.add("text", area.get("text"));
                areaList.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("hotRecom", hotRecom);
            reply.add("areaList", areaList);
            return Reply.ok(reply);
        });

        // 团购列表：城市与区域
        routes.api("V2/teambuyList", request -> {
            String area = request.param("areaId", "0");
            JsonArray list = new JsonArray();
            for (JsonObject house : byField(data.list("teambuy_houses"), "cityid", Records.city(request))) {
                if (area.equals("0") || area.equals(house.get("cityarea_id").getAsString())) {
                    list.add(listItem(data, request, house));
                }
            }
            return Reply.ok(list);
        });

        // 团购楼盘详情
        routes.api("V4/teambuyInfo", request -> {
            JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", request.param("houseId", ""));
            if (house == null) {
                return Reply.fail("楼盘不存在");
            }
            JsonObject reply = new JsonObject();
            reply.add("id", house.get("house_id"));
            reply.add("cityarea_id", house.get("cityarea_id"));
            reply.add("cityarea_id_text", house.get("area_text"));
            reply.add("borough_name", house.get("house_name"));
            reply.add("borough_avgprice", house.get("borough_avgprice"));
            reply.add("borough_ts", house.get("borough_ts"));
            reply.add("borough_ts_array", house.get("feature"));
            reply.add("kp_house_no", house.get("kp_house_no"));
            reply.add("kp_house_date", house.get("kp_house_date"));
            reply.addProperty("mobileurl", Records.page(request, Records.text(house, "mobileurl")));
            reply.add("cx_info", house.get("cx_info"));
            reply.add("sell_phone", house.get("sell_phone"));
            reply.addProperty("picture", Records.page(request, Records.text(house, "pic")));
            JsonArray others = new JsonArray();
            for (JsonObject other : byField(data.list("teambuy_houses"), "cityid", house.get("cityid").getAsString())) {
                if (other != house) {
                    others.add(listItem(data, request, other));
                }
            }
            reply.add("otherList", others);
            reply.add("hongbao", hongbao(data, request, house.get("house_id").getAsString()));
            return Reply.ok(reply);
        });

        // 领取红包
        routes.api("V4/getHongbao", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject hongbao = Records.find(data.list("hongbaos"), "hongbao_id", request.param("hongbaoId", ""));
            if (hongbao == null) {
                return Reply.fail("红包不存在");
            }
            if (taken(data, userid(user), hongbao.get("hongbao_id").getAsString()) != null) {
                return Reply.fail("您已领取过该红包");
            }
            JsonObject taken = new JsonObject();
            taken.addProperty("id", String.valueOf(data.nextId("user_hongbaos", "id")));
            taken.addProperty("userid", userid(user));
            taken.add("hongbao_id", hongbao.get("hongbao_id"));
            taken.addProperty("status", "2");
            taken.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            taken.addProperty("order_id", "");
            data.list("user_hongbaos").add(taken);
            return Reply.ok(null, "领取成功");
        });

        // 我的红包（按 id 倒序，lastId 为上一页最后一条的 id）
        routes.api("V4/myHongbao", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> mine = byField(data.list("user_hongbaos"), "userid", userid(user));
            mine.sort((a, b) -> Integer.parseInt(b.get("id").getAsString()) - Integer.parseInt(a.get("id").getAsString()));
            int lastId = request.intParam("lastId", 0);
            List<JsonObject> after = new ArrayList<JsonObject>();
            for (JsonObject taken : mine) {
                if (lastId == 0 || Integer.parseInt(taken.get("id").getAsString()) < lastId) {
                    after.add(taken);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject taken : after.subList(0, Math.min(PAGE_SIZE, after.size()))) {
                JsonObject hongbao = Records.find(data.list("hongbaos"), "hongbao_id", taken.get("hongbao_id").getAsString());
                JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", hongbao.get("house_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", taken.get("id"));
                row.add("hongbao_id", taken.get("hongbao_id"));
                row.add("status", taken.get("status"));
                row.addProperty("status_text", "3".equals(taken.get("status").getAsString()) ? "已使用" : "去使用");
                row.add("addtime", taken.get("addtime"));
                row.add("order_id", taken.get("order_id"));
                row.add("money", hongbao.get("money"));
                row.add("use_text", hongbao.get("use_text"));
                row.add("limit_text", hongbao.get("limit_text"));
                row.add("house_id", hongbao.get("house_id"));
                row.add("house_name", house.get("house_name"));
                row.addProperty("type", "1");
                rows.add(row);
            }
            return Reply.ok(page(rows, mine.size(), after.size() > PAGE_SIZE));
        });

        // 删除我的红包（未使用的）
        routes.api("V4/hongbaoDel", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject taken = Records.find(data.list("user_hongbaos"), "id", request.param("getId", ""));
            if (taken == null || !userid(user).equals(taken.get("userid").getAsString())) {
                return Reply.fail("红包不存在");
            }
            String status = taken.get("status").getAsString();
            if (!status.equals("1") && !status.equals("2")) {
                return Reply.fail("已使用的红包不能删除");
            }
            data.list("user_hongbaos").remove(taken);
            return Reply.ok(null, "删除成功");
        });

        // 百瑞红包：城市里有红包的楼盘（HouseListItem），lastId 为上一页最后的 house_id
        routes.api("V4/hongbaoList", request -> {
            List<JsonObject> houses = new ArrayList<JsonObject>();
            for (JsonObject house : byField(data.list("teambuy_houses"), "cityid", Records.city(request))) {
                if (Records.find(data.list("hongbaos"), "house_id", house.get("house_id").getAsString()) != null) {
                    houses.add(house);
                }
            }
            int start = 0;
            String lastId = request.param("lastId", "0");
            for (int i = 0; i < houses.size(); i++) {
                if (houses.get(i).get("house_id").getAsString().equals(lastId)) {
                    start = i + 1;
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject house : houses.subList(start, Math.min(start + PAGE_SIZE, houses.size()))) {
                JsonObject row = listItem(data, request, house);
                row.add("price", house.get("borough_avgprice"));
                rows.add(row);
            }
            return Reply.ok(page(rows, houses.size(), start + PAGE_SIZE < houses.size()));
        });

        // 提交订单页信息
        routes.api("V4/createOrderInfo", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", request.param("houseId", ""));
            if (house == null) {
                return Reply.fail("楼盘不存在");
            }
            JsonObject hongbao = usableHongbao(data, userid(user), house.get("house_id").getAsString());
            int deposit = house.get("deposit").getAsInt();
            int packet = hongbao == null ? 0 : hongbao.get("money").getAsInt();
            JsonObject reply = new JsonObject();
            reply.add("house_id", house.get("house_id"));
            reply.add("house_name", house.get("house_name"));
            reply.add("name", user.get("name"));
            reply.add("telephone", user.get("phone"));
            reply.add("cx_info", house.get("cx_info"));
            reply.addProperty("all_money", String.valueOf(deposit));
            reply.addProperty("really_money", String.valueOf(deposit - packet));
            JsonObject packetInfo = new JsonObject();
            packetInfo.addProperty("money", String.valueOf(packet));
            packetInfo.addProperty("use_text", hongbao == null ? "" : hongbao.get("use_text").getAsString());
            packetInfo.addProperty("limit_text", hongbao == null ? "" : hongbao.get("limit_text").getAsString());
            reply.add("hongbao", packetInfo);
            return Reply.ok(reply);
        });

        // 确认认筹：生成待支付订单，用掉该楼盘的红包
        routes.api("V4/confirmOrder", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", request.param("houseId", ""));
            if (house == null) {
                return Reply.fail("楼盘不存在");
            }
            String name = request.param("userName", "");
            if (name.isEmpty()) {
                return Reply.fail("请填写姓名");
            }
            JsonObject hongbao = usableHongbao(data, userid(user), house.get("house_id").getAsString());
            int deposit = house.get("deposit").getAsInt();
            int packet = hongbao == null ? 0 : hongbao.get("money").getAsInt();
            int orderId = data.nextId("orders", "order_id");
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(orderId));
            order.addProperty("order_no", "TG" + now + orderId);
            order.addProperty("order_time", String.valueOf(now));
            order.addProperty("userid", userid(user));
            order.add("house_id", house.get("house_id"));
            order.addProperty("name", name);
            order.add("telephone", user.get("phone"));
            order.addProperty("all_money", String.valueOf(deposit));
            order.addProperty("hongbao_money", String.valueOf(packet));
            order.addProperty("really_money", String.valueOf(deposit - packet));
            order.addProperty("order_status", "1");
            data.list("orders").add(order);
            if (hongbao != null) {
                JsonObject taken = taken(data, userid(user), hongbao.get("hongbao_id").getAsString());
                taken.addProperty("status", "3");
                taken.addProperty("order_id", String.valueOf(orderId));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("order_id", String.valueOf(orderId));
            return Reply.ok(reply, "提交成功");
        });

        // 支付参数（支付宝订单串）
        routes.api("V4/createPayParam", request -> {
            JsonObject order = usersOrder(data, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            String status = order.get("order_status").getAsString();
            if (!status.equals("1") && !status.equals("7")) {
                return Reply.fail("该订单无需支付");
            }
            if (!"1".equals(request.param("payStyle"))) {
                return Reply.fail("暂不支持该支付方式");
            }
            JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", order.get("house_id").getAsString());
            JsonObject reply = new JsonObject();
            // The order string carries only out_trade_no, subject and total_fee. It has no
            // partner, seller, notify_url or signature fields, which an Alipay order string signed
            // by a merchant server carries, so the Alipay SDK would not accept it as a real
            // payment.
            reply.addProperty("str", "out_trade_no=\"" + order.get("order_no").getAsString() + "\"&subject=\""
                    + house.get("house_name").getAsString() + "认筹\"&total_fee=\"" + order.get("really_money").getAsString() + "\"");
            return Reply.ok(reply);
        });

        // 支付结果：有支付宝的到账通知才算已支付
        routes.api("V4/payResult", request -> {
            JsonObject order = usersOrder(data, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            boolean paid = order.get("order_status").getAsString().equals("2");
            if (!paid && Records.find(data.list("alipay_notifications"), "order_id", order.get("order_id").getAsString()) != null) {
                order.addProperty("order_status", "2");
                paid = true;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("result", paid);
            return Reply.ok(reply);
        });

        // 我的订单（按 order_id 倒序）；app 以上一页最后一行的 house_id 作 lastId
        routes.api("V4/myOrder", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> mine = byField(data.list("orders"), "userid", userid(user));
            mine.sort((a, b) -> Integer.parseInt(b.get("order_id").getAsString()) - Integer.parseInt(a.get("order_id").getAsString()));
            String lastId = request.param("lastId", "0");
            int start = 0;
            if (!lastId.equals("0")) {
                // the first full page whose last row is of that building
                start = mine.size();
                for (int i = PAGE_SIZE - 1; i < mine.size(); i += PAGE_SIZE) {
                    if (mine.get(i).get("house_id").getAsString().equals(lastId)) {
                        start = i + 1;
                        break;
                    }
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject order : mine.subList(start, Math.min(start + PAGE_SIZE, mine.size()))) {
                JsonObject row = orderRow(data, order);
                JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", order.get("house_id").getAsString());
                row.addProperty("pic", Records.page(request, Records.text(house, "pic")));
                rows.add(row);
            }
            return Reply.ok(page(rows, mine.size(), start + PAGE_SIZE < mine.size()));
        });

        // 订单详情
        routes.api("V4/orderInfo", request -> {
            JsonObject order = usersOrder(data, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            JsonObject reply = orderRow(data, order);
            JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", order.get("house_id").getAsString());
            reply.add("name", order.get("name"));
            reply.add("telephone", order.get("telephone"));
            reply.add("tel", house.get("sell_phone"));
            int status = order.get("order_status").getAsInt();
            JsonArray returnList = new JsonArray();
            returnList.add(step("提交申请", status >= 3 && status <= 5));
            returnList.add(step("审核通过", status == 4));
            returnList.add(step("退款到账", status == 4));
            reply.add("returnList", returnList);
            return Reply.ok(reply);
        });

        // 删除订单（未支付的）
        routes.api("V4/orderDel", request -> {
            JsonObject order = usersOrder(data, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            String status = order.get("order_status").getAsString();
            if (!status.equals("1") && !status.equals("7")) {
                return Reply.fail("该订单不能删除");
            }
            data.list("orders").remove(order);
            for (JsonElement element : data.list("user_hongbaos")) {
                JsonObject taken = element.getAsJsonObject();
                if (order.get("order_id").getAsString().equals(taken.get("order_id").getAsString())) {
                    taken.addProperty("order_id", "");
                }
            }
            return Reply.ok(null, "删除成功");
        });

        // 申请退筹（已支付的订单）
        routes.api("V4/applyReturn", request -> {
            JsonObject order = usersOrder(data, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (!order.get("order_status").getAsString().equals("2")) {
                return Reply.fail("该订单不能退筹");
            }
            if (request.param("reasonId", "").isEmpty()) {
                return Reply.fail("请选择退筹原因");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("id", String.valueOf(data.nextId("refunds", "id")));
            refund.add("order_id", order.get("order_id"));
            refund.addProperty("reason_id", request.param("reasonId"));
            refund.addProperty("reason", request.param("reason", ""));
            refund.addProperty("time", String.valueOf(System.currentTimeMillis()));
            data.list("refunds").add(refund);
            order.addProperty("order_status", "3");
            return Reply.ok(null, "提交成功");
        });

        // 确认认购：登记房号（已支付的订单）
        routes.api("V4/confirmBuy", request -> {
            JsonObject order = usersOrder(data, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (!order.get("order_status").getAsString().equals("2")) {
                return Reply.fail("该订单不能认购");
            }
            JsonObject subscription = new JsonObject();
            subscription.add("order_id", order.get("order_id"));
            for (String field : new String[]{"buildNo", "unit", "floor", "houseNo"}) {
                subscription.addProperty(field, request.param(field, ""));
            }
            data.list("subscriptions").add(subscription);
            order.addProperty("order_status", "6");
            return Reply.ok(null, "提交成功");
        });
    }

    /**
     * A building's red packet as RedPacketEntity reads it, for the signed-in user of the call:
     * support false when the building has none; get "2" = can be taken, "1" = taken already.
     */
    public static JsonObject hongbao(DataStore data, BackendRequest request, String houseId) {
        JsonObject reply = new JsonObject();
        JsonObject hongbao = Records.find(data.list("hongbaos"), "house_id", houseId);
        reply.addProperty("support", hongbao != null);
        if (hongbao == null) {
            return reply;
        }
        String id = hongbao.get("hongbao_id").getAsString();
        JsonObject user = AccountEndpoints.user(data, request);
        reply.addProperty("hongbao_id", id);
        reply.add("money", hongbao.get("money"));
        reply.add("use_text", hongbao.get("use_text"));
        reply.add("limit_text", hongbao.get("limit_text"));
        reply.addProperty("peoples", "已有" + byField(data.list("user_hongbaos"), "hongbao_id", id).size() + "人领取");
        reply.addProperty("get", user != null && taken(data, userid(user), id) != null ? "1" : "2");
        return reply;
    }

    private static JsonObject listItem(DataStore data, BackendRequest request, JsonObject house) {
        JsonObject item = house.deepCopy();
        item.remove("cityid");
        item.remove("deposit");
        item.remove("kp_house_no");
        item.remove("kp_house_date");
        item.remove("sell_phone");
        item.remove("mobileurl");
        item.addProperty("hongbao", hongbaoMoney(data, house.get("house_id").getAsString()));
        item.addProperty("pic", Records.page(request, Records.text(house, "pic")));
        return item;
    }

    /** The money of a building's red packet as list rows read it: "0" when it has none. */
    static String hongbaoMoney(DataStore data, String houseId) {
        JsonObject hongbao = Records.find(data.list("hongbaos"), "house_id", houseId);
        return hongbao == null ? "0" : hongbao.get("money").getAsString();
    }

    private static JsonObject orderRow(DataStore data, JsonObject order) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"order_id", "order_no", "order_time", "house_id", "all_money", "hongbao_money", "really_money", "order_status"}) {
            row.add(field, order.get(field));
        }
        int status = order.get("order_status").getAsInt();
        row.addProperty("order_status_text", STATUS_TEXT[status]);
        row.addProperty("paystatus", status == 1 || status == 7 ? "0" : "1");
        row.addProperty("returnstatus", status >= 3 && status <= 5 ? "1" : "0");
        row.addProperty("buystatus", status == 6 ? "1" : "0");
        JsonObject house = Records.find(data.list("teambuy_houses"), "house_id", order.get("house_id").getAsString());
        row.add("house_name", house.get("house_name"));
        return row;
    }

    private static JsonObject step(String text, boolean done) {
        JsonObject step = new JsonObject();
        step.addProperty("text", text);
        step.addProperty("status", done);
        return step;
    }

    private static JsonObject page(JsonArray rows, int all, boolean more) {
        JsonObject page = new JsonObject();
        page.addProperty("pageAll", all);
        page.addProperty("pageMore", more ? 1 : 0);
        page.add("pageList", rows);
        return page;
    }

    /** The signed-in user's order named by the orderId parameter, or null. */
    private static JsonObject usersOrder(DataStore data, BackendRequest request) {
        JsonObject user = AccountEndpoints.user(data, request);
        JsonObject order = Records.find(data.list("orders"), "order_id", request.param("orderId", ""));
        if (user == null || order == null || !userid(user).equals(order.get("userid").getAsString())) {
            return null;
        }
        return order;
    }

    /** The user's taken, unused packet of the building (its hongbaos record), or null. */
    private static JsonObject usableHongbao(DataStore data, String userid, String houseId) {
        JsonObject hongbao = Records.find(data.list("hongbaos"), "house_id", houseId);
        if (hongbao == null) {
            return null;
        }
        JsonObject taken = taken(data, userid, hongbao.get("hongbao_id").getAsString());
        return taken != null && taken.get("status").getAsString().equals("2") ? hongbao : null;
    }

    private static JsonObject taken(DataStore data, String userid, String hongbaoId) {
        for (JsonObject taken : byField(data.list("user_hongbaos"), "userid", userid)) {
            if (taken.get("hongbao_id").getAsString().equals(hongbaoId)) {
                return taken;
            }
        }
        return null;
    }

    private static String userid(JsonObject user) {
        return user.get("userid").getAsString();
    }

    private static List<JsonObject> byField(JsonArray records, String field, String value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (Iterator<JsonElement> it = records.iterator(); it.hasNext(); ) {
            JsonObject record = it.next().getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }
}
