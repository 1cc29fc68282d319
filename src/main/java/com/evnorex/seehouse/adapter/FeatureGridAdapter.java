/*
 * Shows SearchConfigItem entries as selectable text chips in a grid and keeps the selection on the
 * items themselves. Each cell's TextView is cached in the view tag and restyled from the item's
 * select flag. setItemSelect and resetSelectItem change the flags and refresh the grid, and
 * getSelectItemKey reads them back as a joined key string. A maxSelect of 1 makes selection
 * single-choice; any other value places no cap.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchConfigItem;

public class FeatureGridAdapter extends BaseAdapters<SearchConfigItem> {

    private int maxSelect;

    public FeatureGridAdapter(Context context, int maxSelect) {
        super(context);
        this.maxSelect = maxSelect;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        TextView tvText;
        // The cell has only one view that changes, so the TextView itself is stored as the tag
        // instead of a holder object.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_choose_extra_item, null);
            tvText = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(tvText);
        } else {
            tvText = (TextView) convertView.getTag();
        }
        SearchConfigItem entity = getItem(position);
        tvText.setText(entity.getText());
        // Both branches set colour and background, so a recycled cell never shows the previous
        // item's state.
        if (!entity.isSelect()) {
            tvText.setTextColor(context.getResources().getColor(R.color.text_666666));
            tvText.setBackgroundResource(R.drawable.house_config_bg_normal);
        } else {
            tvText.setTextColor(context.getResources().getColor(R.color.text_white));
            tvText.setBackgroundResource(R.drawable.house_config_bg_checked);
        }
        return convertView;
    }

    /**
     * Toggles the item at pos; with maxSelect 1 all other items are deselected.
     *
     * @param pos
     */
    public void setItemSelect(int pos) {
        // The toggle runs first, so with maxSelect 1 tapping the already selected item clears it
        // and leaves nothing selected.
        getItem(pos).setSelect(!getItem(pos).isSelect());
        if (maxSelect == 1) {
            for (int i = 0; i < getCount(); i++) {
                if (i != pos) {
                    getItem(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void resetSelectItem() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * @return the keys of the selected items, comma separated
     */
    public String getSelectItemKey() {
        StringBuffer key = new StringBuffer();
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isSelect()) {
                key.append(getItem(i).getKey());
                key.append(",");
            }
        }
        // Cuts the trailing comma. Selected keys a and c give "a,c"; no selection gives an empty
        // string.
        return key.length() == 0 ? "" : key.toString().substring(0, key.length() - 1);
    }
}
