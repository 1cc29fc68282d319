package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView whose text and right drawable are centred together, as one block, in the view (a
 * filter tab with its arrow after the label).
 */
public class DrawableCenterForRightTextView extends TextView {

    public DrawableCenterForRightTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterForRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterForRightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The block is centred by moving the canvas, so the text itself ends at the right.
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableRight = getCompoundDrawables()[2];
        CharSequence text = getText().length() > 0 ? getText() : getHint();
        float textWidth = text == null ? 0 : getPaint().measureText(text.toString());
        float bodyWidth = textWidth;
        if (drawableRight != null) {
            bodyWidth += drawableRight.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
        if (free > 0) {
            canvas.save();
            canvas.translate(-free / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
