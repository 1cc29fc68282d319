package com.evnorex.seehouse.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * <p>功能：TextView 文字局部变色</p>
 */
public class TextViewCompact {

    /**
     * Colours the characters from start (inclusive) to end (exclusive) of the text the view
     * already shows; the rest keeps the view's colour. A range outside the text leaves it as it is.
     */
    public static void changeTextColor(TextView textView, int color, int start, int end) {
        CharSequence text = textView.getText();
        if (text == null || start < 0 || end > text.length() || start >= end) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
