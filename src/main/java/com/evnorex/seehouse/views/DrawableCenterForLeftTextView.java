package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView whose left drawable and text are centred together, as one block, in the view (a
 * search box with a magnifier before its hint, a step label with its icon).
 */
public class DrawableCenterForLeftTextView extends TextView {

    public DrawableCenterForLeftTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterForLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterForLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The block is centred by moving the canvas, so the text itself starts at the left.
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        CharSequence text = getText().length() > 0 ? getText() : getHint();
        float textWidth = text == null ? 0 : getPaint().measureText(text.toString());
        float bodyWidth = textWidth;
        if (drawableLeft != null) {
            bodyWidth += drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
        if (free > 0) {
            canvas.save();
            canvas.translate(free / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
