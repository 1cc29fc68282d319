package com.evnorex.seehouse.backend;

import com.evnorex.seehouse.util.AESUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Backend replacement: the app's reply envelope {"status":1,"tips":"...","data":...}, sent
 * 3DES-encrypted (AESUtils, the key the app reads) because the app reads it through JsonCallback.
 */
public class Reply {

    private static final Gson GSON = new Gson();

    final int status;
    final String tips;
    final Object data;
    /** false for calls the app reads as plain JSON (NoEncryptJsonCallback): see plain() */
    private boolean encrypted = true;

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
        return encrypted ? AESUtils.encryptThreeDESECB(json()) : json();
    }
}
