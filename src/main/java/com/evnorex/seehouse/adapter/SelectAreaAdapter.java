/*
 * Backs a single-choice list of area names. Each row is one TextView kept in the row's tag. A
 * selected item is drawn with highlighted text on white, the rest with dark text on grey.
 * Selection lives in each SearchAreaItem's own flag: setSingleSelect rewrites the flags and
 * redraws, and getSelectItem and getSelectText read them back.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchAreaItem;

public class SelectAreaAdapter extends BaseAdapters<SearchAreaItem> {

    public SelectAreaAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {

        TextView textName = null;
        // The tag holds the TextView itself rather than a holder, since it is the only view each
        // row needs.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_select_one_item, null);
            textName = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(textName);
        } else {
            textName = (TextView) convertView.getTag();
        }

        SearchAreaItem itemEntity = getItem(position);
        textName.setText(itemEntity.getAreaname());
        // Both branches set text and background colours so a recycled row never keeps another
        // item's look.
        if (itemEntity.isSelect()) {
            textName.setTextColor(context.getResources().getColor(R.color.text_ffb950));

            textName.setBackgroundColor(context.getResources().getColor(R.color.bg_white));

        } else {
            textName.setTextColor(context.getResources().getColor(R.color.text_333333));

            textName.setBackgroundColor(context.getResources().getColor(R.color.bg_f4f4f4));
        }

        return convertView;
    }

    // 设置唯一选择
    public void setSingleSelect(int pos) {
        // A position outside 0 to getCount() - 1, such as -1, clears every flag, after which
        // getSelectText returns "其他".
        for (int i = 0; i < getCount(); i++) {
            if (i == pos) {
                getItem(i).setSelect(true);
            } else {
                getItem(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectText() {
        SearchAreaItem itemEntity = getSelectItem();
        return itemEntity != null ? itemEntity.getAreaname() : "其他";
    }

    public SearchAreaItem getSelectItem() {
        // Returns the first flagged item in list order, or null when none is flagged.
        for (SearchAreaItem itemEntity : mList) {
            if (itemEntity.isSelect()) {
                return itemEntity;
            }
        }
        return null;
    }

}
