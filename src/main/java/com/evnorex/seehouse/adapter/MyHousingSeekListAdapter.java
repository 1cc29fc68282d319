/*
 * Fills one row for each housing-seek entry, reusing the release list's row layout. When the
 * status code is 4, the status text also shows the entry's mark in brackets.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.graphics.Color;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.recyclerView.BaseQuickAdapter;
import com.evnorex.seehouse.base.recyclerView.BaseViewHolder;
import com.evnorex.seehouse.entity.HousingSeekListEntity;
import com.evnorex.seehouse.util.DateUtil;

public class MyHousingSeekListAdapter extends BaseQuickAdapter<HousingSeekListEntity.DataEntity> {

    public MyHousingSeekListAdapter(Context context) {
        // Uses the same layout as MyHousingReleaseListAdapter, so both adapters target the same
        // view ids.
        super(context, R.layout.list_item_my_housing_release, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingSeekListEntity.DataEntity item) {
        // The address line is the area and the trading name joined by "-", for example "A-B". The
        // price has no unit suffix here.
        helper.setText(R.id.tv_house_name, item.getVillagename() + "　" + item.getBuilding() + " " + item.getUnit() + " " + item.getHouse())
                .setText(R.id.tv_house_address, item.getAreaname() + "-" + item.getTradingname())
                .setText(R.id.tv_money, "￥" + item.getPrice())
                .setTextColor(R.id.tv_status, Color.parseColor("#" + item.getColor()))
                .setText(R.id.tv_time, DateUtil.MS2strData(item.getTime()));

        // Status "X" with mark "Y" shows as "X(Y)". The colour set in the chain above stays,
        // because only the text changes here.
        if(item.getStatusint() == 4){
            helper.setText(R.id.tv_status, item.getStatus() + "(" + item.getMark() + ")");
        }else {
            helper.setText(R.id.tv_status, item.getStatus());
        }
    }
}
