/*
 * Draws SonListEntity items, nested under PositionConfigEntity, as 50dp rows, and marks the row at
 * selectIndex by showing the tvSelectedBg view and using the highlight text color. Each row's
 * ViewHolder is kept in the view's tag so recycled rows skip the id lookups.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.LazyRequireConfig;
import com.evnorex.seehouse.util.DensityUtil;

public class ChooseAddressList2Adapter extends BaseAdapters<LazyRequireConfig.DataEntity.PositionConfigEntity.SonListEntity> {

    static class ViewHolder {
        @BindView(R.id.tv_selected_bg)
        TextView tvSelectedBg;
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public ChooseAddressList2Adapter(Context context) {
        super(context);
    }

    /**
     * Static, so one value is shared by every instance of this adapter; it is independent of
     * ChooseAddressList1Adapter.selectIndex.
     */
    public static int selectIndex = 0;

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_spinner, null);
            // With a null parent the inflated row has no layout params, so full width and 50dp,
            // converted to pixels, are set here.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,50)));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvText.setText(getItem(position).getText());

        // Each branch sets both the marker visibility and the text color, so a recycled row never
        // keeps the previous row's highlight.
        if (position == selectIndex){
            holder.tvSelectedBg.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        }else {
            holder.tvSelectedBg.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(context.getResources().getColor(R.color.text_333333));
        }
        return convertView;
    }
}
