/*
 * Keeps a process-wide stack of live activities, which SeeHouseApplication's lifecycle callbacks
 * fill and empty, so screens can be closed one at a time, by class or all at once, and the process
 * ended.
 */
package com.evnorex.seehouse.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：SeeHouseApplication 在每个 Activity 创建时入栈、销毁时出栈
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /** 添加Activity到堆栈 */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 从堆栈移除（Activity 已销毁） */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 结束指定的Activity */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // isFinishing keeps finish from being requested again on a screen that is already
            // closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 结束指定类名的所有Activity */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity(Activity) removes entries from
        // activityStack, which would otherwise change the list while the loop walks it.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** 结束所有Activity */
    public void finishAllActivity() {
        // Finishes from the top, the newest screen, downwards. The entries are dropped by clear
        // below, so the later onActivityDestroyed removals find nothing to remove.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** 退出应用程序 */
    public void AppExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
