package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放、拖动的图片控件
 * The picture first fits the view (centred, whole picture shown, zoom 1). Two fingers pinch it
 * between zoom 1 and 3, a double tap toggles between zoom 1 and 2 at the tapped point, one finger
 * pans a zoomed picture; it never moves past its own edges, and a picture narrower or lower than
 * the view stays centred that way. While the picture can still pan to one side it says it can
 * scroll horizontally, so a ViewPager around it (ExtendedViewPager) leaves the drag to it.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    /** Zoom over the fitted picture: 1 = fitted. */
    private float mScale = 1f;
    private final PointF mLast = new PointF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale > MIN_SCALE) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Shows the whole picture centred in the view, zoom 1. */
    private void fitImage() {
        mScale = MIN_SCALE;
        Drawable drawable = getDrawable();
        if (mMatrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        mMatrix.setScale(fit, fit);
        mMatrix.postTranslate((getWidth() - dw * fit) / 2, (getHeight() - dh * fit) / 2);
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
        factor = next / mScale;
        mScale = next;
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
    }

    /** Keeps the picture inside its edges: centred along an axis where it is smaller than the view. */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mMatrix.getValues(mValues);
        float width = drawable.getIntrinsicWidth() * mValues[Matrix.MSCALE_X];
        float height = drawable.getIntrinsicHeight() * mValues[Matrix.MSCALE_Y];
        float dx = correction(mValues[Matrix.MTRANS_X], getWidth(), width);
        float dy = correction(mValues[Matrix.MTRANS_Y], getHeight(), height);
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    private static float correction(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2 - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        if (trans + contentSize < viewSize) {
            return viewSize - contentSize - trans;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLast.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1 && mScale > MIN_SCALE) {
                    mMatrix.postTranslate(event.getX() - mLast.x, event.getY() - mLast.y);
                    fixTranslation();
                }
                mLast.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the picture goes on panning from where it is
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLast.set(event.getX(index), event.getY(index));
                break;
        }
        return true;
    }

    /**
     * direction < 0: the picture can still move right (its left edge is out of view); > 0: it can
     * still move left.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        mMatrix.getValues(mValues);
        float trans = mValues[Matrix.MTRANS_X];
        float width = drawable.getIntrinsicWidth() * mValues[Matrix.MSCALE_X];
        if (width <= getWidth() + 1) {
            return false;
        }
        if (direction < 0) {
            return trans < -1;
        }
        return trans + width > getWidth() + 1;
    }
}
