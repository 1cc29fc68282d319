/*
 * Lists schools from HouseResourceEntity, showing each entry's type text, name and phone in an
 * item_school_list row. Rows are reused through a ViewHolder stored as the view's tag, so
 * inflation and view lookup happen once per row view.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.HouseResourceEntity;

import java.util.List;

public class SchoolAdapter extends BaseAdapters<HouseResourceEntity.DataBean.SchoollistBean>{
    public SchoolAdapter(Context context) {
        super(context);    }

    public SchoolAdapter(Context context, List<HouseResourceEntity.DataBean.SchoollistBean> list) {
        super(context);
        // The given items are copied into mList; the caller's list object itself is not kept by
        // this constructor.
        mList.addAll(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the root's layout_* attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // All three texts are set on every bind, so a reused row shows only the current entry.
        HouseResourceEntity.DataBean.SchoollistBean itemData = getItem(position);
        holder.textSchool.setText(itemData.getTypetext());
        holder.schoolName.setText(itemData.getSchoolname());
        holder.schoolPhone.setText(itemData.getPhone());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_school)
        TextView textSchool;
        @BindView(R.id.school_name)
        TextView schoolName;
        @BindView(R.id.school_phone)
        TextView schoolPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
