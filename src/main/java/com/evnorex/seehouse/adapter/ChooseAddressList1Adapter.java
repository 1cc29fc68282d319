/*
 * Draws PositionConfigEntity items as 50dp rows, marking the row at selectIndex with a white
 * background and a hidden divider line while other rows get a grey background and a visible line.
 * Row views are recycled with their ViewHolder kept in the tag.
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

public class ChooseAddressList1Adapter extends BaseAdapters<LazyRequireConfig.DataEntity.PositionConfigEntity> {
    static class ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public ChooseAddressList1Adapter(Context context) {
        super(context);
    }

    /**
     * Static, so one value is shared by every instance of this adapter; 0 by default selects the
     * first row.
     */
    public static int selectIndex = 0;

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_lazy_address_left, null);
            // A null parent at inflate time leaves the row without a size, so a full-width,
            // 50dp-high layout is set explicitly.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,50)));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvText.setText(getItem(position).getText());

        // Both visibility and background are set in each branch since a recycled row keeps
        // whatever state its previous position gave it.
        if (position == selectIndex){
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvText.setBackgroundColor(context.getResources().getColor(R.color.text_white));
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvText.setBackgroundColor(context.getResources().getColor(R.color.bg_f5f5f5));
        }

        return convertView;
    }
}
