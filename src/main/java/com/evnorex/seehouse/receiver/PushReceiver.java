package com.evnorex.seehouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evnorex.seehouse.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送通知点击广播
 */

public class PushReceiver extends BroadcastReceiver {

    /**
     * Opens MainActivity in a new task with the opened notification's extras; its initFromPush
     * opens the screen that the payload (JPushInterface.EXTRA_EXTRA) names.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, MainActivity.class);
            main.putExtras(intent);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(main);
        }
    }
}
