/*
 * Renders AnswerCenterEntity.DataEntity items as list rows showing their asktitle, askdes and
 * asktype values. Each row view is inflated once, and its ViewHolder travels with it in the view
 * tag so recycled rows are refilled without new lookups.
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
import com.evnorex.seehouse.entity.AnswerCenterEntity;

public class AnswerCenterAdapter extends BaseAdapters<AnswerCenterEntity.DataEntity> {
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public AnswerCenterAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("InflateParams")
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent and, unlike the spinner adapters, given no explicit
            // height, so the list applies its default layout params to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_answer_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // All three texts are written on every call so a recycled row never shows the previous
        // entry's text.
        AnswerCenterEntity.DataEntity info = getItem(position);
        holder.tvTitle.setText(info.getAsktitle());
        holder.tvInfo.setText(info.getAskdes());
        holder.tvTag.setText(info.getAsktype());
        return convertView;
    }
}
