/*
 * ImageView subclass with no behaviour of its own; each constructor just passes its arguments to
 * the matching ImageView constructor, so it measures and draws as ImageView does.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 首页广告位 A 的图片（大小由布局决定）
 */
public class AdPositionIdAImageView extends ImageView {

    public AdPositionIdAImageView(Context context) {
        super(context);
    }

    public AdPositionIdAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPositionIdAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
