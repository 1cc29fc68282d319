/*
 * Draws a horizontal track with one label per tick from the strings given to setMoney, plus two
 * round thumbs joined by a coloured range line. Each thumb rests on a tick index. A tick's
 * position comes from mapping its parsed value linearly between min and max onto the padded track,
 * so ticks are not evenly spaced. A touch picks the nearer thumb, and moveTo snaps it to the
 * closest tick while keeping low at or below high. setMoney must come before the index setters,
 * because they clamp to the current tick count.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块的区间选择条：刻度为 setMoney 给出的数值（升序），两个滑块各停在一个刻度上，
 * 低值滑块不超过高值滑块。拖动时把区间回调给 OnSeekBarChangeListener；用代码设置位置时不回调。
 */
public class SeekBarPressure extends View {

    public interface OnSeekBarChangeListener {
        /**
         * @param progressLow   低值滑块的数值
         * @param progressHigh  高值滑块的数值
         * @param mprogressLow  低值滑块所在刻度的下标
         * @param mprogressHigh 高值滑块所在刻度的下标
         */
        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh,
                               int mprogressLow, int mprogressHigh, double max, double min);
    }

    private OnSeekBarChangeListener listener;
    /**
     * Each entry is parsed with Double.parseDouble whenever its position or value is needed, so a
     * non-numeric entry throws.
     */
    private String[] money = new String[0];
    /**
     * max and min only set the pixel scale used by xOf; they do not limit the tick values, and
     * they are passed back unchanged to the listener.
     */
    private double max = 100;
    private double min = 0;
    /**
     * These are indices into money, not values; with no ticks clampIndex gives 0.
     */
    private int lowIndex = 0;
    private int highIndex = 0;
    /** 正在拖动的滑块：0 无，1 低值，2 高值 */
    private int dragging = 0;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, 10dp, so 30px at density 3; it also insets the track ends and places
     * the labels.
     */
    private final float radius;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.rgb(0xF0, 0x5A, 0x28));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.rgb(0xF0, 0x5A, 0x28));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** 刻度的数值 */
    public void setMoney(String[] money) {
        this.money = money;
        invalidate();
    }

    public void setMax(double max) {
        this.max = max;
        invalidate();
    }

    public void setMin(double min) {
        this.min = min;
        invalidate();
    }

    public void setProgressLowInt(int index) {
        lowIndex = clampIndex(index);
        invalidate();
    }

    public void setProgressHighInt(int index) {
        highIndex = clampIndex(index);
        invalidate();
    }

    private int clampIndex(int index) {
        // With 5 ticks, 7 becomes 4 and -2 becomes 0.
        return Math.max(0, Math.min(index, money.length - 1));
    }

    private double valueAt(int index) {
        return money.length == 0 ? min : Double.parseDouble(money[index]);
    }

    private float left() {
        // The track ends are inset by the radius so that a thumb at either end is drawn whole.
        return getPaddingLeft() + radius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float xOf(double value) {
        double span = max - min;
        // A zero or negative span puts every value at the left end instead of dividing by it.
        // Example: min 0, max 100, left 20 and right 220 put value 50 at fraction 0.5, x 120.
        float fraction = span <= 0 ? 0 : (float) ((value - min) / span);
        return left() + fraction * (right() - left());
    }

    /** 离 x 最近的刻度下标 */
    private int indexAt(float x) {
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < money.length; i++) {
            float d = Math.abs(xOf(valueAt(i)) - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, linePaint);
        // The bare track is drawn even with no ticks; the thumbs and labels need at least one.
        if (money.length == 0) return;
        float lowX = xOf(valueAt(lowIndex));
        float highX = xOf(valueAt(highIndex));
        canvas.drawLine(lowX, cy, highX, cy, rangePaint);
        canvas.drawCircle(lowX, cy, radius, thumbPaint);
        canvas.drawCircle(highX, cy, radius, thumbPaint);
        for (int i = 0; i < money.length; i++) {
            // Each label's baseline sits below the thumbs, at the centre line plus radius plus
            // text size plus 2px.
            canvas.drawText(money[i], xOf(valueAt(i)), cy + radius + textPaint.getTextSize() + 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no ticks leaves the gesture to other views.
        if (money.length == 0) return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float lowDistance = Math.abs(x - xOf(valueAt(lowIndex)));
                float highDistance = Math.abs(x - xOf(valueAt(highIndex)));
                // The nearer thumb is dragged; on a tie the low one wins, unless the touch is
                // right of the high thumb. With both thumbs on one tick at x 100, a touch at 120
                // drags the high thumb and one at 80 drags the low one, so they can part either
                // way.
                dragging = lowDistance <= highDistance && !(lowDistance == highDistance && x > xOf(valueAt(highIndex))) ? 1 : 2;
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        int index = indexAt(x);
        if (dragging == 1) {
            // The low thumb stops at the high thumb's tick, and the mirror clamp below keeps the
            // high thumb from passing the low one.
            index = Math.min(index, highIndex);
            // An unchanged index returns early, so a redraw and a callback happen only when a
            // thumb reaches another tick.
            if (index == lowIndex) return;
            lowIndex = index;
        } else if (dragging == 2) {
            index = Math.max(index, lowIndex);
            if (index == highIndex) return;
            highIndex = index;
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, valueAt(lowIndex), valueAt(highIndex), lowIndex, highIndex, max, min);
        }
    }
}
