/*
 * Shows past search strings, one item_search_history_list row each. The row has a single TextView,
 * so that view itself is stored as the tag instead of a holder, and a reused row skips the
 * findViewById lookup.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;

public class SearchHistoryAdapter extends BaseAdapters<String> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history_list, null);
            textName = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(textName);
        } else {
            textName = (TextView) convertView.getTag();
        }
        String item = getItem(position);
        textName.setText(item);
        return convertView;
    }

}
