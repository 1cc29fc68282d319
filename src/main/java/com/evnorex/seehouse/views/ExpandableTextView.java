/*
 * Decides between the full text and MAX_COLLAPSED_LINES lines inside onMeasure, not when the text
 * is set. setText and a click set mRelayout and request a layout; the next measure runs the text
 * with no line limit, hides the button if it fits, else caps the lines when collapsed, sets the
 * arrow and measures again.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorex.seehouse.R;

/**
 * 可展开/收起的文字：子view expandable_text 显示文字，超过 MAX_COLLAPSED_LINES 行时收起，
 * 子view expand_collapse 切换展开与收起；行数不超过时隐藏切换按钮。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView mTv;
    private ImageButton mButton;
    private boolean mCollapsed = true;
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTv = (TextView) findViewById(R.id.expandable_text);
        mButton = (ImageButton) findViewById(R.id.expand_collapse);
        mTv.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mTv.setText(text);
        // Empty or null text hides the whole view; the line check then waits, with mRelayout still
        // set, until the view is visible again.
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while the text fits in the collapsed lines, since the button is then
        // hidden.
        if (mButton.getVisibility() != View.VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先按全部行数量一次，得出文字的行数
        mButton.setVisibility(View.GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mButton.setImageResource(mCollapsed ? R.mipmap.category_icon_arrdown : R.mipmap.category_icon_arrup);
        mButton.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
