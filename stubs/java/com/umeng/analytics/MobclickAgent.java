/*
 * Plain stand-in for Umeng analytics (com.umeng.analytics): not served by any registry; an
 * analytics service is not rebuilt. Records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
