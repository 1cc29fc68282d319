/*
 * Wraps the three Android measure-spec modes as enum constants. getMode takes the mode bits out of
 * a packed measure spec and returns the constant holding the same value, or null if none does.
 */
package com.evnorex.seehouse.views.rangebar;

import android.view.View;

public enum MeasureSpecMode {
    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        this.mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }

    public static MeasureSpecMode getMode(int measureSpec) {
        int modeValue = View.MeasureSpec.getMode(measureSpec);

        for (MeasureSpecMode curSpec : MeasureSpecMode.values()) {
            if (curSpec.getModeValue() == modeValue) {
                return curSpec;
            }
        }
        return null;
    }
}
