/*
 * Draws a list of categories where each row shows a name and one of two images. The row whose
 * position equals selectIndex gets the text_white background and getPic2. All other rows get the
 * bg_f0f0f0 background and getPic1. Rows are recycled: each inflated row stores its
 * ButterKnife-bound ViewHolder in its tag.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.HouseWikiTypeEntity;
import com.bumptech.glide.Glide;

/**
 * 购房需知列表左边adapter
 */

public class HouseWikiListLeftAdapter extends BaseAdapters<HouseWikiTypeEntity.DataEntity> {


    /**
     * Static, so one selected position is shared by every instance of this adapter; a new value
     * only shows when rows are drawn again through getExView.
     */
    public static int selectIndex;

    public HouseWikiListLeftAdapter(Context context) {
        super(context);
    }


    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the views are not looked up
        // again; only a new row is inflated and tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_wiki_left, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        HouseWikiTypeEntity.DataEntity info = getItem(position);
        holder.tvName.setText(info.getCatename());
        // Example: with selectIndex 2, row 2 gets text_white and getPic2 while rows 0, 1 and 3 get
        // bg_f0f0f0 and getPic1. Both branches set the background and start a load, so a recycled
        // row never keeps the other look.
        if(position == selectIndex){
            holder.lyRoot.setBackgroundColor(context.getResources().getColor(R.color.text_white));
            Glide.with(context).load(info.getPic2()).crossFade().into(holder.ivPic);
        }else {
            holder.lyRoot.setBackgroundColor(context.getResources().getColor(R.color.bg_f0f0f0));
            Glide.with(context).load(info.getPic1()).crossFade().into(holder.ivPic);
        }
        return convertView;
    }

    /**
     * Filled by ButterKnife.bind from the inflated row; getExView reads all three fields.
     */
    static class ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ly_root)
        LinearLayout lyRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
