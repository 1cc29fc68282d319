/*
 * Binds each pushed message to a row of the message center. A ViewHolder kept in the row's tag
 * holds the title, content and time views. Each bind fills those three views from the message at
 * that position.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.PushMessageEntity;
import com.evnorex.seehouse.util.DateUtil;

/**
 * 消息中心列表：标题、内容和时间。
 */
public class MessageListAdapter extends BaseAdapters<PushMessageEntity.DataEntity.PageListEntity> {
    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        ViewHolder(View v) {
            tvTitle = (TextView) v.findViewById(R.id.tv_message_title);
            tvContent = (TextView) v.findViewById(R.id.tv_message_content);
            tvTime = (TextView) v.findViewById(R.id.tv_message_time);
        }
    }

    public MessageListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its holder, so only a new row is inflated and has its views looked
        // up.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_push_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PushMessageEntity.DataEntity.PageListEntity message = getItem(position);
        holder.tvTitle.setText(message.getTitle());
        holder.tvContent.setText(message.getContent());
        // The message time is passed to DateUtil and shown to the minute as year-month-day
        // hour:minute, unlike the news list, which shows only the day.
        holder.tvTime.setText(DateUtil.MS2strData(message.getTime(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
