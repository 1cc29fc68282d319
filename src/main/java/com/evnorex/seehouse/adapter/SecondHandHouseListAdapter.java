/*
 * Draws each row of a second-hand house list from a SecondHandHouseItem: a thumbnail loaded with
 * Glide, the title, community, prices, layout and area texts, a verify badge, and a row of
 * coloured feature tags. Rows reuse inflated views through a ViewHolder kept in the view's tag,
 * and every view is set on each call so a recycled row shows the current item's values. The tag
 * list comes from featurearray, or from featurecolor when the first is null or empty.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.FeatureItem;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.util.StringFormatUtil;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房适配器
 */
public class SecondHandHouseListAdapter extends BaseAdapters<SecondHandHouseItem> {
    public SecondHandHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.second_hand_house_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecondHandHouseItem item = getItem(position);

        // Glide shows the placeholder image while the thumbnail loads and then fades the result
        // into ivPic.
        Glide.with(context)
                .load(item.getEsfthumb()).placeholder(R.mipmap.house_icon_placehold)
                .crossFade().into(holder.ivPic);

        holder.tvDesc.setText(item.getEsftitle());
        holder.tvCourt.setText(item.getVillagename());
        holder.tvMoney.setText(item.getAllprice());
        holder.tvHouseType.setText(item.getEsfhsize());
        holder.tvHouseArea.setText(item.getBuildarea());
        holder.tvAverageMoney.setText(item.getAvgprice());
        // Only a verify value of exactly 2 shows the badge; every other value hides it with GONE
        // so it takes no space.
        if (item.getVerify() == 2) {
            holder.tvVerify.setVisibility(View.VISIBLE);
        } else {
            holder.tvVerify.setVisibility(View.GONE);
        }

        // featurearray wins whenever it has at least one entry; featurecolor is used only when
        // featurearray is null or empty, and the empty list stays when both are.
        List<FeatureItem> list = new ArrayList<FeatureItem>();
        if (item.getFeaturearray() != null && item.getFeaturearray().size() > 0) {
            list = item.getFeaturearray();
        } else if (item.getFeaturecolor() != null && item.getFeaturecolor().size() > 0) {
            list = item.getFeaturecolor();
        }
        // With no tags, an adapter over an empty list is set, so a recycled row shows no tags of an
        // earlier item.
        if (list != null) {
            // A new TagAdapter is built on every call, so the flow layout reflects the current
            // item's tags.
            holder.lyLabel.setAdapter(new TagAdapter<FeatureItem>(list) {
                @Override
                public View getView(FlowLayout parent, int position, FeatureItem featureItem) {
                    // Passing holder.lyLabel as parent with attach set to false gives the tag that
                    // layout's parameters without attaching it here.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_small_item,
                            holder.lyLabel, false);
                    tv.setText(featureItem.getFeaturetext());
                    // The feature's style string drives both the text colour and the background
                    // drawable through StringFormatUtil.
                    tv.setTextColor(StringFormatUtil.parseColor(featureItem.getStyle()));
                    tv.setBackgroundDrawable(StringFormatUtil.getBackgroundDrawable(featureItem.getStyle()));
                    return tv;
                }
            });
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;// 缩略图
        @BindView(R.id.tv_desc)
        TextView tvDesc;// 二手房标题
        @BindView(R.id.tv_money)
        TextView tvMoney;// 总价
        @BindView(R.id.tv_average_money)
        TextView tvAverageMoney;// 单价
        @BindView(R.id.tv_court)
        TextView tvCourt;// 楼盘名
        @BindView(R.id.tv_house_type)
        TextView tvHouseType;// 户型
        @BindView(R.id.tv_house_area)
        TextView tvHouseArea;// 建筑面积
        @BindView(R.id.ly_label)
        TagFlowLayout lyLabel;// 标签
        @BindView(R.id.text_verify)
        TextView tvVerify;// 认证标识，认证值为2时显示

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
