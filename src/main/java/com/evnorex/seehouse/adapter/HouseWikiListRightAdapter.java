/*
 * Shows the article titles held by this adapter as rows, one per article, each inflated from
 * list_item_wiki_right and filled with only the title of its item.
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
import com.evnorex.seehouse.entity.HouseWikiListEntity;

/**
 * 购房需知列表右边adapter：所选分类的文章标题
 */
public class HouseWikiListRightAdapter extends BaseAdapters<HouseWikiListEntity.DataEntity.PageListEntity> {

    public HouseWikiListRightAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its title text is set again, looking up
        // tv_title on every bind since no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_wiki_right, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getItem(position).getTitle());
        return convertView;
    }
}
