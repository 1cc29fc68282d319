/*
 * Shows AreaListEntity items as rows of one TextView each, drawing the row at selectIndex in a
 * highlight color and every other row in the normal text color. Rows are recycled through the
 * ViewHolder kept in each view's tag.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.GroupPurchaseEntity;
import com.evnorex.seehouse.util.DensityUtil;

public class AddressSpinnerAdapter extends BaseAdapters<GroupPurchaseEntity.DataEntity.AreaListEntity> {
    static class ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public AddressSpinnerAdapter(Context context) {
        super(context);
    }

    /**
     * Position drawn highlighted; 0 by default, so the first row starts highlighted.
     */
    public int selectIndex = 0;

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the id lookups are not
        // repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_adrress, null);
            // Inflating with a null parent drops the root layout's own size, so each new row is
            // given full width and a fixed 44dp height converted to pixels.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,44)));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        GroupPurchaseEntity.DataEntity.AreaListEntity adressEntity = getItem(position);
        holder.tvAddress.setText(adressEntity.getText());
        // Both branches set the color because a recycled row keeps the color of whatever position
        // it showed last.
        if (position == selectIndex){
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        }else {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_333333));
        }

        return convertView;
    }
}
