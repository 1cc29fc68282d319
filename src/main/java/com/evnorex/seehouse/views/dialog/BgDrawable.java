/*
 * Plain integer slots for dialog background drawables, with left, right and bottom variants.
 */
package com.evnorex.seehouse.views.dialog;

public class BgDrawable {
    public int left_bg;
    public int right_bg;
    public int left_bg_f;
    public int right_bg_f;
    public int botton_bg;
    public int botton_bg_f;
    public int bg;
}
