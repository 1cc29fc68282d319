package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;
import static com.evnorex.seehouse.backend.Records.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend replacement: house-viewing tours, viewing records and their evaluation, ride subsidies;
 * data in stubs/data/tours.json ("tours", "tour_signups", "see_records", "didi_orders"); a tour's
 * houses are new houses of stubs/data/newhouse.json (house_ids).
 * <ul>
 * <li>V2/recordTelephone (getSignUptUrl, SignUpUtil's phone sign-up): type 3 signs the phone up
 * for the tour lineid (stored in tour_signups); the other types (price/opening notices, group
 * purchase) are stored in phone_signups.</li>
 * <li>V2/mySeeHouse (getMySeeHouseList, see_house_type 2): the tours the signed-in user signed up
 * for (by user or by the user's phone), as SeeRollEntity's pageList.</li>
 * <li>V2/seeHouseInfo (getSeeHouseDetails, tuanId): one tour as SeeRollEntity.DataEntity.</li>
 * <li>V5/mySeeRecord / V5/seeSubmit: the user's viewing records (HousingSeekListEntity) and their
 * evaluation (scores 0..100 as the app sends them, stored and shown in the records).</li>
 * <li>V3/recordDidi: books a ride (type 1 special car, 2 self-driving) after checking the SMS code
 * the server sent to that phone; V3/byCar and V3/selfDriving: the user's bookings of each type,
 * paged by lastId.</li>
 * </ul>
 * The signed-in user is the one whose secretkey the app sends (AccountEndpoints.user).
 */
public class TourEndpoints implements Endpoints {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.api("V2/recordTelephone", request -> {
            String phone = request.param("telephone", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            JsonObject user = AccountEndpoints.user(data, request);
            String userid = user == null ? "" : text(user, "userid");
            String type = request.param("type", "");
            if (!type.equals("3")) {
                JsonObject record = new JsonObject();
                record.addProperty("id", String.valueOf(data.nextId("phone_signups", "id")));
                record.addProperty("type", type);
                record.addProperty("houseId", request.param("houseId", ""));
                record.addProperty("userid", userid);
                record.addProperty("telephone", phone);
                record.addProperty("addtime", now());
                data.list("phone_signups").add(record);
                return Reply.ok(null, "报名成功");
            }
            JsonObject tour = Records.find(data.list("tours"), "id", request.param("lineid", ""));
            if (tour == null) {
                return Reply.fail("看房团不存在");
            }
            if (isOver(tour)) {
                return Reply.fail("该看房团已结束");
            }
            for (JsonElement element : data.list("tour_signups")) {
                JsonObject signup = element.getAsJsonObject();
                if (text(signup, "lineid").equals(text(tour, "id")) && text(signup, "telephone").equals(phone)) {
                    return Reply.fail("该手机号已报名此看房团");
                }
            }
            JsonObject signup = new JsonObject();
            signup.addProperty("id", String.valueOf(data.nextId("tour_signups", "id")));
            signup.addProperty("lineid", text(tour, "id"));
            signup.addProperty("houseId", request.param("houseId", ""));
            signup.addProperty("userid", userid);
            signup.addProperty("telephone", phone);
            signup.addProperty("addtime", now());
            data.list("tour_signups").add(signup);
            return Reply.ok(null, "报名成功");
        });

        routes.api("V2/mySeeHouse", request -> {
            // see_house_type 2 (the only one the app sends): the tours the user joined
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> tours = new ArrayList<JsonObject>();
            for (JsonElement element : data.list("tours")) {
                if (joined(data, element.getAsJsonObject(), user)) {
                    tours.add(element.getAsJsonObject());
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject tour : tours) {
                // a tour's row shows its first house
                JsonArray houses = houses(data, request, tour);
                JsonObject house = houses.size() == 0 ? new JsonObject() : houses.get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", text(tour, "id"));
                for (String field : new String[]{"house_id", "house_name", "area_text", "pic", "price", "discount"}) {
                    row.addProperty(field, text(house, field));
                }
                row.addProperty("enrollnums", String.valueOf(signupCount(data, tour)));
                rows.add(row);
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageMore", 0);
            page.add("pageList", rows);
            return Reply.ok(page);
        });

        routes.api("V2/seeHouseInfo", request -> {
            JsonObject tour = Records.find(data.list("tours"), "id", request.param("tuanId", ""));
            if (tour == null) {
                return Reply.fail("看房团不存在");
            }
            JsonObject info = new JsonObject();
            for (String field : new String[]{"id", "title", "place", "bussta", "bus", "contact", "line_call", "lineimg"}) {
                info.addProperty(field, text(tour, field));
            }
            info.addProperty("startTime", text(tour, "start_time"));
            info.addProperty("over", isOver(tour));
            info.addProperty("peopleNums", String.valueOf(signupCount(data, tour)));
            info.addProperty("overplus", timeLeft(tour));
            info.add("houseList", houses(data, request, tour));
            return Reply.ok(info);
        });

        routes.api("V5/mySeeRecord", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement element : data.list("see_records")) {
                JsonObject record = element.getAsJsonObject();
                if (text(record, "userid").equals(text(user, "userid"))) {
                    rows.add(showRecord(record));
                }
            }
            return Reply.ok(rows, rows.size() == 0 ? "暂无看房记录" : "成功");
        });

        routes.api("V5/seeSubmit", request -> {
            JsonObject user = AccountEndpoints.user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject record = Records.find(data.list("see_records"), "seeid", request.param("seeid", ""));
            if (record == null || !text(record, "userid").equals(text(user, "userid"))) {
                return Reply.fail("看房记录不存在");
            }
            if (record.get("statusint").getAsInt() != 3) {
                return Reply.fail("该看房记录不能评价");
            }
            String comment = request.param("description", "").trim();
            if (comment.isEmpty()) {
                return Reply.fail("请填写评价内容");
            }
            int really = score(request.param("really")), satisfied = score(request.param("satisfied")),
                    specialty = score(request.param("specialty"));
            record.addProperty("statusint", 4);
            record.addProperty("comment", comment);
            record.addProperty("reallymark", String.valueOf(really));
            record.addProperty("satisfiedmark", String.valueOf(satisfied));
            record.addProperty("specialtymark", String.valueOf(specialty));
            return Reply.ok(null, "评价成功");
        });

        routes.api("V3/recordDidi", request -> {
            String phone = request.param("telephone", "");
            String name = request.param("name", "").trim();
            if (name.isEmpty()) {
                return Reply.fail("请输入姓名");
            }
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            if (!data.sms.check(phone, request.param("verifyCode"))) {
                return Reply.fail("验证码错误");
            }
            String type = request.param("type", "1").equals("2") ? "2" : "1";
            JsonObject user = AccountEndpoints.user(data, request);
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(data.nextId("didi_orders", "id")));
            order.addProperty("userid", user == null ? "" : text(user, "userid"));
            order.addProperty("type", type);
            order.addProperty("name", name);
            order.addProperty("telephone", phone);
            order.addProperty("house_id", request.param("houseId", ""));
            order.addProperty("house_name", request.param("houseName", ""));
            order.addProperty("start", "");
            order.addProperty("fee", "");
            order.addProperty("status", "1");
            order.addProperty("addtime", String.valueOf(System.currentTimeMillis()));
            data.list("didi_orders").add(order);
            return Reply.ok(null, "报名成功");
        });

        routes.api("V3/byCar", request -> didiPage(data, request, "1"));
        routes.api("V3/selfDriving", request -> didiPage(data, request, "2"));
    }

    /** One page of the user's ride bookings of the type, newest first, after the row lastId. */
    private static Reply didiPage(DataStore data, BackendRequest request, String type) {
        JsonObject user = AccountEndpoints.user(data, request);
        if (user == null) {
            return Reply.fail("请先登录");
        }
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement element : data.list("didi_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "type").equals(type) && (text(order, "userid").equals(text(user, "userid"))
                    || text(order, "telephone").equals(text(user, "phone")))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Integer.parseInt(text(b, "id")) - Integer.parseInt(text(a, "id")));
        int lastId = request.intParam("lastId", 0);
        JsonArray rows = new JsonArray();
        int left = 0;
        for (JsonObject order : mine) {
            if (lastId != 0 && Integer.parseInt(text(order, "id")) >= lastId) continue;
            if (rows.size() == PAGE_SIZE) {
                left++;
                continue;
            }
            rows.add(type.equals("1") ? carRow(order) : selfDrivingRow(order));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageMore", left > 0 ? 1 : 0);
        page.add("pageList", rows);
        return Reply.ok(page);
    }

    /** A special-car booking as DidiTrainingEntity's row. */
    private static JsonObject carRow(JsonObject order) {
        boolean done = text(order, "status").equals("2");
        JsonObject row = new JsonObject();
        row.addProperty("id", text(order, "id"));
        row.addProperty("name", text(order, "name"));
        row.addProperty("start", text(order, "start"));
        row.addProperty("end", text(order, "house_name"));
        row.addProperty("time", text(order, "addtime"));
        row.addProperty("fee", text(order, "fee"));
        row.addProperty("status", text(order, "status"));
        row.addProperty("statusText", done ? "已完成" : "待派车");
        row.addProperty("moveurl", "");
        return row;
    }

    /** A self-driving booking as DidiSelfDrivingEntity's row: submitted, approved, subsidy paid. */
    private static JsonObject selfDrivingRow(JsonObject order) {
        boolean done = text(order, "status").equals("2");
        JsonObject row = new JsonObject();
        row.addProperty("id", text(order, "id"));
        row.addProperty("name", text(order, "name"));
        row.addProperty("house_name", text(order, "house_name"));
        row.addProperty("addtime", text(order, "addtime"));
        row.addProperty("moveurl", "");
        row.addProperty("recording", done ? "油费补贴已发放" : "审核中");
        JsonArray steps = new JsonArray();
        String[] texts = {"提交申请", "审核通过", "发放补贴"};
        for (int i = 0; i < texts.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("statusid", i + 1);
            step.addProperty("statustext", texts[i]);
            step.addProperty("status", i == 0 || done);
            steps.add(step);
        }
        row.add("status_array", steps);
        return row;
    }

    /** A viewing record as HousingSeekListEntity.DataEntity, with its state label, colour and mark. */
    private static JsonObject showRecord(JsonObject record) {
        JsonObject row = record.deepCopy();
        row.remove("userid");
        int state = record.get("statusint").getAsInt();
        row.addProperty("status", state == 4 ? "已评价" : state == 3 ? "待评价" : "待看房");
        row.addProperty("color", state == 4 ? "73c850" : state == 3 ? "e63737" : "ffb950");
        if (state == 4) {
            int mark = (score(text(record, "reallymark")) + score(text(record, "satisfiedmark"))
                    + score(text(record, "specialtymark"))) / 3;
            row.addProperty("mark", String.valueOf(mark));
        }
        return row;
    }

    /** A score as the app sends it ("90.0" for 4.5 stars), kept within 0..100. */
    private static int score(String value) {
        try {
            return Math.max(0, Math.min(100, Math.round(Float.parseFloat(value))));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The new houses the tour visits (NewHouseEndpoints' "houses"), as HouseListItem. */
    private static JsonArray houses(DataStore data, BackendRequest request, JsonObject tour) {
        JsonArray houses = new JsonArray();
        for (JsonElement id : tour.getAsJsonArray("house_ids")) {
            JsonObject house = Records.find(data.list(NewHouseEndpoints.HOUSES), "house_id", id.getAsString());
            if (house != null) {
                houses.add(NewHouseEndpoints.listItem(data, request, house, new ArrayList<String>()));
            }
        }
        return houses;
    }

    private static boolean joined(DataStore data, JsonObject tour, JsonObject user) {
        for (JsonElement element : data.list("tour_signups")) {
            JsonObject signup = element.getAsJsonObject();
            if (text(signup, "lineid").equals(text(tour, "id")) && (text(signup, "userid").equals(text(user, "userid"))
                    || text(signup, "telephone").equals(text(user, "phone")))) {
                return true;
            }
        }
        return false;
    }

    private static int signupCount(DataStore data, JsonObject tour) {
        int count = 0;
        for (JsonElement element : data.list("tour_signups")) {
            if (text(element.getAsJsonObject(), "lineid").equals(text(tour, "id"))) count++;
        }
        return count;
    }

    private static boolean isOver(JsonObject tour) {
        return Long.parseLong(text(tour, "start_time")) * 1000 <= System.currentTimeMillis();
    }

    /** Time until the tour starts, e.g. "12天5小时". */
    private static String timeLeft(JsonObject tour) {
        long seconds = Math.max(0, Long.parseLong(text(tour, "start_time")) - System.currentTimeMillis() / 1000);
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "小时";
    }
}
