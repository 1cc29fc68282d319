/*
 * Shows each house-tour entry as a list row. The row's views are found once and kept in a
 * ViewHolder stored as the row's tag, and every getExView call refills the title, picture,
 * discount, average price and sign-up count for the given position. Two adapter-wide flags decide
 * whether the time-left area and the join button appear. A join click is passed on, with the row
 * position and button id, to the listener held in btnOnClickListener. The flags are read as rows
 * are drawn and the listener when a button is clicked.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SeeRollEntity;
import com.bumptech.glide.Glide;

public class SeeRollListAdapter extends BaseAdapters<SeeRollEntity.DataEntity.PageListEntity> {
    public SeeRollListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, set below when the row was first
        // inflated, so no view lookup is repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent skips the parent's layout params, which is why the lint
            // warning is suppressed on this method.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_see_roll, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        SeeRollEntity.DataEntity.PageListEntity info = getItem(position);
        // For area text A and house name B the title reads "[A]B"; a null getter result shows as
        // the text null through string concatenation.
        String address="["+info.getArea_text()+"]"+info.getHouse_name();
        holder.tvTitle.setText(address);
        ViewGroup.LayoutParams param = holder.ivHousePic.getLayoutParams();
         param.width = ViewGroup.LayoutParams.MATCH_PARENT;
         // Height is 360/640 of the screen width, multiplied first so integer division loses less:
         // a width of 1080 gives 1080 * 360 / 640 = 607.
         param.height = SeeHouseApplication.mScreenWidth * 360 / 640;
        holder.ivHousePic.setLayoutParams(param);
        // Glide shows the placeholder until the image arrives and replaces any earlier request on
        // this ImageView, so a recycled row does not end up with the previous item's picture.
        Glide.with(context).load(info.getPic()).placeholder(R.mipmap.dd_placehold).crossFade().into(holder.ivHousePic);

        //优惠信息
        if (TextUtils.isEmpty(info.getDiscount())){
            // Visibility is set in both branches because a recycled row may still hide or show the
            // discount from its previous item.
            holder.tvFavorable.setVisibility(View.GONE);
        }else{
            holder.tvFavorable.setVisibility(View.VISIBLE);
            holder.tvFavorable.setText(info.getDiscount());
        }
        holder.tvMoney.setText("均价 "+info.getPrice());
        // The count is drawn in red and the sign-up label in grey; Html.fromHtml turns the font
        // tags into colour spans.
        String strNumber ="<font  color=\"#e63737\">"+info.getEnrollnums()+"</font><font color=\"#999999\">人报名</font>";
        holder.tvNumber.setText(Html.fromHtml(strNumber));
        holder.layoutLefttime.setVisibility(isLeftTimeLayoutVisible ? View.VISIBLE : View.GONE);
        holder.btnJoin.setVisibility(isBottomLayoutVisble ? View.VISIBLE : View.GONE);


        // A new listener is attached on every bind so the captured position matches the item now
        // in this row; btnOnClickListener is read only when the button is clicked, not here.
        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(position, R.id.btn_join);
            }
        });


        return convertView;
    }

    // 跳转键
    public BtnOnClickListener btnOnClickListener;

    // 我加入的看房团不显示报名按钮和剩余时间一栏
    private boolean isBottomLayoutVisble = true;
    private boolean isLeftTimeLayoutVisible = true;

    /**
     * Neither setter refreshes the list, so only rows drawn after the call use the new value.
     */
    public void setIsBottomLayoutVisble(boolean isBottomLayoutVisble) {
        this.isBottomLayoutVisble = isBottomLayoutVisble;
    }

    public void setIsLeftTimeLayoutVisible(boolean isLeftTimeLayoutVisible) {
        this.isLeftTimeLayoutVisible = isLeftTimeLayoutVisible;
    }

    static class ViewHolder {
        @BindView(R.id.iv_house_pic)    ImageView       ivHousePic;
        @BindView(R.id.tv_favorable)    TextView        tvFavorable;
        @BindView(R.id.fl_house)        FrameLayout     flHouse;
        @BindView(R.id.tv_title)        TextView        tvTitle;
        @BindView(R.id.tv_money)        TextView        tvMoney;
        @BindView(R.id.tv_number)       TextView        tvNumber;
        @BindView(R.id.layout_lefttime) RelativeLayout  layoutLefttime;
        @BindView(R.id.btn_join)        Button          btnJoin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked row's position and the id of the clicked view, which in this adapter is
     * R.id.btn_join.
     */
    public interface BtnOnClickListener {
        void onClick(int position, int id);
    }

}
