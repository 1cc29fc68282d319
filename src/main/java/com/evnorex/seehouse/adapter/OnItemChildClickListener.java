package com.evnorex.seehouse.adapter;

import android.view.View;

/**
 * Click listener a list row puts on one of its child views (BaseViewHolder.setOnClickListener),
 * e.g. the house-type block of a house row. The row consumes the click on that child, so it does
 * not also count as a click on the whole row; no screen reacts to child clicks.
 */
public class OnItemChildClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
