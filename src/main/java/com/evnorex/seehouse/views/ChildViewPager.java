/*
 * Decides on each touch whether this pager or its parent handles a horizontal swipe: ACTION_DOWN
 * records the x and blocks parent interception, and each move allows it again only when the swipe
 * points past the first or last page.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套在另一个ViewPager里的ViewPager：手指在它上面左右滑动时由它翻页；
 * 到了第一页再向右滑、最后一页再向左滑时，交给外层的ViewPager翻页
 */
public class ChildViewPager extends ViewPager {

    private float mDownX;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
                // E.g. dx = 30 (finger moving right) on page 0 is an edge; with no adapter last is
                // 0, so any leftward move counts as an edge.
                boolean atEdge = (dx > 0 && getCurrentItem() == 0) || (dx < 0 && getCurrentItem() >= last);
                getParent().requestDisallowInterceptTouchEvent(!atEdge);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
