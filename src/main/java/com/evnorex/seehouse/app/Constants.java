/*
 * Builds configuration objects for MyDialog: one background set and two pairs of button labels.
 * Each call returns a new instance, so a caller can change its copy without affecting other
 * dialogs.
 */
package com.evnorex.seehouse.app;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.dialog.BgDrawable;
import com.evnorex.seehouse.views.dialog.BtnText;

/**
 * 公用弹窗（MyDialog）的背景与按钮文字
 */
public class Constants {

    /** 圆角白底弹窗，左右按钮和单个底部按钮按下时变灰 */
    public static BgDrawable getBgDrawable() {
        // Each state pairs a normal drawable with its pressed (_f) variant. bg is the dialog body,
        // left and right belong to the two-button row, and botton belongs to the single bottom
        // button.
        BgDrawable bgDrawable = new BgDrawable();
        bgDrawable.bg = R.drawable.core_dialog_bg;
        bgDrawable.left_bg = R.drawable.core_dialog_left;
        bgDrawable.left_bg_f = R.drawable.core_dialog_left_pressed;
        bgDrawable.right_bg = R.drawable.core_dialog_right;
        bgDrawable.right_bg_f = R.drawable.core_dialog_right_pressed;
        bgDrawable.botton_bg = R.drawable.core_dialog_bottom;
        bgDrawable.botton_bg_f = R.drawable.core_dialog_bottom_pressed;
        return bgDrawable;
    }

    /** 拨打电话弹窗的按钮 */
    public static BtnText getCallPhoneText() {
        BtnText btnText = new BtnText();
        btnText.okText = "呼叫";
        btnText.cancelText = "取消";
        return btnText;
    }

    /** 切换城市弹窗的按钮 */
    public static BtnText getCityText() {
        BtnText btnText = new BtnText();
        btnText.okText = "切换";
        btnText.cancelText = "取消";
        return btnText;
    }
}
