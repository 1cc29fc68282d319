package com.evnorex.seehouse.backend;

import com.evnorex.seehouse.util.AESUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Backend replacement: the app's reply envelope {"status":1,"tips":"...","data":...}, sent
 * 3DES-encrypted (AESUtils, the key the app reads) because the app reads it through JsonCallback;
 * or a plain HTML page (page()) for the web screen.
 */
public class Reply {

    private static final Gson GSON = new Gson();

    final int status;
    final String tips;
    final Object data;
    /** false for calls the app reads as plain JSON (NoEncryptJsonCallback): see plain() */
    private boolean encrypted = true;
    /** the page's HTML for a page(), else null */
    private String html;

    private Reply(int status, String tips, Object data) {
        this.status = status;
        this.tips = tips;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "成功", data);
    }

    public static Reply ok(Object data, String tips) {
        return new Reply(1, tips, data);
    }

    /** status 0: the app's JsonCallback turns it into onError with tips as the message */
    public static Reply fail(String tips) {
        return new Reply(0, tips, null);
    }

    public static Reply status(int status, String tips, Object data) {
        return new Reply(status, tips, data);
    }

    /** An HTML page of a title and a text, both HTML-escaped. */
    public static Reply page(String title, String text) {
        Reply reply = new Reply(1, title, null);
        reply.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
        return reply;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Sends this reply as plain JSON, for calls the app reads through NoEncryptJsonCallback. */
    public Reply plain() {
        encrypted = false;
        return this;
    }

    String json() {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("tips", tips);
        if (data != null) {
            envelope.add("data", GSON.toJsonTree(data));
        }
        return envelope.toString();
    }

    String body() throws Exception {
        if (html != null) {
            return html;
        }
        return encrypted ? AESUtils.encryptThreeDESECB(json()) : json();
    }

    String contentType() {
        return html != null ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
    }
}
