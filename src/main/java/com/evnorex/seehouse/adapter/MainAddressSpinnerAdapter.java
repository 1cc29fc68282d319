package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.CityListEntity;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.UserPreferences;

/**
 * Adapter for the home title's city spinner; the row of the city saved in the preferences is drawn
 * in the highlight colour and every other row in the normal colour.
 */
public class MainAddressSpinnerAdapter extends BaseAdapters<CityListEntity.DataEntity> {
    static class ViewHolder {
        TextView tvAddress;

        ViewHolder(View v) {
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }

    private UserPreferences preferences;

    public MainAddressSpinnerAdapter(Context context) {
        super(context);
        preferences = Treasure.get(context, UserPreferences.class);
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

        CityListEntity.DataEntity cityEntity = getItem(position);
        holder.tvAddress.setText(cityEntity.getCityname());
        // The saved city is read on every bind, so the highlight follows a switch made elsewhere.
        if (cityEntity.getCityname() != null && cityEntity.getCityname().equals(preferences.getCityNames())) {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.text_333333));
        }

        return convertView;
    }
}
