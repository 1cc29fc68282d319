/*
 * Shows each ChannelItem as a row with an icon and a name. getExView inflates a row once, keeps
 * its ViewHolder in the view's tag and fills it on each reuse.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.ChannelItem;

public class MainSmallTypeAdapter extends BaseAdapters<ChannelItem> {

    public MainSmallTypeAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("InflateParams")
    protected View getExView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, the lint case that the suppression above covers.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_main_small_type, null);
            holder = new ViewHolder(convertView);
            // The tag lets a recycled row reuse this holder without looking its views up again.
            convertView.setTag(holder);
        }
        final ChannelItem info = getItem(position);
        // getPic is used as a drawable resource id and set as the background, so the image scales
        // to the view's bounds.
        holder.picItem.setBackgroundResource(info.getPic());
        holder.textItem.setText(info.getName());
        // The same view is returned, whether reused or newly inflated.
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.pic_item)
        ImageView picItem;
        @BindView(R.id.text_item)
        TextView textItem;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
