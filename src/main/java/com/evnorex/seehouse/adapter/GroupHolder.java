/*
 * Holds a group row's title TextView so it can be reused.
 */
package com.evnorex.seehouse.adapter;

import android.widget.TextView;

class GroupHolder {

    public TextView title; //标题
}
