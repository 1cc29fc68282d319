/*
 * Builds a vertical layout of an ImageView over a TextView on a rounded dark background and sets
 * it as the toast's own view. makeText and setText write into that TextView instead of using
 * Toast's default view.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnorex.seehouse.util.DensityUtil;

/**
 * Toast with an icon above its message, on a dark rounded box in the middle of the screen.
 * Its view is built in code; icon and text can be changed before each show().
 */
public class ToastPicView extends Toast {

    private final ImageView mIcon;
    private final TextView mText;

    public ToastPicView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes in dp are converted to pixels through DensityUtil.dip2px, and the box is at least
        // 120dp wide even for a short message.
        int padding = DensityUtil.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(DensityUtil.dip2px(context, 120));
        GradientDrawable background = new GradientDrawable();
        // The colour is black with alpha CC in #AARRGGBB form, so the screen shows through a
        // little.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtil.dip2px(context, 6));
        layout.setBackgroundDrawable(background);

        mIcon = new ImageView(context);
        layout.addView(mIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtil.dip2px(context, 8);
        layout.addView(mText, textParams);

        setView(layout);
        // Zero offsets keep the toast exactly centred instead of at the default bottom position.
        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * A static factory used in place of Toast.makeText, which would not build this layout; it puts
     * the text and duration onto the new instance.
     */
    public static ToastPicView makeText(Context context, CharSequence text, int duration) {
        ToastPicView toast = new ToastPicView(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Drawable (or colour) resource shown above the message; a transparent colour shows none.
     */
    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    @Override
    public void setText(CharSequence s) {
        // Overridden so that the text lands in this layout's TextView rather than going through
        // Toast's own setText.
        mText.setText(s);
    }
}
