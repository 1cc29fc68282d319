/*
 * ImageView subclass with no behaviour of its own; each constructor just passes its arguments to
 * the matching ImageView constructor, so it measures and draws as ImageView does.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 首页广告位 B 的图片（大小由布局决定）
 */
public class AdPositionIdBImageView extends ImageView {

    public AdPositionIdBImageView(Context context) {
        super(context);
    }

    public AdPositionIdBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPositionIdBImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
