/*
 * Plain stand-in for JPush (cn.jpush.android.api): not served by any registry; a push service is
 * not rebuilt. It keeps the alias set and whether push is stopped, answers setAlias at once with
 * response code 0 (success), and asks for no permission. EXTRA_EXTRA is the key of a push's
 * custom JSON in the intent extras of the screen the push opens; ACTION_NOTIFICATION_OPENED is
 * the broadcast sent to the app's package when the user opens a notification.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static String sAlias;
    private static boolean sPushStopped;

    private JPushInterface() {
    }

    public static void requestPermission(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        sAlias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
    }

    public static boolean isPushStopped(Context context) {
        return sPushStopped;
    }

    public static void stopPush(Context context) {
        sPushStopped = true;
    }

    public static void resumePush(Context context) {
        sPushStopped = false;
    }
}
