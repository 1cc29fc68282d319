/*
 * Backs a single-choice list of trading-area names, marking the selected item by text colour alone
 * and leaving the row background untouched. Selection is the select flag on each SearchTradeItem,
 * set by setSingleSelect and read back by getSelectItem and getSelectText.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchTradeItem;

public class SelectTradeAdapter extends BaseAdapters<SearchTradeItem> {

    public SelectTradeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {

        TextView textName = null;
        // The row's TextView is stored as the tag on first inflation and reused when the row is
        // recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_select_one_item, null);
            textName = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(textName);
        } else {
            textName = (TextView) convertView.getTag();
        }

        SearchTradeItem itemEntity = getItem(position);
        textName.setText(itemEntity.getTradingname());
        // Both branches set the colour so a recycled row does not keep the previous item's
        // highlight.
        if (itemEntity.isSelect()) {
            textName.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            textName.setTextColor(context.getResources().getColor(R.color.text_333333));
        }

        return convertView;
    }

    // 设置唯一选择
    public void setSingleSelect(int pos) {
        // Passing -1 or any index past the end clears every flag, and getSelectText then falls
        // back to "其他".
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
        SearchTradeItem itemEntity = getSelectItem();
        return itemEntity != null ? itemEntity.getTradingname() : "其他";
    }

    public SearchTradeItem getSelectItem() {
        // Walks mList in order and returns the first flagged item, or null when none is flagged.
        for (SearchTradeItem itemEntity : mList) {
            if (itemEntity.isSelect()) {
                return itemEntity;
            }
        }
        return null;
    }

}
