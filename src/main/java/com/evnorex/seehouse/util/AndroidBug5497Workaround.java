/*
 * Keeps the activity's content above the soft keyboard when the window does not resize for it. A
 * global-layout listener compares the bottom of the visible frame with the root view height and
 * sets the content child's height to match. assistActivity must run after setContentView, because
 * it takes the first child of android.R.id.content.
 */
package com.evnorex.seehouse.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式状态栏下软键盘弹出时 adjustResize 不生效（Android issue 5497）的处理：
 * 监听内容区可见高度，键盘弹出时把内容区高度缩到可见部分，收起时还原。
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acts only when the height changes; usableHeightPrevious starts at 0, so the first layout
        // always sets a height.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter of the root hidden is treated as a keyboard. With a root of 1920
            // and a visible bottom of 1100, the gap of 820 exceeds 480, so the height becomes
            // 1100, while a 120 px gap stays under the threshold and restores MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
