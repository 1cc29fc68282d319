/*
 * Shows red packet entries, one item_my_packet_list row each, reusing rows through a ViewHolder
 * kept as the view's tag. Each bind sets five texts from the entry, then picks the background and
 * text colors from its status string. "1" and "2" draw a red card, while "3" and "4" draw a gray
 * one with gray amount, house and money texts. The holder records the layout's original colors
 * when the row is first inflated, so a reused row can switch back from gray.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.RedPacketListEntity;

public class RedPacketAdapter extends BaseAdapters<RedPacketListEntity.DataEntity.PageListEntity> {
    public RedPacketAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("InflateParams") protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A non-null convertView was inflated by this method, which set its holder as the tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent drops the root's layout_* attributes, which the
            // SuppressLint annotation on this method accepts.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_packet_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RedPacketListEntity.DataEntity.PageListEntity data = mList.get(position);
        // The amount gets the 元 suffix, so money 50 shows "50元".
        holder.tvRedPacketMoney.setText(data.getMoney() + "元");
        holder.tvRedPacketHouse.setText(data.getHouse_name());
        holder.tvRedPacketType.setText(data.getUse_text());
        holder.tvRedPacketUse.setText(data.getLimit_text());
        // The switch below needs a non-null status, since a Java string switch on null throws
        // NullPointerException.
        holder.tvUseRedPacket.setText(data.getStatus_text());
        // Statuses "1" and "2" restore the layout's own colors on tvMoney, tvRedPacketHouse
        // and tvRedPacketMoney after gray set by "3" or "4" on a recycled row; any other
        // status changes no colors at all.
        switch (data.getStatus()) {
            // "1" and "2" differ only in the status text color: colorPrimary versus text_73c850.
            case "1":
                holder.layoutType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_packet_red));
                holder.tvUseRedPacket.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvMoney.setTextColor(holder.moneyColors);
                holder.tvRedPacketHouse.setTextColor(holder.houseColors);
                holder.tvRedPacketMoney.setTextColor(holder.amountColors);
                break;
            case "2":
                holder.layoutType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_packet_red));
                holder.tvUseRedPacket.setTextColor(context.getResources().getColor(R.color.text_73c850));
                holder.tvMoney.setTextColor(holder.moneyColors);
                holder.tvRedPacketHouse.setTextColor(holder.houseColors);
                holder.tvRedPacketMoney.setTextColor(holder.amountColors);
                break;
            // "3" and "4" differ only in the status text color: text_333333 versus text_999999.
            case "3":
                holder.layoutType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_packet_gray));
                holder.tvUseRedPacket.setTextColor(context.getResources().getColor(R.color.text_333333));
                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_999999));
                holder.tvRedPacketHouse.setTextColor(context.getResources().getColor(R.color.text_999999));
                holder.tvRedPacketMoney.setTextColor(context.getResources().getColor(R.color.text_999999));
                break;
            case "4":
                holder.layoutType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_packet_gray));
                holder.tvUseRedPacket.setTextColor(context.getResources().getColor(R.color.text_999999));

                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_999999));
                holder.tvRedPacketHouse.setTextColor(context.getResources().getColor(R.color.text_999999));
                holder.tvRedPacketMoney.setTextColor(context.getResources().getColor(R.color.text_999999));

                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_money_) TextView tvMoney;
        @BindView(R.id.tv_red_packet_money) TextView tvRedPacketMoney;
        @BindView(R.id.tv_red_packet_house) TextView tvRedPacketHouse;
        @BindView(R.id.tv_red_packet_type) TextView tvRedPacketType;
        @BindView(R.id.tv_red_packet_use) TextView tvRedPacketUse;
        @BindView(R.id.tv_use_red_packet) TextView tvUseRedPacket;
        @BindView(R.id.layout_type) RelativeLayout layoutType;
        /**
         * These are captured in the constructor, before any status can recolor the views, so they
         * hold the layout's own color lists that cases "1" and "2" restore.
         */
        ColorStateList moneyColors;
        ColorStateList houseColors;
        ColorStateList amountColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, which fills tvMoney and the other view fields;
            // read any earlier, they would still be null.
            moneyColors = tvMoney.getTextColors();
            houseColors = tvRedPacketHouse.getTextColors();
            amountColors = tvRedPacketMoney.getTextColors();
        }
    }
}
