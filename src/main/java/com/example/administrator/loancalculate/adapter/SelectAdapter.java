/*
 * Fills a list of text choices, one row per string, and shows a status icon on the row whose text
 * equals the chosen string. Rows are recycled through a holder kept in the view tag, so each bind
 * resets the icon and divider before setting them again. With the flag set, a divider follows
 * every fourth row, and the last row always gets one. updatePosition moves the mark by index and
 * redraws; the two setters only replace state.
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

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends BaseAdapter {
    private Context context;
    private List<String> listData;
    private String selectedItem;
    private boolean flag;//标识，是否需要分割线

    public SelectAdapter(Context context, List<String> list, String selectedItem) {
        this(context, list, selectedItem, false);
    }

    public SelectAdapter(Context context, List<String> list, String selectedItem, boolean flag) {
        this.context = context;
        this.listData = list;
        this.selectedItem = selectedItem;
        this.flag = flag;
    }

    /**
     * Neither this nor setSelectedItem redraws the list; call notifyDataSetChanged afterwards for
     * the rows to change.
     */
    public void setListData(ArrayList<String> listData) {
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
            holder.viewDivider = convertView.findViewById(R.id.view_divider);
            convertView.setTag(holder);
        }
        String listItem = listData.get(position);
        holder.selectContent.setText(listItem);
        // Icon and divider are hidden first because a recycled row may still show them from the
        // position it held before.
        holder.selectStatus.setVisibility(View.GONE);
        //分割线
        holder.viewDivider.setVisibility(View.GONE);

        if (selectedItem != null) {
            // Matching is by string equality, so several rows with the same text are all marked.
            if (listItem.equals(selectedItem)) {
                holder.selectStatus.setVisibility(View.VISIBLE);
            }
        }
        if (flag) {
            // For 10 rows with the flag set, positions 3, 7 and 9 (the last row) show a divider.
            if ((position + 1) % 4 == 0) {
                holder.viewDivider.setVisibility(View.VISIBLE);
            }
        }
        if (position + 1 == getCount()) {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void updatePosition(int itemIndex) {
        this.selectedItem = listData.get(itemIndex);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView selectContent;
        ImageView selectStatus;
        View viewDivider; //分割线
    }
}
