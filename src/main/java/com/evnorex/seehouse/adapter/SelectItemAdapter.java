/*
 * Backs a single-choice list of feature options with the same flag-based selection as the area
 * list, but the row layout can be chosen and background highlighting switched off. Every row
 * layout must contain a TextView with id text_name, which getExView keeps in the row's tag and
 * fills with the option text. setSingleSelect marks one item's flag and redraws, and getSelectItem
 * and getSelectText read the first flagged item back.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchListConfigEntity;

public class SelectItemAdapter extends BaseAdapters<SearchListConfigEntity.DataEntity.FeatureConfigEntity> {

    private int layoutId;

    /**
     * When false, only the text colour marks the selection and the row background stays as the
     * layout defines it.
     */
    private boolean isBackgroundSelectHighLight;

    public SelectItemAdapter(Context context, boolean isBackgroundSelectHighLight) {
        super(context);

        this.isBackgroundSelectHighLight = isBackgroundSelectHighLight;

        // Without a layout argument the rows use the same one-line layout as the area and trade
        // lists.
        layoutId = R.layout.list_select_one_item;
    }

    public SelectItemAdapter(Context context, boolean isBackgroundSelectHighLight, int layoutId) {
        super(context);

        this.isBackgroundSelectHighLight = isBackgroundSelectHighLight;

        this.layoutId = layoutId;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {

        TextView textName = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            textName = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(textName);
        } else {
            textName = (TextView) convertView.getTag();
        }

        SearchListConfigEntity.DataEntity.FeatureConfigEntity itemEntity = getItem(position);
        textName.setText(itemEntity.getText());
        if (itemEntity.isSelect()) {
            textName.setTextColor(context.getResources().getColor(R.color.text_ffb950));

            // With highlighting on, both branches set a background so a recycled row never keeps
            // its old one.
            if (isBackgroundSelectHighLight) {
                textName.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            }
        } else {
            textName.setTextColor(context.getResources().getColor(R.color.text_333333));

            if (isBackgroundSelectHighLight) {
                textName.setBackgroundColor(context.getResources().getColor(R.color.bg_f4f4f4));
            }
        }


        return convertView;
    }

    // 设置唯一选择
    public void setSingleSelect(int pos) {
        // Every item's flag is rewritten, so at most one stays selected; an out-of-range pos such
        // as -1 leaves none selected.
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
        SearchListConfigEntity.DataEntity.FeatureConfigEntity itemEntity = getSelectItem();
        // "其他" is returned when no option is flagged.
        return itemEntity != null ? itemEntity.getText() : "其他";
    }

    public SearchListConfigEntity.DataEntity.FeatureConfigEntity getSelectItem() {
        for (SearchListConfigEntity.DataEntity.FeatureConfigEntity itemEntity : mList) {
            if (itemEntity.isSelect()) {
                return itemEntity;
            }
        }
        return null;
    }

}
