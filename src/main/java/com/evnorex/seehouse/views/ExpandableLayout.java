/*
 * Animates the height of its first child between 0 and that child's full measured height whenever
 * the second child, the handle, is clicked or doAnimation is called. onFinishInflate takes the
 * content and the handle, and finds the first TextView and ImageView inside the handle by a
 * depth-first search; updateToggle sets their label and arrow from isExpand. One animator counts
 * at a time (running); at its end the height goes back to WRAP_CONTENT and a collapsed content
 * becomes GONE.
 */
package com.evnorex.seehouse.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 可展开收起的布局：第一个子 View 为内容，第二个为把手（其中的 TextView 显示"展开/收起"，
 * ImageView 为箭头）。点击把手时以高度动画展开或收起内容。初始为展开状态。
 */
public class ExpandableLayout extends LinearLayout implements View.OnClickListener {

    private static final long DURATION = 300;

    private View content;
    private TextView toggle;
    private ImageView arrow;
    private ValueAnimator running;
    private boolean isExpand = true;
    private String expandString = "";
    private String collapseString = "";

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        View handle = getChildAt(1);
        if (handle != null) {
            handle.setOnClickListener(this);
            toggle = find(handle, TextView.class);
            arrow = find(handle, ImageView.class);
        }
        updateToggle();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 收起时按钮显示 expand，展开时显示 collapse */
    public void setExpandString(String expand, String collapse) {
        this.expandString = expand;
        this.collapseString = collapse;
        updateToggle();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Only stores the flag; the label, arrow and content change on the next doAnimation.
     */
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /** 按当前的 isExpand 展开或收起内容 */
    public void doAnimation() {
        updateToggle();
        if (content == null) return;
        final boolean expand = isExpand;
        // Measures the content at the layout's width (unbounded before the first layout) with no
        // height limit to get its full height; e.g. 120 px of text gives full = 120.
        content.measure(MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : 0,
                getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = content.getMeasuredHeight();
        // A GONE content is taken as 0 high; otherwise the start is the current height, so a click
        // mid-animation reverses from where it is, e.g. from 60 of 120 back down to 0.
        int from = content.getVisibility() == GONE ? 0 : content.getHeight();
        int to = expand ? full : 0;
        content.setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        // running is replaced before the old animator is cancelled: cancel ends it, and its end
        // listener then sees it is no longer running and leaves height and visibility to the new
        // one.
        ValueAnimator previous = running;
        running = animator;
        if (previous != null) previous.cancel();
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                content.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                content.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != running) return;
                content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                content.setVisibility(expand ? VISIBLE : GONE);
                content.requestLayout();
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        isExpand = !isExpand;
        doAnimation();
    }

    private void updateToggle() {
        if (toggle != null) {
            toggle.setText(isExpand ? collapseString : expandString);
        }
        if (arrow != null) {
            arrow.setRotation(isExpand ? 180 : 0);
        }
    }
}
