/*
 * Shows a set of icon entries. Each row loads getIcon into an image with Glide and shows getName
 * as text. Rows are recycled through a ButterKnife-bound ViewHolder stored in the view's tag, and
 * every call rebinds both values from getItem(position).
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
import com.evnorex.seehouse.entity.IndexEntity;
import com.bumptech.glide.Glide;

/**
 * 首页图标Adapter
 */

public class MainBIgTypeAdapter extends BaseAdapters<IndexEntity.DataEntity.IndexiconEntity> {


    public MainBIgTypeAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row brings its holder in the tag; only a new row is inflated from
        // list_item_main_big_type and tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_main_big_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        IndexEntity.DataEntity.IndexiconEntity indexiconEntity = getItem(position);
        // Glide starts a new load into picItem on each bind, and Glide replaces any earlier
        // request on the same ImageView, so a recycled row cannot end up showing the previous
        // item's icon.
        Glide.with(context).load(indexiconEntity.getIcon()).into(holder.picItem);
        holder.textItem.setText(indexiconEntity.getName());
        return convertView;
    }

    /**
     * Filled by ButterKnife.bind from the inflated row; getExView writes picItem and textItem.
     */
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
