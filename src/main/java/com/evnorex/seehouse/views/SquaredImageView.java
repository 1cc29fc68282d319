/*
 * Forces its measured height to equal its measured width, so the image area is square.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that is always as high as it is wide.
 */
public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super.onMeasure, so the width already reflects the spec and the
        // drawable; the height spec is ignored, and a width of 300px yields 300x300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
