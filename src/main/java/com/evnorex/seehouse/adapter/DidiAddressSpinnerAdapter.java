package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.DidiIndexEntity;
import com.evnorex.seehouse.util.DensityUtil;

/**
 * Adapter for the see-roll title's area spinner; the row at selectPosition is drawn in the
 * highlight colour and every other row in the normal colour.
 */
public class DidiAddressSpinnerAdapter extends BaseAdapters<DidiIndexEntity.DataEntity.AreaListEntity> {
    static class ViewHolder {
        TextView tvAddress;

        ViewHolder(View v) {
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }

    /**
     * Index of the chosen area; static so that the choice outlives the adapter, which MainActivity
     * builds anew for every area list.
     */
    public static int selectPosition = 0;

    public DidiAddressSpinnerAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_adrress, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 44)));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        DidiIndexEntity.DataEntity.AreaListEntity areaEntity = getItem(position);
        holder.tvAddress.setText(areaEntity.getText());
        if (position == selectPosition) {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_333333));
        }

        return convertView;
    }
}
