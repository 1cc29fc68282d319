package com.evnorex.seehouse.views;

/**
 * Shows a text with the characters from start to end (both included) as '*', e.g. a phone
 * number 13812345678 with 3 and 6 shows as 138****5678. Used as a TransformationMethod result,
 * so only the display changes; the view's text stays whole.
 */
public class PasswordCharSequence implements CharSequence {

    private final CharSequence mSource;
    private final int start;
    private final int end;

    public PasswordCharSequence(CharSequence source, int start, int end) {
        this.mSource = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public int length() {
        return mSource.length();
    }

    @Override
    public char charAt(int index) {
        if (index >= start && index <= end) {
            return '*';
        }
        return mSource.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            builder.append(charAt(i));
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return subSequence(0, length()).toString();
    }
}
