/*
 * Shows the saved login accounts as spinner rows of a fixed height, each row's text being the
 * account string. The row at selectIndex is drawn in the highlight colour and every other row in
 * the normal colour.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.util.DensityUtil;

/**
 * 登录页保存的账号（手机号）下拉列表；selectIndex 行为选中色。
 */
public class UserAccountSpinnerAdapter extends BaseAdapters<String> {
    static class ViewHolder {
        TextView tvAddress;

        ViewHolder(View v) {
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }

    public UserAccountSpinnerAdapter(Context context) {
        super(context);
    }

    /**
     * 选中的账号行
     */
    public int selectIndex = 0;

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its ViewHolder from the tag; only a new row is inflated, sized and
        // given a holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_adrress, null);
            // The row is given an explicit height of 44dp, converted to pixels for the screen
            // density, because inflating without a parent drops any height set on the layout's
            // root.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 44)));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvAddress.setText(getItem(position));
        // selectIndex is read at bind time, so a change to it shows once the rows are bound again;
        // the default 0 highlights the first account.
        if (position == selectIndex) {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_333333));
        }
        return convertView;
    }
}
