/*
 * Shows each question as a list row with its title, type, formatted ask time and answered state.
 * Recycled views are reused through a ViewHolder stored in the view's tag, so view lookups run
 * only for newly inflated rows.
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
import com.evnorex.seehouse.entity.MyProblemListEntity;
import com.evnorex.seehouse.util.DateUtil;

public class MyProblemListAdapter extends BaseAdapters<MyProblemListEntity.DataEntity.PageListEntity> {
    public MyProblemListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, as the SuppressLint notes, and tagged so that later reuse
            // skips binding.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_problem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MyProblemListEntity.DataEntity.PageListEntity info = getItem(position);

        holder.tvHouseName.setText(info.getAsktitle());
        holder.tvStatus.setText(info.getAsktype());
        // The ask time is shown only after formatting by DateUtil.MS2strData.
        holder.tvTime.setText(DateUtil.MS2strData(info.getAsktime()));
        // Only the exact string "Y" counts as answered, so "y" or "N" both show unanswered. A null
        // isanswer value throws here because equals is called on it.
        if (info.getIsanswer().equals("Y")){
            holder.tvAnswerStatus.setText("已回答");
        }else {
            holder.tvAnswerStatus.setText("未回答");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_answer_status)
        TextView tvAnswerStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
