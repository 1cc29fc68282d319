/*
 * Changes how ViewPager decides whether a drag belongs to a child: a TouchImageView is asked
 * whether it can still scroll against the drag (-dx), and only when it cannot does the pager turn
 * the page.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片浏览用的ViewPager：放大的图片（TouchImageView）还能拖动时，先拖动图片，拖到边上才翻页
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canScrollHorizontally(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
