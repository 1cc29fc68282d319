/*
 * Shows each news entry of a HouseNewsListEntity page as a row with its text and a date. Rows are
 * recycled through a ButterKnife-bound ViewHolder stored in the view tag, and each bind overwrites
 * both texts, so no stale values remain.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.HouseNewsListEntity;
import com.evnorex.seehouse.util.DateUtil;

public class HouseNewsListAdapter extends BaseAdapters<HouseNewsListEntity.DataEntity.PageListEntity> {

    public HouseNewsListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        HouseNewsListAdapter.ViewHolder holder;
        if (convertView != null) {
            holder = (HouseNewsListAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_house_news, null);
            holder = new HouseNewsListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Reads BaseAdapters' backing list mList directly by position, not through getItem.
        HouseNewsListEntity.DataEntity.PageListEntity data = mList.get(position);

        holder.itemHouseNews.setText(data.getNews());
        // The news time goes to DateUtil.getTimeYMD unchanged and is shown as a formatted date.
        holder.itemHouseNewsTime.setText(DateUtil.getTimeYMD(data.getNewstime()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_house_news)
        TextView itemHouseNews;
        @BindView(R.id.item_house_news_time)
        TextView itemHouseNewsTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
