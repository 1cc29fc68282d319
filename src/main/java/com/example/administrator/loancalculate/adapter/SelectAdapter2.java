/*
 * Uses the same row layout as the string adapter, but each row holds a RateInfoBean and shows its
 * two rate texts joined together, with no divider. The view holder is reused through the row tag.
 * The status icon is hidden on every bind before the selection check runs. Neither setter redraws
 * the list; updatePosition only calls notifyDataSetChanged.
 */
package com.example.administrator.loancalculate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.loancalculate.R;
import com.example.administrator.loancalculate.model.RateInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter2 extends BaseAdapter {
    private Context context;
    private List<RateInfoBean> listData;
    private String selectedItem;

    /**
     * selectedItem may be null, in which case no row shows the icon.
     */
    public SelectAdapter2(Context context, List<RateInfoBean> list, String selectedItem) {
        this.context = context;
        this.listData = list;
        this.selectedItem = selectedItem;
    }

    public void setListData(ArrayList<RateInfoBean> listData) {
        this.listData = listData;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.calculate_item_select_list_view, null);
            holder = new ViewHolder();
            holder.selectContent = (TextView) convertView.findViewById(R.id.item_select_content);
            holder.selectStatus = (ImageView) convertView.findViewById(R.id.item_select_status);
            convertView.setTag(holder);
        }
        RateInfoBean listItem = listData.get(position);
        // The label is getRateStr() followed directly by getRateString(), with no separator.
        holder.selectContent.setText(listItem.getRateStr() + listItem.getRateString());
        // Reset first, because a recycled row may carry the icon from another position.
        holder.selectStatus.setVisibility(View.GONE);

        if (selectedItem != null) {
            if (listItem.equals(selectedItem)) {
                holder.selectStatus.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void updatePosition(int itemIndex) {
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView selectContent;
        ImageView selectStatus;
    }
}
