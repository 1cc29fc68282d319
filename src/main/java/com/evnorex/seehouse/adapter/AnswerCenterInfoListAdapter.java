/*
 * Turns each similar-question entry into a one-line row holding its ask title; BaseAdapters
 * supplies the items and the inflater.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.AnswerCenterInfoEntity;

/**
 * 问题详情页：相似问题列表
 */
public class AnswerCenterInfoListAdapter extends BaseAdapters<AnswerCenterInfoEntity.DataEntity.SamesquestionEntity> {

    public AnswerCenterInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only the title text is set again, so the row holds
        // no other per-item state.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_answer_center_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getItem(position).getAsktitle());
        return convertView;
    }
}
