/*
 * Renders each order as a list row, reusing recycled row views through a ViewHolder kept in the
 * view's tag. getExView fills the order number, picture, name and money lines from the entity. It
 * then uses the numeric order status to pick the status text colour and which of the four action
 * buttons are shown. Button taps are forwarded, with the row position and the button's id, to the
 * public btnOnClickListener.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.MyOrderListEntity;
import com.bumptech.glide.Glide;

public class MyOrderListAdapter extends BaseAdapters<MyOrderListEntity.DataEntity.PageListEntity> {
    /**
     * Callers must assign this before any row button can be tapped, because each click handler
     * calls it directly.
     */
    public BtnOnClickListener btnOnClickListener;

    public MyOrderListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its holder in the tag, so the view lookups run only when
        // a row is first inflated.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent (hence the SuppressLint), so the item layout's root
            // layout params are not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MyOrderListEntity.DataEntity.PageListEntity info = getItem(position);

        holder.tvOrderNumber.setText("订单号：" + info.getOrder_no());
        // Glide shows the placeholder image until the picture loads and then cross-fades it in.
        Glide.with(context).load(info.getPic()).placeholder(R.mipmap.house_icon_placehold).crossFade().into(holder.ivPic);
        holder.tvProjectName.setText(info.getHouse_name());
        // One TextView shows a grey label and a red amount through Html.fromHtml. For example,
        // all_money "5000" renders the label followed by a red "￥5000".
        holder.tvAmountMoney.setText(Html.fromHtml("<font  color=\"#999999\">认筹金额：</font><font color=\"#e63737\">￥"+info.getAll_money()+"</font>"));
        String hongbaoMoney = info.getHongbao_money();
        // The red-packet line is hidden when the value is null, empty or exactly "0". A value of
        // "20" shows the line with "￥20", and "0.00" is not equal to "0", so it would still be
        // shown.
        if (!TextUtils.isEmpty(hongbaoMoney) && !hongbaoMoney.equals("0")) {
            holder.tvRedPacketMoney.setVisibility(View.VISIBLE);
            holder.tvRedPacketMoney.setText(Html.fromHtml("<font  color=\"#999999\">红包金额：</font><font color=\"#e63737\">￥"+hongbaoMoney+"</font>"));
        } else {
            holder.tvRedPacketMoney.setVisibility(View.GONE);
        }
        holder.tvPayMoney.setText("实付款：￥"+info.getReally_money());
        holder.tvStatus.setText(info.getOrder_status_text());

        // All four buttons are reset to GONE first because a recycled row keeps the visibility
        // left by the previous order. The switch below only turns on the buttons that the current
        // status needs.
        holder.btnBackRaise.setVisibility(View.GONE);
        holder.btnDelete.setVisibility(View.GONE);
        holder.btnPay.setVisibility(View.GONE);
        holder.btnSubscription.setVisibility(View.GONE);

        // Integer.valueOf throws if the status string is null or not numeric. Statuses 1 and 7
        // show pay and delete, status 2 shows subscription and back-raise, and 3–6 and 8 only
        // recolour the text. A value outside 1–8 matches no case, so the text colour stays as the
        // reused view had it.
        switch (Integer.valueOf(info.getOrder_status())) {
            case 1:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_e63737));
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_73c850));
                holder.btnSubscription.setVisibility(View.VISIBLE);
                holder.btnBackRaise.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_ffb950));
                break;
            case 4:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_999999));
                break;
            case 5:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_e63737));
                break;
            case 6:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_333333));
                break;
            case 7:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_e63737));
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnDelete.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_333333));
                break;
        }

        // Listeners are replaced on every bind so that each one captures this row's position.
        // Passing the button's id as type lets a single callback tell the four buttons apart.
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(position,R.id.btn_pay);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(position,R.id.btn_delete);
            }
        });
        holder.btnBackRaise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(position,R.id.btn_back_raise);
            }
        });
        holder.btnSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickListener.onClick(position,R.id.btn_subscription);
            }
        });
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind when the holder is built, once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_amount_money)
        TextView tvAmountMoney;
        @BindView(R.id.tv_red_packet_money)
        TextView tvRedPacketMoney;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.btn_back_raise)
        Button btnBackRaise;
        @BindView(R.id.btn_subscription)
        Button btnSubscription;
        @BindView(R.id.btn_pay)
        Button btnPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter index of the row, and type is the id of the tapped button: btn_pay,
     * btn_delete, btn_back_raise or btn_subscription.
     */
    public interface BtnOnClickListener {
        void onClick(int position,int type);
    }
}
