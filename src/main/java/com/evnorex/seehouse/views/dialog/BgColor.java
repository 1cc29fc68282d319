/*
 * Plain integer colour slots for dialog background, text, buttons and line.
 */
package com.evnorex.seehouse.views.dialog;

public class BgColor {
    public int bgColor;
    public int titleColor;
    public int msgColor;
    public int btnOkCokor;
    public int btnCancleColor;
    public int lineColor;
}
