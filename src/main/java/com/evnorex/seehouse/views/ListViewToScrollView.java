package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a ScrollView: it takes the height of all its rows and does not
 * scroll itself.
 */
public class ListViewToScrollView extends ListView {

    public ListViewToScrollView(Context context) {
        super(context);
    }

    public ListViewToScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewToScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
