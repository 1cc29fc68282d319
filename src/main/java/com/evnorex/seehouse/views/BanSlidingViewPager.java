/*
 * Gates ViewPager's gesture handling on one flag: while canScroll is false both touch handlers
 * return false, so swipes never turn the page, while setCurrentItem still does.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager：setCanScroll(false) 后只能通过 setCurrentItem 翻页。
 */
public class BanSlidingViewPager extends ViewPager {

    private boolean canScroll = true;

    public BanSlidingViewPager(Context context) {
        super(context);
    }

    public BanSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with canScroll false the superclass handler is not called at
        // all.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
