/*
 * Replacement of the flow layout library (com.zhy.view.flowlayout): not served by any registry.
 * Holds the items of a TagFlowLayout; the caller makes each tag's view in getView.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public TagAdapter(T[] datas) {
        mTagDatas = datas != null ? new ArrayList<T>(Arrays.asList(datas)) : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The view of the tag at position; it is shown inside the layout as it is returned (its
     * layout params, if any, give its size and margins).
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
