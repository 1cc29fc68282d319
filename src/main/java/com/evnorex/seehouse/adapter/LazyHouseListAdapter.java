/*
 * Shows a list of requests. Each row shows the budget, area plus block, size, a longer text in an
 * expandable view and, when present, tags in a flow layout. When type is 2, each row also shows a
 * review status. Rows are recycled through a ButterKnife-bound ViewHolder kept in the view's tag.
 * Every call rewrites the row from getItem(position).
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.LazyMyNeedList;
import com.evnorex.seehouse.views.ExpandableTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 懒人找房列表
 */

public class LazyHouseListAdapter extends BaseAdapters<LazyMyNeedList.DataEntity.PageListEntity> {

    /**
     * Set once in the constructor and read on every getExView call; only the value 2 changes what
     * is drawn.
     */
    private int type;

    public LazyHouseListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }


    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // final so the anonymous TagAdapter below can reach holder.tagFlowLayoutFeature when it
        // inflates each tag.
        final ViewHolder holder;
        // A recycled row already holds its ViewHolder in its tag; only a new row is inflated from
        // list_item_lazy_house and tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_lazy_house, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }

        LazyMyNeedList.DataEntity.PageListEntity info = getItem(position);
        holder.tvMoney.setText(info.getBudget());
        holder.tvLandmark.setText(info.getArea()+"　"+info.getBlock());
        holder.tvHouseSize.setText(info.getHsize());
        holder.expandTextView.setText(info.getRequire());

        // For any other value of type this adapter never writes tvStatus, so the status view shows
        // what the layout defines.
        switch (type){
            case 2:
                // Status "1" shows the approved label in green (#73c850). Any other value, for
                // example "0", shows the pending label in #333333. Both branches set text and
                // colour, so a recycled row cannot keep the other state.
                if(info.getStatus().equals("1")){
                    holder.tvStatus.setText("审核通过");
                    holder.tvStatus.setTextColor(Color.parseColor("#73c850"));
                }else {
                    holder.tvStatus.setTextColor(Color.parseColor("#333333"));
                    holder.tvStatus.setText("审核中");
                }
                break;
        }
        // With a null tag array the adapter is not replaced; the tag layout is hidden instead, so
        // a recycled row does not show the tags of its previous item.
        if ( info.getTagsArray() != null ){
            holder.tagFlowLayoutFeature.setVisibility(View.VISIBLE);
            // A fresh TagAdapter wrapping getTagsArray is set on each bind, replacing the tags of
            // whatever item the row showed before.
            holder.tagFlowLayoutFeature.setAdapter(new TagAdapter<String>(info.getTagsArray()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // attachToRoot is false: the flow layout only supplies layout params, and
                    // inflate returns the TextView itself. With true it would return the parent
                    // and the cast would fail.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_small_item, holder.tagFlowLayoutFeature, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            holder.tagFlowLayoutFeature.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Filled by ButterKnife.bind from the inflated row; tv01, expandableText and expandCollapse
     * are bound but not written by getExView.
     */
    static class ViewHolder {
        @BindView(R.id.tv_01)
        TextView tv01;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tagFlowLayout_feature)
        TagFlowLayout tagFlowLayoutFeature;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_landmark)
        TextView tvLandmark;
        @BindView(R.id.tv_house_size)
        TextView tvHouseSize;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        ImageButton expandCollapse;
        @BindView(R.id.expand_text_view)
        ExpandableTextView expandTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
