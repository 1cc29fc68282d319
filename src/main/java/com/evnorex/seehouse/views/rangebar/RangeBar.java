/*
 * Draws a horizontal bar with two round pins that snap to ticks one unit apart, and lets the user
 * drag either pin to pick a sub-range. xOfIndex maps a tick to an x coordinate by linear
 * interpolation between barLeft and barRight, and indexOfX maps a touch x back to the nearest
 * tick. The selection is kept as two tick indexes. It is reset to the full range whenever the
 * start or end changes, so setting either bound discards any earlier selection. A press chooses a
 * pin, and later move and up events go through movePin, which redraws and notifies the listener
 * only when an index actually changes.
 */
package com.evnorex.seehouse.views.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evnorex.seehouse.R;

/**
 * 双滑块区间选择条：刻度从 tickStart 到 tickEnd，间隔 1；拖动左右两个滑块选出区间，
 * 滑块上方显示经 IRangeBarFormatter 格式化的刻度值，区间变化时回调 OnRangeBarChangeListener
 * （回调里的值是未格式化的刻度值）。
 */
public class RangeBar extends View {

    /**
     * Receives the tick indexes and the raw, unformatted tick values of both pins. It is called
     * only from movePin, so it fires on user drags and not when the bounds are set in code.
     */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private static final float TICK_INTERVAL = 1;
    private static final float DEFAULT_HEIGHT_DP = 80;
    private static final float PIN_RADIUS_DP = 10;

    /**
     * The initial values describe ticks 0 to 5 (six ticks) with both pins at the ends. mLeftIndex
     * never exceeds mRightIndex, and both stay within 0..mTickCount-1.
     */
    private float mTickStart = 0;
    private float mTickEnd = 5;
    private int mTickCount = 6;
    private int mLeftIndex = 0;
    private int mRightIndex = 5;

    private IRangeBarFormatter mFormatter;
    private OnRangeBarChangeListener mListener;

    /** 正在拖动的滑块：-1 无，0 左，1 右 */
    private int mDragging = -1;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mConnectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pin radius in pixels, also used to inset the bar ends and to lift the value text above the
     * pins.
     */
    private final float mPinRadius;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPinRadius = dp(PIN_RADIUS_DP);
        mBarPaint.setColor(getResources().getColor(R.color.line));
        mBarPaint.setStrokeWidth(dp(2));
        mConnectingPaint.setColor(getResources().getColor(R.color.colorPrimary));
        mConnectingPaint.setStrokeWidth(dp(4));
        mTextPaint.setColor(getResources().getColor(R.color.text_333333));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTickStart(float tickStart) {
        mTickStart = tickStart;
        updateTickCount();
    }

    public void setTickEnd(float tickEnd) {
        mTickEnd = tickEnd;
        updateTickCount();
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    private void updateTickCount() {
        // The tick count is the whole number of steps plus one, and at least 1. Examples: start 0
        // and end 5 give 6; start 0.5 and end 3 give (int) 2.5 + 1 = 3; start 5 and end 2 give -2,
        // which is raised to 1.
        mTickCount = Math.max(1, (int) ((mTickEnd - mTickStart) / TICK_INTERVAL) + 1);
        // The selection is reset to the whole range, since the old indexes may lie past the new
        // count.
        mLeftIndex = 0;
        mRightIndex = mTickCount - 1;
        invalidate();
    }

    /** 刻度值的文字：整数不带小数 */
    private String getPinValue(int index) {
        // The last tick shows tickEnd itself rather than start plus steps, so an end that is not a
        // whole step away is still shown. Example with start 0.5, end 3 and 3 ticks: index 0 is
        // 0.5, index 1 is 1.5, and index 2 is 3 instead of 2.5.
        float value = index == mTickCount - 1 ? mTickEnd : mTickStart + index * TICK_INTERVAL;
        // Whole values print without a decimal part: 3.0 becomes "3", while 0.5 stays "0.5".
        return value == Math.ceil(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private String getPinText(int index) {
        String value = getPinValue(index);
        // Formatting applies only to the drawn text; listener values come straight from
        // getPinValue.
        return mFormatter == null ? value : mFormatter.format(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) dp(DEFAULT_HEIGHT_DP);
        MeasureSpecMode heightMode = MeasureSpecMode.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpecMode.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpecMode.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    private float barLeft() {
        // The bar ends sit one pin diameter inside the padding, so a pin and its centred label at
        // either end stay inside the view.
        return getPaddingLeft() + mPinRadius * 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - mPinRadius * 2;
    }

    private float barY() {
        // The bar lies two thirds of the way down the view, leaving the upper part for the value
        // text.
        return getHeight() * 2 / 3f;
    }

    private float xOfIndex(int index) {
        // With a single tick there is no span to divide, and the divisor mTickCount - 1 would be
        // zero.
        if (mTickCount <= 1) {
            return barLeft();
        }
        // Example: with barLeft 40, barRight 440 and 6 ticks, index 2 sits at 40 + 400 * 2 / 5 =
        // 200.
        return barLeft() + (barRight() - barLeft()) * index / (mTickCount - 1);
    }

    private int indexOfX(float x) {
        // A bar with no width, as in a view narrower than two pin diameters plus padding, yields
        // tick 0 instead of dividing by a zero or negative span.
        if (mTickCount <= 1 || barRight() <= barLeft()) {
            return 0;
        }
        // Rounds to the nearest tick and clamps, so touches beyond either end land on the end
        // ticks. Example on the same bar: x 230 gives 190 / 400 * 5 = 2.375, which rounds to 2.
        int index = Math.round((x - barLeft()) / (barRight() - barLeft()) * (mTickCount - 1));
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        canvas.drawLine(barLeft(), y, barRight(), y, mBarPaint);
        float left = xOfIndex(mLeftIndex);
        float right = xOfIndex(mRightIndex);
        // The selected span is drawn over the base bar with the thicker connecting paint.
        canvas.drawLine(left, y, right, y, mConnectingPaint);
        canvas.drawCircle(left, y, mPinRadius, mConnectingPaint);
        canvas.drawCircle(right, y, mPinRadius, mConnectingPaint);
        // The text baseline sits two radii above the bar line, which is one radius above the tops
        // of the pins.
        float textY = y - mPinRadius * 2;
        canvas.drawText(getPinText(mLeftIndex), left, textY, mTextPaint);
        canvas.drawText(getPinText(mRightIndex), right, textY, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 取离按下位置较近的滑块
                mDragging = Math.abs(x - xOfIndex(mLeftIndex)) <= Math.abs(x - xOfIndex(mRightIndex)) ? 0 : 1;
                // When both pins share a tick, the distance test always picks the left one, so the
                // side of the touch decides instead. This lets the pins be pulled apart in either
                // direction.
                if (mLeftIndex == mRightIndex) {
                    mDragging = x < xOfIndex(mLeftIndex) ? 0 : 1;
                }
                // Keeps a scrolling parent from taking over the gesture while a pin is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            // The release position is applied once more before the drag ends, so a quick tap moves
            // the nearer pin to the tapped tick.
            case MotionEvent.ACTION_UP:
                if (mDragging != -1) {
                    movePin(indexOfX(x));
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragging = -1;
                }
                return true;
            // A cancel ends the drag without moving the pin.
            case MotionEvent.ACTION_CANCEL:
                mDragging = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void movePin(int index) {
        int left = mLeftIndex;
        int right = mRightIndex;
        if (mDragging == 0) {
            // A pin cannot pass the other one: the left pin dragged past the right pin stops on
            // the right pin's tick, and likewise for the right pin.
            left = Math.min(index, mRightIndex);
        } else {
            right = Math.max(index, mLeftIndex);
        }
        // Unchanged indexes mean no redraw and no callback, so repeated move events over the same
        // tick notify only once.
        if (left == mLeftIndex && right == mRightIndex) {
            return;
        }
        mLeftIndex = left;
        mRightIndex = right;
        invalidate();
        if (mListener != null) {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, getPinValue(mLeftIndex), getPinValue(mRightIndex));
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
