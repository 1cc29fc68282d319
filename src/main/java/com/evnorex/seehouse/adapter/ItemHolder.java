/*
 * Groups one row's image view, four text views and a plain view named line in one object.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    public ImageView houseImg;
    public TextView type;
    public TextView desc;
    public TextView price;
    public TextView sellStatus;
    public View line;
}
