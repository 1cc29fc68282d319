/*
 * Lists viewing records, one row each: a date, a manager name, and two buttons. Either button
 * passes the record's phone number to a BtnOnClickListener along with the id of the tapped button.
 * The listener is supplied from outside through the public field or the setter. Rows are recycled
 * through a ButterKnife-bound ViewHolder kept in the view's tag.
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
import com.evnorex.seehouse.util.DateUtil;

import java.util.List;

/**
 * 看房记录adapter
 */

public class LookRecordAdapter extends BaseAdapters<HouseResourceEntity.DataBean.EsfLookListBean> {

    /**
     * Read when a button is tapped, not when the row is bound, so it can be set after the list is
     * shown but has to be set before any tap.
     */
    public BtnOnClickListener btnOnClickListener;

    public LookRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Fills mList from the base class with the given records after the base constructor runs, so
     * the adapter starts already loaded.
     */
    public LookRecordAdapter(Context context, List<HouseResourceEntity.DataBean.EsfLookListBean> list) {
        super(context);
        mList.addAll(list);
    }

    public BtnOnClickListener getBtnOnClickListener() {
        return btnOnClickListener;
    }

    public void setBtnOnClickListener(BtnOnClickListener btnOnClickListener) {
        this.btnOnClickListener = btnOnClickListener;
    }

    /**
     * Rebuilds the row from getItem(position) on every call and replaces both click listeners, so
     * a recycled row reports the phone number of the record it now shows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LookRecordAdapter.ViewHolder holder;
        if (convertView != null) {
            holder = (LookRecordAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_look_record_list, null);
            holder = new LookRecordAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final HouseResourceEntity.DataBean.EsfLookListBean data = getItem(position);
        // DateUtil.MS2strData formats the record's getDate value with the pattern yyyy-MM-dd.
        holder.time.setText(DateUtil.MS2strData(data.getDate(),"yyyy-MM-dd"));
        // data is final so this handler captures the row's current record; tapping here calls
        // onClick(R.id.tv_call, tel).
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(R.id.tv_call, data.getTel());
            }
        });
        holder.name.setText(data.getManager());
        holder.tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same phone number as the call button; only the view id differs, so the listener
                // tells the two actions apart by viewId.
                btnOnClickListener.onClick(R.id.tv_msg, data.getTel());
            }
        });

        return convertView;


    }

    static class ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * viewId is R.id.tv_call or R.id.tv_msg depending on the button tapped; mobile is the record's
     * getTel value.
     */
    public interface BtnOnClickListener {
        void onClick(int viewId, String mobile);
    }
}
