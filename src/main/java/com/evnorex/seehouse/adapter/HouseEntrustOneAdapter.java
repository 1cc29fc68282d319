/*
 * Draws each SpinnerDataEntity as a single row of text, so one adapter can back every step-one
 * dropdown whatever list it shows.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SpinnerDataEntity;

/**
 * 房源委托第一步：小区联想、楼栋、单元、户型下拉共用的文字列表
 */
public class HouseEntrustOneAdapter extends BaseAdapters<SpinnerDataEntity> {

    public HouseEntrustOneAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent without attaching keeps the size settings of the row
        // layout's root.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_house_entrust_one, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(getItem(position).getText());
        return convertView;
    }
}
