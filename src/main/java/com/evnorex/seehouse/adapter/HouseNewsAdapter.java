/*
 * Binds news and buying-guide entries to list rows. Each row keeps a ViewHolder in its tag, and
 * every bind sets the title, summary, date and thumbnail from the entry at that position.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.HouseNewsList;
import com.evnorex.seehouse.util.DateUtil;
import com.bumptech.glide.Glide;

/**
 * 资讯/导购列表adapter：每行一张缩略图、标题、摘要和更新时间
 */
public class HouseNewsAdapter extends BaseAdapters<HouseNewsList.DataEntity.PageListEntity> {

    public HouseNewsAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, so its four views are not
        // looked up again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated without a parent, so the list gives it default row layout params
            // instead of the layout root's own.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_house_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        HouseNewsList.DataEntity.PageListEntity info = getItem(position);
        holder.tvTitle.setText(info.getTitle());
        holder.tvDescription.setText(info.getDescription());
        // A null update time gives an empty date; otherwise DateUtil formats it as year-month-day
        // with no time part.
        holder.tvTime.setText(info.getUpdatetime() == null ? "" : DateUtil.MS2strData(info.getUpdatetime(), "yyyy-MM-dd"));
        // A placeholder shows while the thumbnail loads and then fades out; a recycled row's old
        // image request is replaced.
        Glide.with(context).load(info.getThumb()).placeholder(R.mipmap.house_icon_placehold).crossFade().into(holder.ivThumb);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        TextView tvDescription;
        TextView tvTime;

        ViewHolder(View view) {
            ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
