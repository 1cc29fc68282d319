/*
 * Adapter for the tab popup list. Each row shows an entry's text, and the row whose position
 * equals selectIndex gets a visible marker and the highlight colour. Rows are recycled through a
 * tagged ViewHolder.
 */
package com.evnorex.seehouse.base;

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
import com.evnorex.seehouse.entity.SpinnerDataEntity;
import com.evnorex.seehouse.util.DensityUtil;

public class BaseSpinnerAdapter extends BaseAdapters<SpinnerDataEntity> {

    /**
     * The activity writes this directly and then refreshes the list. Its default of 0 highlights
     * the first row.
     */
    public int selectIndex;

    public BaseSpinnerAdapter(Context context) {
        super(context);

    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already has its holder stored in its tag, so no lookup is repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated without a parent, so its layout params are set by hand to full
            // width and 50 dp high, converted to pixels by DensityUtil.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_spinner, null);
            AbsListView.LayoutParams lParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
            convertView.setLayoutParams(lParams);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvText.setText(getItem(position).getText());
        // Both branches set the marker and colour because recycled rows keep their previous state.
        if (position == selectIndex) {
            holder.tvSelectedBg.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        } else {
            holder.tvSelectedBg.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(context.getResources().getColor(R.color.text_333333));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_selected_bg)
        TextView tvSelectedBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
