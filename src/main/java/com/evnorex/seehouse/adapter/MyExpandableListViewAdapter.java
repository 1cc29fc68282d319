/*
 * Feeds an expandable list of house types. Each DataEntity is a group headed by its type, and the
 * entries of its list are the child rows. Group and child views keep their looked-up views in
 * holder objects stored in the view tags. The isVillage flag, set through setVillage, is read at
 * each child bind to decide whether price and sale status appear. A change to it therefore shows
 * only on rows bound after the change.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.entity.HouseImgListEntity;

import java.util.List;

/**
 * 户型列表适配器：每组一个标题（组的type），组下每行一张户型图，带户型名、描述、总价和销售状态。
 * 小区的户型（setVillage(true)）没有总价和销售状态，这两项不显示。
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The caller's list is kept, not copied, so any later change to it shows once the list is
     * refreshed.
     */
    private List<HouseImgListEntity.DataEntity> dataList;
    private boolean isVillage = false;

    public MyExpandableListViewAdapter(Context context, List<HouseImgListEntity.DataEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * This only changes the flag; rows already drawn keep their old look until they are bound
     * again.
     */
    public void setVillage(boolean village) {
        isVillage = village;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<HouseImgListEntity.DataEntity.ListEntity> list = dataList.get(groupPosition).getList();
        // A group whose list is null counts as having no children, so getChildView never asks
        // getChild for one of its rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public HouseImgListEntity.DataEntity getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public HouseImgListEntity.DataEntity.ListEntity getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. Since hasStableIds returns false, the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is unique only within its group, e.g. the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_house_type_group, parent, false);
            holder = new GroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_group_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.title.setText(getGroup(groupPosition).getType());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_house_type_child, parent, false);
            holder = new ItemHolder();
            holder.houseImg = (ImageView) convertView.findViewById(R.id.iv_house_type);
            holder.type = (TextView) convertView.findViewById(R.id.tv_house_type_title);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_house_type_desc);
            holder.price = (TextView) convertView.findViewById(R.id.tv_house_type_price);
            holder.sellStatus = (TextView) convertView.findViewById(R.id.tv_house_type_sell_status);
            holder.line = convertView.findViewById(R.id.view_house_type_line);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        HouseImgListEntity.DataEntity.ListEntity entity = getChild(groupPosition, childPosition);
        Glide.with(context).load(entity.getPic_thumb())
                .placeholder(R.mipmap.house_icon_placehold)
                .centerCrop()
                .into(holder.houseImg);
        holder.type.setText(entity.getTitle());
        holder.desc.setText(entity.getPic_desc());
        // Village house types have no total price or sale status, so both views are hidden.
        if (isVillage) {
            holder.price.setVisibility(View.GONE);
            holder.sellStatus.setVisibility(View.GONE);
        } else {
            // Both views are made visible again because a recycled row may have been hidden by an
            // earlier bind made while the flag was set.
            holder.price.setVisibility(View.VISIBLE);
            holder.sellStatus.setVisibility(View.VISIBLE);
            // The total price string is shown exactly as sent, with no unit or formatting added.
            holder.price.setText(entity.getXx_sumprice());
            setSellStatus(holder.sellStatus, entity.getIs_sell());
        }
        // 组内最后一行不画分隔线
        holder.line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * "0" 售罄，"1" 待售，"2" 在售；其他值不显示状态
     */
    private void setSellStatus(TextView textView, String status) {
        // Comparing with the literal first makes a null status fall through to the empty case
        // instead of throwing.
        if ("0".equals(status)) {
            textView.setText("售罄");
            textView.setTextColor(context.getResources().getColor(R.color.text_999999));
        } else if ("1".equals(status)) {
            textView.setText("待售");
            textView.setTextColor(context.getResources().getColor(R.color.text_73c850));
        } else if ("2".equals(status)) {
            textView.setText("在售");
            textView.setTextColor(context.getResources().getColor(R.color.text_5fd7ff));
        } else {
            // Only the text is cleared, so an unknown status shows nothing; the colour stays as
            // the recycled row had it.
            textView.setText("");
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so the list delivers a click for each house-type
        // row.
        return true;
    }
}
