package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Backend replacement: the account area (issue 14), data in stubs/data/account.json.
 * <ul>
 * <li>"users": {userid, phone, password, name, sex ("男"/"女"), head (picture address), secretkey,
 * invite_code}. A registered phone with its password logs in (getPWDLoginUrl, also the splash's
 * auto-login), a registered phone with the last SMS code sent to it too (getVerifyLoginUrl); every
 * other call is refused with a message. The app sends the user's secretkey (LoginEntity
 * user_app_secretkey, kept as onlyid) in the header "secretkey" of every later call:
 * {@link #user(DataStore, BackendRequest)} finds the signed-in user from it.</li>
 * <li>"invite_rewards": {id, userid, text, money}: what a user's invite code earned.</li>
 * <li>"messages": {id, userid ("" = everybody), title, content, time (ms)}: the message center.</li>
 * <li>"feedback": {id, userid, content, phone, from, time}: what the feedback screen posts.</li>
 * <li>"favourites": {collectid, userid, type, targetid, item}: the user's favourites. type "1" = a
 * village (targetid = villageid), "2" = a second-hand listing (esfid), "3" = a new house (houseId),
 * as the detail screens post them to getCollectUrl (V5/collect, served by the second-hand area,
 * which writes these records). item is the list row shown in the favourite lists, shaped like
 * SecondHandHouseItem for type 2 and like HouseListItem for types 1 and 3; this class adds
 * collectid (and for HouseListItem house_id and type "esf"/"newhouse") when answering.</li>
 * </ul>
 */
public class AccountEndpoints implements Endpoints {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes, final DataStore data) {
        // 密码登录（登录页与启动页自动登录）
        routes.api("V2/login", request -> {
            JsonObject user = byPhone(data, request.param("telephone", ""));
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!user.get("password").getAsString().equals(request.param("password", ""))) {
                return Reply.fail("密码错误");
            }
            return Reply.ok(loginData(user), "登录成功");
        });

        // 验证码登录
        routes.api("V2/verifyLogin", request -> {
            String phone = request.param("telephone", "");
            JsonObject user = byPhone(data, phone);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!data.sms.check(phone, request.param("verify_code"))) {
                return Reply.fail("验证码错误");
            }
            return Reply.ok(loginData(user), "登录成功");
        });

        // 注册
        routes.api("V4/register", request -> {
            String phone = request.param("telephone", "");
            String password = request.param("password", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("手机号码格式不正确");
            }
            if (byPhone(data, phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (!data.sms.check(phone, request.param("verify_code"))) {
                return Reply.fail("验证码错误");
            }
            if (password.length() < 6) {
                return Reply.fail("密码不少于6位");
            }
            String inviteCode = request.param("inviteCode", "");
            JsonObject inviter = null;
            if (!inviteCode.isEmpty()) {
                inviter = Records.find(data.list("users"), "invite_code", inviteCode);
                if (inviter == null) {
                    return Reply.fail("邀请码不存在");
                }
            }
            int userid = data.nextId("users", "userid");
            JsonObject user = new JsonObject();
            user.addProperty("userid", String.valueOf(userid));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("name", phone.substring(0, 3) + "****" + phone.substring(7));
            user.addProperty("sex", "男");
            user.addProperty("head", "");
            user.addProperty("secretkey", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("invite_code", "YQ" + (1000 + userid));
            data.list("users").add(user);
            if (inviter != null) {
                JsonObject reward = new JsonObject();
                reward.addProperty("id", String.valueOf(data.nextId("invite_rewards", "id")));
                reward.addProperty("userid", inviter.get("userid").getAsString());
                reward.addProperty("text", "邀请 " + user.get("name").getAsString() + " 注册");
                reward.addProperty("money", "10");
                data.list("invite_rewards").add(reward);
            }
            JsonObject welcome = new JsonObject();
            welcome.addProperty("id", String.valueOf(data.nextId("messages", "id")));
            welcome.addProperty("userid", String.valueOf(userid));
            welcome.addProperty("title", "注册成功");
            welcome.addProperty("content", "欢迎加入，您的邀请码是 " + user.get("invite_code").getAsString());
            welcome.addProperty("time", String.valueOf(System.currentTimeMillis()));
            data.list("messages").add(welcome);
            return Reply.ok(null, "注册成功");
        });

        // 找回 / 修改密码
        routes.api("V2/changePassword", request -> {
            String phone = request.param("telephone", "");
            JsonObject user = byPhone(data, phone);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!data.sms.check(phone, request.param("verify_code"))) {
                return Reply.fail("验证码错误");
            }
            String password = request.param("password", "");
            if (password.length() < 6) {
                return Reply.fail("密码不能低于6位");
            }
            user.addProperty("password", password);
            return Reply.ok(null, "密码修改成功");
        });

        // 修改昵称和性别（sex: 1 男, 2 女）
        routes.api("V2/changeBasicInfo", request -> {
            JsonObject user = user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String name = request.param("name", "");
            if (name.isEmpty()) {
                return Reply.fail("姓名不能为空");
            }
            user.addProperty("name", name);
            user.addProperty("sex", "2".equals(request.param("sex")) ? "女" : "男");
            return Reply.ok(null, "修改成功");
        });

        // 上传头像（Base64 图片）
        routes.api("V2/uploadHead", request -> {
            JsonObject user = user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            byte[] picture;
            try {
                picture = Base64.getDecoder().decode(request.param("head", ""));
            } catch (IllegalArgumentException e) {
                picture = new byte[0];
            }
            if (picture.length == 0) {
                return Reply.fail("图片不能为空");
            }
            String head = request.header("host") == null ? "" : "http://" + request.header("host");
            head += BackendServer.API_PATH + "/head/" + user.get("userid").getAsString() + "_" + picture.length + ".jpg";
            user.addProperty("head", head);
            JsonObject result = new JsonObject();
            result.addProperty("head", head);
            return Reply.ok(result, "上传成功");
        });

        // 意见反馈
        routes.api("V2/feedback", request -> {
            String content = request.param("feedback_content", "");
            if (content.isEmpty()) {
                return Reply.fail("反馈内容不能为空！");
            }
            JsonObject user = user(data, request);
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", String.valueOf(data.nextId("feedback", "id")));
            feedback.addProperty("userid", user == null ? "" : user.get("userid").getAsString());
            feedback.addProperty("content", content);
            feedback.addProperty("phone", request.param("feedback_phone", ""));
            feedback.addProperty("from", request.param("feedback_from", ""));
            feedback.addProperty("time", String.valueOf(System.currentTimeMillis()));
            data.list("feedback").add(feedback);
            return Reply.ok(null, "提交成功");
        });

        // 我的邀请码
        routes.api("V4/myInvite", request -> {
            JsonObject user = user(data, request);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String userid = user.get("userid").getAsString();
            JsonArray rewards = new JsonArray();
            int total = 0;
            for (JsonElement element : data.list("invite_rewards")) {
                JsonObject reward = element.getAsJsonObject();
                if (userid.equals(reward.get("userid").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("text", reward.get("text"));
                    row.add("money", reward.get("money"));
                    rewards.add(row);
                    total += Integer.parseInt(reward.get("money").getAsString());
                }
            }
            JsonObject result = new JsonObject();
            result.add("invite_code", user.get("invite_code"));
            result.addProperty("reward_title", "已邀请" + rewards.size() + "人，获得奖励" + total + "元");
            result.add("reward_list", rewards);
            return Reply.ok(result);
        });

        // 消息中心：全体消息和本人消息，按 id 倒序，lastId 之后分页
        routes.api("V2/msgList", request -> {
            JsonObject user = user(data, request);
            String userid = user == null ? null : user.get("userid").getAsString();
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement element : data.list("messages")) {
                JsonObject message = element.getAsJsonObject();
                String to = message.get("userid").getAsString();
                if (to.isEmpty() || to.equals(userid)) {
                    mine.add(message);
                }
            }
            return Reply.ok(page(mine, "id", request.intParam("lastId", 0)));
        });

        // 收藏的二手房源（type 2）
        routes.api("V5/myCollectHouse", request -> favouritePage(data, request, "2"));
        // 收藏的小区和新房（type 1、3）
        routes.api("V5/myCollectVillage", request -> favouritePage(data, request, "1", "3"));
        // 收藏的新房（旧版列表，type 3）
        routes.api("V2/myCollect", request -> favouritePage(data, request, "3"));
    }

    /** The signed-in user: the one whose secretkey the app sends in the "secretkey" header, or null. */
    public static JsonObject user(DataStore data, BackendRequest request) {
        String key = request.header("secretkey");
        return key == null ? null : Records.find(data.list("users"), "secretkey", key);
    }

    private static JsonObject byPhone(DataStore data, String phone) {
        return Records.find(data.list("users"), "phone", phone);
    }

    /** The user as LoginEntity.DataEntity reads it. */
    private static JsonObject loginData(JsonObject user) {
        JsonObject result = new JsonObject();
        result.add("user_app_secretkey", user.get("secretkey"));
        result.add("user_name", user.get("name"));
        result.add("user_phone", user.get("phone"));
        result.add("user_sex", user.get("sex"));
        result.add("user_head", user.get("head"));
        return result;
    }

    private static Reply favouritePage(DataStore data, BackendRequest request, String... types) {
        JsonObject user = user(data, request);
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String userid = user.get("userid").getAsString();
        List<String> wanted = java.util.Arrays.asList(types);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement element : data.list("favourites")) {
            JsonObject favourite = element.getAsJsonObject();
            String type = favourite.get("type").getAsString();
            if (!userid.equals(favourite.get("userid").getAsString()) || !wanted.contains(type)) {
                continue;
            }
            JsonObject row = favourite.has("item") ? favourite.getAsJsonObject("item").deepCopy() : new JsonObject();
            row.add("collectid", favourite.get("collectid"));
            if ("2".equals(type)) {
                row.add("esfid", favourite.get("targetid"));
            } else {
                row.add("house_id", favourite.get("targetid"));
                row.addProperty("type", "1".equals(type) ? "esf" : "newhouse");
            }
            rows.add(row);
        }
        return Reply.ok(page(rows, "collectid", request.intParam("lastId", 0)));
    }

    /**
     * One page of rows, newest (largest idField) first: those below lastId (0 = from the start),
     * as {pageMore, pageAll, pageList}.
     */
    private static JsonObject page(List<JsonObject> rows, final String idField, int lastId) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(rows);
        Collections.sort(sorted, (a, b) -> Integer.compare(id(b, idField), id(a, idField)));
        JsonArray list = new JsonArray();
        int left = 0;
        for (JsonObject row : sorted) {
            if (lastId != 0 && id(row, idField) >= lastId) {
                continue;
            }
            if (list.size() < PAGE_SIZE) {
                list.add(row);
            } else {
                left++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageMore", left > 0 ? 1 : 0);
        result.addProperty("pageAll", (sorted.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.add("pageList", list);
        return result;
    }

    private static int id(JsonObject row, String idField) {
        try {
            return Integer.parseInt(row.get(idField).getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
