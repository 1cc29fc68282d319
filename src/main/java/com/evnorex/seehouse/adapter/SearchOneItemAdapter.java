/*
 * Lists SearchConfigItem options for a single choice, where each item carries its own selected
 * flag and getExView paints a flagged row with a highlight background and text colour.
 * setSingleSelect sets the flag only at the given position, getSelectItem returns the first
 * flagged item, getSelectText falls back to a fixed label when none is flagged, and clearSelect
 * unflags that first item; both setters call notifyDataSetChanged so rows repaint.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchConfigItem;

/**
 * 单选列表的适配器
 */
public class SearchOneItemAdapter extends BaseAdapters<SearchConfigItem> {

    public SearchOneItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        TextView textName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_select_one_center_item, null);
            textName = (TextView) convertView.findViewById(R.id.text_name);
            // The TextView itself is stored as the tag, so a recycled view gives back its label
            // without another findViewById.
            convertView.setTag(textName);
        } else {
            textName = (TextView) convertView.getTag();
        }
        SearchConfigItem itemEntity = getItem(position);
        textName.setText(itemEntity.getText());
        // Both branches set text and background colour, because a recycled view may still carry
        // the colours of an earlier row.
        if (itemEntity.isSelect()) {
            textName.setBackgroundColor(context.getResources().getColor(R.color.bg_f4f4f4));
            textName.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            textName.setTextColor(context.getResources().getColor(R.color.text_333333));
            textName.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        }
        return convertView;
    }

    public void setSingleSelect(int pos) {
        // A pos outside 0..getCount()-1 matches no index, so every item ends up unselected; for
        // example pos -1 clears all.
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
        SearchConfigItem itemEntity = getSelectItem();
        return itemEntity == null ? "其他" : itemEntity.getText();
    }

    public SearchConfigItem getSelectItem() {
        SearchConfigItem searchConfigItem = null;
        for (SearchConfigItem item : mList) {
            if (item.isSelect()) {
                searchConfigItem = item;
                break;
            }
        }
        return searchConfigItem;
    }

    public void clearSelect() {
        SearchConfigItem item = getSelectItem();
        if (item != null) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
