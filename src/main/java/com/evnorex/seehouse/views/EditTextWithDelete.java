/*
 * Keeps the right compound drawable in step with focus and content: init takes the icon and hides
 * it, the focus listener and the text watcher show or hide it, and onTouchEvent treats an
 * ACTION_UP inside the right padding area as a tap on it. hasFocus is shared between the two
 * listeners, so text changed while the field lacks focus, such as setText from code, leaves the
 * icon hidden.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evnorex.seehouse.R;

/**
 * EditText with a delete icon at its right end: the icon shows while the field has focus and
 * holds text, and a tap on it empties the field. The icon is the layout's drawableRight when it
 * sets one, else R.mipmap.close.
 */
public class EditTextWithDelete extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mDeleteDrawable;
    private boolean hasFocus;

    public EditTextWithDelete(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDeleteDrawable = getCompoundDrawables()[2];
        if (mDeleteDrawable == null) {
            mDeleteDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.close);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so they are set
        // once here; a drawable from getDrawable would otherwise have empty bounds.
        mDeleteDrawable.setBounds(0, 0, mDeleteDrawable.getIntrinsicWidth(), mDeleteDrawable.getIntrinsicHeight());
        setDeleteIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setDeleteIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mDeleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the icon and its padding, so the icon spans from width
            // - totalPaddingRight to width - paddingRight; e.g. width 300, total 60, padding 10
            // gives x between 240 and 290.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() > iconLeft && event.getX() < iconRight) {
                setText("");
                // Returning true keeps this tap from the EditText's own touch handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setDeleteIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setDeleteIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
