package com.evnorex.seehouse.backend;

import static com.evnorex.seehouse.backend.Records.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend replacement: housing news and guides (UrlConstants.getNewsIndex, getNewsPage) and the
 * buyer's wiki (getEsfBaike, getEsfBaikeList), data in stubs/data/news.json. Lists are newest
 * first (largest id first) and paged by the id of the last record the app holds (lastId/lastid,
 * "0" for the first page); pageMore 1 says another page follows. Each article's url points at
 * this server (news/article?id=...), which answers the article (title, description) as an HTML
 * page.
 */
public class NewsEndpoints implements Endpoints {

    static final int NEWS_PAGE_SIZE = 5;
    static final int WIKI_PAGE_SIZE = 4;

    @Override
    public void register(Routes routes, final DataStore data) {
        // banner slides of one type (news / guide): HouseNewsBanner.data.gdt
        routes.api("V2/newsIndex", request -> {
            JsonArray gdt = new JsonArray();
            for (JsonObject news : ofType(data, request.param("type", "news"))) {
                if (news.has("banner") && news.get("banner").getAsBoolean()) {
                    JsonObject slide = new JsonObject();
                    slide.add("contentid", news.get("contentid"));
                    slide.add("title", news.get("title"));
                    slide.addProperty("thumb", text(news, "thumb"));
                    slide.addProperty("url", articleUrl(request, news.get("contentid").getAsString()));
                    gdt.add(slide);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("gdt", gdt);
            return Reply.ok(answer);
        });
        // one page of news of a type: HouseNewsList.data
        routes.api("V2/newsPage", request -> {
            List<JsonObject> page = new ArrayList<JsonObject>();
            boolean more = page(ofType(data, request.param("type", "news")), "contentid",
                    request.intParam("lastId", 0), NEWS_PAGE_SIZE, page);
            JsonArray pageList = new JsonArray();
            for (JsonObject news : page) {
                JsonObject item = new JsonObject();
                item.add("contentid", news.get("contentid"));
                item.add("title", news.get("title"));
                item.addProperty("thumb", text(news, "thumb"));
                item.add("updatetime", news.get("updatetime"));
                item.add("description", news.get("description"));
                item.addProperty("islink", "0");
                item.addProperty("url", articleUrl(request, news.get("contentid").getAsString()));
                pageList.add(item);
            }
            return Reply.ok(pageAnswer(pageList, more));
        });
        // wiki categories: HouseWikiTypeEntity.data
        routes.api("V5/esfBaike", request -> {
            JsonArray categories = new JsonArray();
            for (JsonElement element : data.list("wiki_categories")) {
                JsonObject category = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("cateid", category.get("cateid"));
                item.add("catename", category.get("catename"));
                item.addProperty("pic1", text(category, "pic1"));
                item.addProperty("pic2", text(category, "pic2"));
                categories.add(item);
            }
            return Reply.ok(categories);
        });
        // one page of a category's wiki articles: HouseWikiListEntity.data
        routes.api("V5/esfBaikeList", request -> {
            String cateid = request.param("cateid", "");
            List<JsonObject> articles = new ArrayList<JsonObject>();
            for (JsonElement element : data.list("wiki_articles")) {
                if (cateid.equals(element.getAsJsonObject().get("cateid").getAsString())) {
                    articles.add(element.getAsJsonObject());
                }
            }
            List<JsonObject> page = new ArrayList<JsonObject>();
            boolean more = page(articles, "newsid", request.intParam("lastid", 0), WIKI_PAGE_SIZE, page);
            JsonArray pageList = new JsonArray();
            for (JsonObject article : page) {
                JsonObject item = new JsonObject();
                item.add("newsid", article.get("newsid"));
                item.add("title", article.get("title"));
                item.addProperty("url", articleUrl(request, "w" + article.get("newsid").getAsString()));
                pageList.add(item);
            }
            return Reply.ok(pageAnswer(pageList, more));
        });
        // the article page the web screen opens (id: a news contentid, or "w" + a wiki newsid)
        routes.root("news/article", request -> {
            String id = request.param("id", "");
            JsonArray records = data.list(id.startsWith("w") ? "wiki_articles" : "news");
            String key = id.startsWith("w") ? "newsid" : "contentid";
            String number = id.startsWith("w") ? id.substring(1) : id;
            for (JsonElement element : records) {
                JsonObject article = element.getAsJsonObject();
                if (number.equals(article.get(key).getAsString())) {
                    return Reply.page(text(article, "title"), text(article, "description"));
                }
            }
            return Reply.fail("文章不存在").plain();
        });
    }

    private static List<JsonObject> ofType(DataStore data, String type) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : data.list("news")) {
            if (type.equals(element.getAsJsonObject().get("type").getAsString())) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * Fills page with the records (largest idField first) whose id is below lastId (all for 0),
     * at most size of them; true when more follow.
     */
    private static boolean page(List<JsonObject> records, final String idField, int lastId, int size, List<JsonObject> page) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(records);
        sorted.sort((a, b) -> Integer.compare(b.get(idField).getAsInt(), a.get(idField).getAsInt()));
        int left = 0;
        for (JsonObject record : sorted) {
            if (lastId == 0 || record.get(idField).getAsInt() < lastId) {
                if (page.size() < size) {
                    page.add(record);
                } else {
                    left++;
                }
            }
        }
        return left > 0;
    }

    private static JsonObject pageAnswer(JsonArray pageList, boolean more) {
        JsonObject answer = new JsonObject();
        answer.addProperty("pageMore", more ? 1 : 0);
        answer.add("pageList", pageList);
        return answer;
    }

    private static String articleUrl(BackendRequest request, String id) {
        return Records.page(request, "/news/article?id=" + id);
    }
}
