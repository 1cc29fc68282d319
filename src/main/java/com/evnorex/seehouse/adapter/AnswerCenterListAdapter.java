/*
 * Lists PageListEntity items with the same row layout and fields as AnswerCenterAdapter, only for
 * the paged item type. A row's ViewHolder is created once per inflated view and kept in its tag,
 * so recycled rows only have their text replaced.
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
import com.evnorex.seehouse.entity.AnswerCenterListEntity;

public class AnswerCenterListAdapter extends BaseAdapters<AnswerCenterListEntity.DataEntity.PageListEntity> {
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

    public AnswerCenterListAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("InflateParams")
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The cast relies on every row of this list having been built below, where the tag is set
        // to a ViewHolder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_answer_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // All three texts are set every time, since a recycled row would otherwise keep the
        // previous entry's title, description or type.
        AnswerCenterListEntity.DataEntity.PageListEntity info = getItem(position);
        holder.tvTitle.setText(info.getAsktitle());
        holder.tvInfo.setText(info.getAskdes());
        holder.tvTag.setText(info.getAsktype());
        return convertView;
    }
}
