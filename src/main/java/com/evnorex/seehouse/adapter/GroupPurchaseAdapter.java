/*
 * Renders each GroupListEntity.DataEntity as a group-purchase row. The row shows a Glide-loaded
 * picture, an area-prefixed name, styled feature tags and the price. It also shows either a
 * discount with a sign-up button or an address, plus a red-packet marker. Rows are recycled
 * through a ButterKnife ViewHolder kept in the view tag, and each branch sets both states of the
 * views it touches so reused rows show no stale data. Sign-up taps go to the public
 * btnOnClickListener with the position, house id and button id.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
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
import com.evnorex.seehouse.entity.GroupListEntity;
import com.evnorex.seehouse.util.StringFormatUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupPurchaseAdapter extends BaseAdapters<GroupListEntity.DataEntity> {
    public BtnOnClickListener btnOnClickListener;
    /**
     * Shadows the context field of BaseAdapters. getExView and the tag adapter read this copy.
     */
    private Context context;

    public interface BtnOnClickListener {
        /**
         * id carries the item's house id, so the receiver does not need to look the item up.
         */
        void onClick(int position, String id, int btnId);
    }

    public GroupPurchaseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group_purchase_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final GroupListEntity.DataEntity info = getItem(position);
        // Glide shows the placeholder until the picture loads, then cross-fades it in.
        Glide.with(context).load(info.getPic()).placeholder(R.mipmap.house_icon_placehold).crossFade().into(holder.ivPic);
        // Area "X" and house "Y" give "[X]Y". A null part is written as "null" by string
        // concatenation.
        String nameString = "[" + info.getArea_text() + "]" + info.getHouse_name();
        holder.tvName.setText(nameString);


        // The check is on getFeature() but the tags come from getFeaturecolor(); with no feature a
        // recycled row has its old tags cleared.
        if (info.getFeature() != null) {
            // A final copy of holder lets the anonymous TagAdapter reach lyLabel.
            final ViewHolder labelHolder = holder;
            holder.lyLabel.setAdapter(new TagAdapter<FeatureItem>(info.getFeaturecolor()) {

                @Override
                public View getView(FlowLayout parent, int position, FeatureItem item) {
                    // Inflating against the flow layout with attachToRoot false gives the tag its
                    // layout params without adding it. The TagFlowLayout adds it itself.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout
                            .flowlayout_small_item, labelHolder.lyLabel, false);
                    tv.setText(item.getFeaturetext());
                    // Both the text colour and the background come from the item's style string
                    // through StringFormatUtil.
                    tv.setTextColor(StringFormatUtil.parseColor(item.getStyle()));
                    tv.setBackgroundDrawable(StringFormatUtil.getBackgroundDrawable(item.getStyle()));
                    return tv;
                }
            });
        } else {
            holder.lyLabel.removeAllViews();
        }

        holder.tvPrice.setText(info.getPrice());
        // With a discount, the sign-up button shows and the discount text takes the primary
        // colour. Otherwise the same TextView shows the address after a fixed label in grey.
        // Colour is set in both branches so recycled rows stay consistent.
        if (!StringUtil.isNullOrEmpty(info.getDiscount())) {
            holder.tvSignUpNow.setVisibility(View.VISIBLE);
            holder.tvPrivilege.setText(info.getDiscount());
            holder.tvPrivilege.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvSignUpNow.setVisibility(View.GONE);
            holder.tvPrivilege.setText("地址：" + info.getAddress());
            holder.tvPrivilege.setTextColor(context.getResources().getColor(R.color.text_666666));
        }

        // Registered on every bind, even while the button is hidden, capturing this row's position
        // and item.
        holder.tvSignUpNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(position, info.getHouse_id(), R.id.tv_sign_up_now);
            }
        });


        // Only a hongbao value of "0" hides the marker; any other value shows it.
        if(info.getHongbao().equals("0")){
            holder.ivRedpacket.setVisibility(View.GONE);
        }else {
            holder.ivRedpacket.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * The row's views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ly_label)
        TagFlowLayout lyLabel;
        @BindView(R.id.tv_price_text)
        TextView tvPriceText;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_privilege)
        TextView tvPrivilege;
        @BindView(R.id.tv_sign_up_now)
        TextView tvSignUpNow;
        @BindView(R.id.iv_redpacket)
        ImageView ivRedpacket;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
