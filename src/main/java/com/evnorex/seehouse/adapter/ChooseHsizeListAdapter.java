/*
 * Adapts a list of config entries into 50 dp text rows and highlights the one row whose position
 * equals the static selectIndex. getExView takes the ViewHolder from the row's tag when a view is
 * passed in for reuse. Otherwise it inflates list_spinner and tags a new holder. It then sets the
 * text and the selected or unselected look.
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

/**
 * 选择房型适配器
 */

public class ChooseHsizeListAdapter extends BaseAdapters<LazyRequireConfig.DataEntity.HizeConfigEntity> {

    /**
     * Static, so one selected position is shared by every instance of this adapter; its start
     * value 0 highlights the first row.
     */
    public static int selectIndex = 0;


    public ChooseHsizeListAdapter(Context context) {
        super(context);

    }


    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent drops the layout root's own size, so the MATCH_PARENT
            // by 50 dp params set below give each row its height.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_spinner, null);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(context, 50));
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.tvText.setText(getItem(position).getText());
        if (position == selectIndex) {
            holder.tvSelectedBg.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            // INVISIBLE rather than GONE keeps the background's space, and both branches set
            // visibility and color so a recycled row never keeps an old highlight.
            holder.tvSelectedBg.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(context.getResources().getColor(R.color.text_333333));
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_selected_bg)
        TextView tvSelectedBg;
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
