/*
 * A CheckBox whose check mark is replaced by the switch selector drawable.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.evnorex.seehouse.R;

/**
 * 开关按钮：选中为开，未选中为关（开关两态图见 selector_switch_button）。
 */
public class UISwitchButton extends CheckBox {

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor also ends here, so creation from XML and from code both get
        // the selector.
        setButtonDrawable(R.drawable.selector_switch_button);
    }
}
