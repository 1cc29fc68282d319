/*
 * Feeds the monthly repayment rows to a list and uses the section indexer to place the group
 * titles. Row i of the list is position i in the indexer. A row shows its section's title only
 * when it is that section's first row. onScroll passes the first visible position to
 * PinnedHeaderListView. For a top position, getPinnedHeaderState and configurePinnedHeader answer
 * whether the header is hidden, pushed up or shown, and which title it carries.
 */
package com.example.administrator.loancalculate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.loancalculate.R;
import com.example.administrator.loancalculate.model.CalculateResultDetailsBean;
import com.example.administrator.loancalculate.utils.StringUtils;
import com.example.administrator.loancalculate.widget.MySectionIndexer;
import com.example.administrator.loancalculate.widget.PinnedHeaderListView;

import java.util.ArrayList;

/**
 * Month-by-month repayment rows grouped by year. The first row of each year shows the year title;
 * the title of the year at the top of the list stays pinned while scrolling.
 */
public class CalculateResultDetailsAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter {
    private ArrayList<CalculateResultDetailsBean> list;
    private MySectionIndexer indexer;
    private Context context;

    public CalculateResultDetailsAdapter(ArrayList<CalculateResultDetailsBean> list, MySectionIndexer indexer, Context context) {
        this.list = list;
        this.indexer = indexer;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in its tag, so the views are looked up only once per
        // inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.calculate_result_details_item, parent, false);
            holder = new ViewHolder();
            holder.groupTitle = (TextView) convertView.findViewById(R.id.group_title);
            holder.month = (TextView) convertView.findViewById(R.id.item_month);
            holder.repayment = (TextView) convertView.findViewById(R.id.item_repayment);
            holder.principal = (TextView) convertView.findViewById(R.id.item_principal);
            holder.interest = (TextView) convertView.findViewById(R.id.item_interest);
            holder.remainLoan = (TextView) convertView.findViewById(R.id.item_remain_loan);
            convertView.setTag(holder);
        }
        // 每年的第一期显示年份标题
        int section = indexer.getSectionForPosition(position);
        // Visibility is set in both branches because a recycled row may still show a title from
        // its earlier position. Example with 12 rows per section: position 12 is the first row of
        // section 1 and shows its title, while position 13 hides it.
        if (indexer.getPositionForSection(section) == position) {
            holder.groupTitle.setVisibility(View.VISIBLE);
            holder.groupTitle.setText((String) indexer.getSections()[section]);
        } else {
            holder.groupTitle.setVisibility(View.GONE);
        }
        CalculateResultDetailsBean bean = list.get(position);
        holder.month.setText(bean.getMonth() + "期");
        // Amounts are rounded to two decimals for display.
        holder.repayment.setText(StringUtils.splitFloatValue(bean.getRepayment()) + "");
        holder.principal.setText(StringUtils.splitFloatValue(bean.getPrincipal()) + "");
        holder.interest.setText(StringUtils.splitFloatValue(bean.getInterest()) + "");
        holder.remainLoan.setText(StringUtils.splitFloatValue(bean.getRemainLoan()) + "");
        return convertView;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        int section = indexer.getSectionForPosition(position);
        // A value of -1 from the indexer means the position lies outside every section.
        if (section < 0) {
            return PINNED_HEADER_GONE;
        }
        // 本年最后一期在顶部时，标题被下一年的标题顶上去
        int nextSectionPosition = indexer.getPositionForSection(section + 1);
        // Example with 12 rows per section: at position 11 the next section starts at 12, so the
        // header is pushed up. For the last section getPositionForSection returns -1, so the
        // header stays visible.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        // The header takes the title of the section that holds the top position.
        int section = indexer.getSectionForPosition(position);
        ((TextView) header.findViewById(R.id.group_title)).setText((String) indexer.getSections()[section]);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to update; other lists are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    /**
     * Caches a row's text views.
     */
    static class ViewHolder {
        TextView groupTitle;
        TextView month;
        TextView repayment;
        TextView principal;
        TextView interest;
        TextView remainLoan;
    }
}
