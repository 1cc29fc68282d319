/*
 * Binds each reward record of the invite screen to a row. The row's ViewHolder is reused from its
 * tag, and each bind sets the description and the amount.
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
import com.evnorex.seehouse.entity.InviteListEntity;

/**
 * 邀请码奖励记录列表：奖励说明和金额。
 */
public class InviteRewardListAdapter extends BaseAdapters<InviteListEntity.DataEntity.RewardListEntity> {
    static class ViewHolder {
        TextView tvText;
        TextView tvMoney;

        ViewHolder(View v) {
            tvText = (TextView) v.findViewById(R.id.tv_reward_text);
            tvMoney = (TextView) v.findViewById(R.id.tv_reward_money);
        }
    }

    public InviteRewardListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row skips the inflate and the view lookups. A new row gets a holder stored in
        // its tag, so later binds can reuse it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_invite_reward, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        InviteListEntity.DataEntity.RewardListEntity reward = getItem(position);
        holder.tvText.setText(reward.getText());
        // The amount is shown as given with 元 appended, e.g. a money value of 5 shows 5元; no
        // rounding or number formatting happens here.
        holder.tvMoney.setText(reward.getMoney() + "元");
        return convertView;
    }
}
