/*
 * Draws one extra header view over a ListView's rows without adding it as a child.
 * setPinnedHeaderView stores the view and asks for layout. onMeasure then sizes it with the list's
 * own specs, and onLayout sets it at the top-left and calls configureHeaderView for the first
 * visible position. configureHeaderView asks the adapter for a state, which sets the header's
 * vertical offset and the mHeaderViewVisible flag that dispatchDraw reads. The adapter is kept
 * only by setAdapter, so it must be set before a laid-out header is configured.
 */
package com.example.administrator.loancalculate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose current group title stays pinned at the top; the next group's first row pushes it
 * up when it arrives. The adapter says, for the first visible row, how the header shows and fills
 * its text (PinnedHeaderAdapter) and calls configureHeaderView while the list scrolls.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * The value getPinnedHeaderState returns picks a case in configureHeaderView. Any value other
     * than the three constants matches no case and leaves the header's visibility as it was.
     */
    public interface PinnedHeaderAdapter {
        /**
         * 不显示
         */
        int PINNED_HEADER_GONE = 0;
        /**
         * 固定在顶部
         */
        int PINNED_HEADER_VISIBLE = 1;
        /**
         * 被下一组的标题顶上去
         */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Called with the list's first visible position, from onLayout or from the adapter itself.
         */
        int getPinnedHeaderState(int position);

        /**
         * Called in the visible and pushed-up cases only, before the header is moved, so it can
         * fill the header's text for that position.
         */
        void configurePinnedHeader(View header, int position);
    }

    /**
     * The same object as the list's adapter, cast in setAdapter; it stays null until then.
     */
    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Written only by configureHeaderView and read by dispatchDraw. It starts false, so nothing is
     * drawn before the first configuration.
     */
    private boolean mHeaderViewVisible;
    /**
     * The cached measured size lets layout and the push-up offset avoid measuring again on every
     * call.
     */
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because the header is not a child, the list never measures it on its own; requestLayout runs
     * onMeasure and onLayout, which size it and place it.
     */
    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter makes this cast throw
        // ClassCastException after the list has already taken it.
        mAdapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // measureChild uses the header's own LayoutParams against the list's specs, so a
            // match_parent header gets the list's width.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            // The header is set at the view's top-left corner at its measured size; the list's
            // padding is not applied.
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // After each layout pass, the header's state is worked out again from the first
            // visible row.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * 按第一个可见行设置头部：隐藏、固定在顶部或随下一组上移
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position);
                // The header is laid out again only when it has moved off the top, as it does
                // after a push-up, so steady scrolling adds no layout work.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                int y = 0;
                // With no children, y stays 0 and the header is drawn at the top.
                if (firstView != null) {
                    // 本组最后一行的底边低于头部高度时，头部跟着它上移
                    int bottom = firstView.getBottom();
                    if (bottom < mHeaderViewHeight) {
                        // With a header 60 px high and a first row whose bottom is at 40 px, y =
                        // 40 - 60 = -20. The header then spans -20 to 40, and its bottom follows
                        // the row's bottom. A bottom at 60 px or more keeps y at 0.
                        y = bottom - mHeaderViewHeight;
                    }
                }
                mAdapter.configurePinnedHeader(mHeaderView, position);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // The header is drawn after super has drawn the rows, so it lies over them, and it
            // uses the list's drawing time for animations.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
