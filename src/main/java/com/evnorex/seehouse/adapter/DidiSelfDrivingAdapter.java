/*
 * Turns a paged list of entries into rows. Each row shows a name, house name, formatted add time,
 * recording status, an optional share button and a three-step progress tracker. getExView reuses a
 * row's ViewHolder from the view tag, or it inflates list_item_didi_self_driving and tags a new
 * one. It then refills every view from the item, so nothing carries over from a recycled row.
 * Share clicks leave the adapter through btnOnClickListener, which the caller assigns; the adapter
 * passes only the row position and the button id.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.DidiSelfDrivingEntity;
import com.evnorex.seehouse.util.DateUtil;

import java.util.List;

public class DidiSelfDrivingAdapter extends BaseAdapters<DidiSelfDrivingEntity.DataEntity.PageListEntity> {
    public DidiSelfDrivingAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_didi_self_driving, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // A new bitmap and drawable are built on every call; REPEAT on both axes tiles the
        // sawtooth image across the whole strip instead of stretching one copy.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.dd_panel_sawtooth);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawable.setDither(true);
        holder.lyBreakLine.setBackgroundDrawable(drawable);

        // The position parameter is final because the click listener created below captures it.
        final DidiSelfDrivingEntity.DataEntity.PageListEntity info = getItem(position);

        holder.tvName.setText(info.getName());
        holder.tvHouseName.setText(info.getHouse_name());
        // The time is cleared when addtime is empty, so a recycled row does not keep its previous
        // text; a non-numeric value makes parseLong throw.
        if (!TextUtils.isEmpty(info.getAddtime())) {
            holder.tvTime.setText(DateUtil.getTimeYMD_NYR(Long.parseLong(info.getAddtime())));
        } else {
            holder.tvTime.setText("");
        }
        holder.tvStatus.setText(info.getRecording());




        // An empty or null moveurl hides the share button with GONE, freeing its space. Otherwise
        // the button is shown and gets a new listener on each call, so a recycled row reports the
        // position it shows now.
        if (TextUtils.isEmpty(info.getMoveurl())){
            holder.ivBtnShare.setVisibility(View.GONE);
        }else {
            holder.ivBtnShare.setVisibility(View.VISIBLE);
            holder.ivBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing both the position and the button id lets one listener tell which row
                    // and which button was pressed.
                    btnOnClickListener.onClick(position,R.id.ivBtn_share);
                }
            });
        }

        // The first three entries map in order to the commit, pass and grant steps, and any extra
        // entries are ignored. All steps are first reset to their labels and the disabled state,
        // so a shorter list leaves the remaining steps as a new row shows them.
        holder.tvCommit.setText(R.string.list_item_didi_self_driving_tv_commit);
        holder.tvPass.setText(R.string.list_item_didi_self_driving_tv_pass);
        holder.tvGrant.setText(R.string.list_item_didi_self_driving_tv_grant);
        holder.tvCommit.setTextColor(context.getResources().getColor(R.color.text_999999));
        holder.tvPass.setTextColor(context.getResources().getColor(R.color.text_999999));
        holder.tvGrant.setTextColor(context.getResources().getColor(R.color.text_999999));
        holder.ivCircleCommit.setBackgroundResource(R.mipmap.dd_flow_disable);
        holder.ivCirclePass.setBackgroundResource(R.mipmap.dd_flow_disable);
        holder.ivCircleGrant.setBackgroundResource(R.mipmap.dd_flow_disable);
        holder.ivLineCommit.setBackgroundResource(R.mipmap.dd_flow_bg);
        holder.ivLinePass.setBackgroundResource(R.mipmap.dd_flow_bg);
        // Example: entries [true, true, false] mark commit and pass done in green with the commit
        // line green, while grant stays gray and the pass line plain; a single entry [true] leaves
        // pass and grant as reset above.
        List<DidiSelfDrivingEntity.DataEntity.PageListEntity.StatusArrayEntity> status_array = info.getStatus_array();
        for (int i = 0; i < status_array.size(); i++) {
            DidiSelfDrivingEntity.DataEntity.PageListEntity
                    .StatusArrayEntity statusArrayEntity = status_array.get(i);
            String statusText = statusArrayEntity.getStatustext();
            boolean status = statusArrayEntity.isStatus();
            // Switching on i + 1 numbers the steps from 1; an index past 2 matches no case and
            // changes nothing.
            switch (i + 1) {
                case 1:
                    holder.tvCommit.setText(statusText);
                    if (status) {
                        holder.ivCircleCommit.setBackgroundResource(R.mipmap.dd_flow_ok);
                        holder.tvCommit.setTextColor(context.getResources().getColor(R.color.text_73c850));
                    } else {
                        // The else branches set the same disabled values as the reset above the
                        // loop, so a false step looks exactly like an unreported one.
                        holder.ivCircleCommit.setBackgroundResource(R.mipmap.dd_flow_disable);
                        holder.tvCommit.setTextColor(context.getResources().getColor(R.color.text_999999));
                    }
                    break;
                case 2:
                    holder.tvPass.setText(statusText);
                    if (status) {
                        holder.ivCirclePass.setBackgroundResource(R.mipmap.dd_flow_ok);
                        holder.tvPass.setTextColor(context.getResources().getColor(R.color.text_73c850));
                        // A line turns green when the step after it is done, so ivLineCommit
                        // follows the pass step and ivLinePass follows the grant step.
                        holder.ivLineCommit.setBackgroundResource(R.mipmap.dd_flow_bg_green);
                    } else {
                        holder.ivCirclePass.setBackgroundResource(R.mipmap.dd_flow_disable);
                        holder.tvPass.setTextColor(context.getResources().getColor(R.color.text_999999));
                        holder.ivLineCommit.setBackgroundResource(R.mipmap.dd_flow_bg);
                    }
                    break;
                case 3:
                    holder.tvGrant.setText(statusText);
                    if (status) {
                        holder.ivCircleGrant.setBackgroundResource(R.mipmap.dd_flow_ok);
                        holder.tvGrant.setTextColor(context.getResources().getColor(R.color.text_73c850));
                        holder.ivLinePass.setBackgroundResource(R.mipmap.dd_flow_bg_green);
                    } else {
                        holder.ivCircleGrant.setBackgroundResource(R.mipmap.dd_flow_disable);
                        holder.tvGrant.setTextColor(context.getResources().getColor(R.color.text_999999));
                        holder.ivLinePass.setBackgroundResource(R.mipmap.dd_flow_bg);
                    }
                    break;
            }
        }

        return convertView;
    }

    /**
     * Callback for button clicks inside a row, receiving the row position and the clicked view's
     * id; only the share button calls it here.
     */
    public interface BtnOnClickListener {
        void onClick(int position,int viewId);
    }


    /**
     * Public field with no setter. The caller assigns it directly, and it is read when a click
     * happens, so the latest assignment is the one used.
     */
    public BtnOnClickListener btnOnClickListener;

    /**
     * Holds a row's views, bound once by ButterKnife when the row is inflated and kept in the
     * row's tag for reuse; tv01, lyHouseName, lyTime and lyStatus are bound but not changed by
     * getExView.
     */
    static class ViewHolder {
        @BindView(R.id.ly_break_line)
        LinearLayout lyBreakLine;
        @BindView(R.id.tv_01)
        TextView tv01;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ivBtn_share)
        ImageButton ivBtnShare;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.ly_house_name)
        LinearLayout lyHouseName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ly_time)
        LinearLayout lyTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ly_status)
        LinearLayout lyStatus;
        @BindView(R.id.iv_circle_commit)
        ImageView ivCircleCommit;
        @BindView(R.id.iv_line_commit)
        ImageView ivLineCommit;
        @BindView(R.id.iv_line_pass)
        ImageView ivLinePass;
        @BindView(R.id.iv_circle_pass)
        ImageView ivCirclePass;
        @BindView(R.id.iv_circle_grant)
        ImageView ivCircleGrant;
        @BindView(R.id.tv_commit)
        TextView tvCommit;
        @BindView(R.id.tv_pass)
        TextView tvPass;
        @BindView(R.id.tv_grant)
        TextView tvGrant;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
