/*
 * Fills one row for each released-housing entry: house name, size and area, price in
 * ten-thousands, status text and its colour, and the formatted time. Each setter returns the
 * helper, so the whole row is set in one chain.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.graphics.Color;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.recyclerView.BaseQuickAdapter;
import com.evnorex.seehouse.base.recyclerView.BaseViewHolder;
import com.evnorex.seehouse.entity.MyHousingReleaseListEntity;
import com.evnorex.seehouse.util.DateUtil;

public class MyHousingReleaseListAdapter extends BaseQuickAdapter<MyHousingReleaseListEntity.DataEntity> {

    public MyHousingReleaseListAdapter(Context context) {
        // The row layout fixes which view ids are available to convert.
        super(context, R.layout.list_item_my_housing_release, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHousingReleaseListEntity.DataEntity item) {
        helper.setText(R.id.tv_house_name, item.getVillagename() + "　" + item.getBuilding() + " " + item.getUnit() + " " + item.getHouse())
                .setText(R.id.tv_house_address, item.getEsfhsize() + " " + item.getBuildarea())
                .setText(R.id.tv_money, "￥" + item.getPrice() + "万")
                .setText(R.id.tv_status, item.getStatus())
                .setTextColor(R.id.tv_status, Color.parseColor("#" + item.getColor()))
                .setText(R.id.tv_time, DateUtil.MS2strData(item.getTime()));
    }
}
