package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend replacement: questions and answers, data in stubs/data/answers.json. The preview of the
 * city's answered questions (getAskIndex), the paged and searched list (getAskList: lastid,
 * keyword), one question with its answers and similar questions of its type (getQuestionInfo), the
 * question types (getAskType), asking (getAsk: asktypeid, des; kept) and the caller's questions
 * (getMyQuestion). The caller is the device key of the secretkey header, as in LazyEndpoints.
 */
public class AnswerEndpoints implements Endpoints {

    static final int PAGE_SIZE = 10;
    static final int PREVIEW_SIZE = 3;
    static final int SIMILAR_SIZE = 5;

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.api("V5/askIndex", request -> {
            JsonArray reply = new JsonArray();
            for (JsonObject question : newestFirst(data, request, null, 0)) {
                if (reply.size() < PREVIEW_SIZE && question.getAsJsonArray("answers").size() > 0) {
                    reply.add(summary(data, question));
                }
            }
            return Reply.ok(reply);
        });
        routes.api("V5/askList", request -> {
            List<JsonObject> matches = newestFirst(data, request, request.param("keyword", ""), request.intParam("lastid", 0));
            JsonArray pageList = new JsonArray();
            for (JsonObject question : matches.subList(0, Math.min(PAGE_SIZE, matches.size()))) {
                pageList.add(summary(data, question));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("pageMore", matches.size() > PAGE_SIZE ? 1 : 0);
            reply.add("pageList", pageList);
            return Reply.ok(reply);
        });
        routes.api("V5/questionInfo", request -> {
            JsonObject question = Records.find(data.list("questions"), "questionid", request.param("questionid", ""));
            if (question == null) {
                return Reply.fail("问题不存在");
            }
            JsonObject reply = new JsonObject();
            reply.add("asktitle", question.get("asktitle"));
            reply.add("askdes", question.get("askdes"));
            reply.addProperty("asktype", typeName(data, question));
            reply.add("username", question.get("username"));
            reply.add("time", question.get("time"));
            JsonArray answers = question.getAsJsonArray("answers");
            reply.addProperty("count", answers.size());
            reply.add("answerlist", answers);
            JsonArray similar = new JsonArray();
            for (JsonElement element : data.list("questions")) {
                JsonObject other = element.getAsJsonObject();
                if (similar.size() < SIMILAR_SIZE && other != question
                        && Records.text(other, "typeid").equals(Records.text(question, "typeid"))
                        && Records.text(other, "cityid").equals(Records.text(question, "cityid"))) {
                    JsonObject item = new JsonObject();
                    item.add("questionid", other.get("questionid"));
                    item.add("asktitle", other.get("asktitle"));
                    similar.add(item);
                }
            }
            reply.add("samesquestion", similar);
            return Reply.ok(reply);
        });
        routes.api("V5/asktype", request -> Reply.ok(data.list("ask_types")));
        routes.api("V5/ask", request -> {
            String des = request.param("des", "").trim();
            if (des.isEmpty()) {
                return Reply.fail("请输入问题描述");
            }
            if (Records.find(data.list("ask_types"), "fangtypeid", request.param("asktypeid", "")) == null) {
                return Reply.fail("请选择问题类型");
            }
            JsonObject question = new JsonObject();
            question.addProperty("questionid", String.valueOf(data.nextId("questions", "questionid")));
            question.addProperty("cityid", Records.city(request));
            question.addProperty("owner", LazyEndpoints.owner(request));
            question.addProperty("typeid", request.param("asktypeid"));
            JsonObject user = AccountEndpoints.user(data, request);
            question.addProperty("username", user == null ? "网友" : Records.text(user, "name"));
            question.addProperty("asktitle", des.length() > 30 ? des.substring(0, 30) + "…" : des);
            question.addProperty("askdes", des);
            question.addProperty("time", Records.now());
            question.add("answers", new JsonArray());
            data.list("questions").add(question);
            return Reply.ok(null, "提交成功");
        });
        routes.api("V5/myQuestion", request -> {
            int lastId = request.intParam("lastid", 0);
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement element : data.list("questions")) {
                JsonObject question = element.getAsJsonObject();
                if (Records.text(question, "owner").equals(LazyEndpoints.owner(request)) && (lastId == 0 || id(question) < lastId)) {
                    mine.add(question);
                }
            }
            mine.sort((a, b) -> id(b) - id(a));
            JsonArray pageList = new JsonArray();
            for (JsonObject question : mine.subList(0, Math.min(PAGE_SIZE, mine.size()))) {
                JsonObject item = new JsonObject();
                item.add("askid", question.get("questionid"));
                item.add("asktitle", question.get("asktitle"));
                item.addProperty("asktype", typeName(data, question));
                item.addProperty("isanswer", question.getAsJsonArray("answers").size() > 0 ? "Y" : "N");
                item.add("asktime", question.get("time"));
                pageList.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("pageAll", mine.size());
            reply.addProperty("pageMore", mine.size() > PAGE_SIZE ? 1 : 0);
            reply.add("pageList", pageList);
            return Reply.ok(reply, mine.isEmpty() ? "您还没有提过问题" : "成功");
        });
    }

    private static int id(JsonObject question) {
        return Integer.parseInt(Records.text(question, "questionid"));
    }

    /** The city's questions, newest first, below lastId (0: from the newest), matching keyword (null/empty: all). */
    private static List<JsonObject> newestFirst(DataStore data, BackendRequest request, String keyword, int lastId) {
        List<JsonObject> matches = new ArrayList<JsonObject>();
        for (JsonElement element : data.list("questions")) {
            JsonObject question = element.getAsJsonObject();
            boolean found = keyword == null || keyword.isEmpty()
                    || Records.text(question, "asktitle").contains(keyword)
                    || Records.text(question, "askdes").contains(keyword);
            if (found && Records.text(question, "cityid").equals(Records.city(request))
                    && (lastId == 0 || id(question) < lastId)) {
                matches.add(question);
            }
        }
        matches.sort((a, b) -> id(b) - id(a));
        return matches;
    }

    private static String typeName(DataStore data, JsonObject question) {
        JsonObject type = Records.find(data.list("ask_types"), "fangtypeid", Records.text(question, "typeid"));
        return type == null ? "" : Records.text(type, "fangtypename");
    }

    private static JsonObject summary(DataStore data, JsonObject question) {
        JsonObject item = new JsonObject();
        item.add("questionid", question.get("questionid"));
        item.add("asktitle", question.get("asktitle"));
        item.add("askdes", question.get("askdes"));
        item.addProperty("asktype", typeName(data, question));
        return item;
    }
}
