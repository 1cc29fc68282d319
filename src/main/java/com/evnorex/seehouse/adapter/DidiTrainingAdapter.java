/*
 * Renders each page-list entry of a DidiTrainingEntity as a list row through BaseAdapters'
 * getExView hook. Rows are recycled through a ViewHolder kept in the view tag and filled by
 * ButterKnife. Each call first makes every optional section visible, then hides the ones whose
 * value is empty, so a reused row never keeps the previous item's hidden state. A tap on the share
 * button goes to the public btnOnClickListener, which has to be assigned before any such tap.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.DidiTrainingEntity;
import com.evnorex.seehouse.util.DateUtil;

public class DidiTrainingAdapter extends BaseAdapters<DidiTrainingEntity.DataEntity.PageListEntity> {
    /**
     * Assigned directly by the owner. It receives the row position and R.id.ivBtn_share from the
     * share button.
     */
    public BtnOnClickListener btnOnClickListener;


    /**
     * Row-button callback. btnId tells the receiver which button inside the row was pressed.
     */
    public interface BtnOnClickListener {
        void onClick(int position, int btnId);
    }


    public DidiTrainingAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag. A new row is inflated without a
        // parent and tagged, so later calls skip the view lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_didi_training, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Tiled sawtooth background for the break line
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.dd_panel_sawtooth);
        // REPEAT on both axes tiles the bitmap across the whole layout instead of stretching one
        // copy.
        BitmapDrawable bmpDraw = new BitmapDrawable(bm);
        bmpDraw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bmpDraw.setDither(true);
        holder.lyBreakLine.setBackgroundDrawable(bmpDraw);


        final DidiTrainingEntity.DataEntity.PageListEntity info = getItem(position);
        holder.tvName.setText(info.getName());

        // Every section is reset to visible because a recycled row may still have sections hidden
        // by an earlier item. The checks below hide only the empty ones.
        holder.lyOrigin.setVisibility(View.VISIBLE);
        holder.lyEndPoint.setVisibility(View.VISIBLE);
        holder.lyTime.setVisibility(View.VISIBLE);
        holder.lyStatus.setVisibility(View.VISIBLE);
        holder.lyMoney.setVisibility(View.VISIBLE);

        String start = info.getStart();
        if (TextUtils.isEmpty(start)) {
            holder.lyOrigin.setVisibility(View.GONE);
        }
        // Text is set even when the section is hidden, so the view holds this item's value rather
        // than the previous item's.
        holder.tvOrigin.setText(info.getStart());

        String end = info.getEnd();
        if (TextUtils.isEmpty(end)) {
            holder.lyEndPoint.setVisibility(View.GONE);
        }
        holder.tvEndPoint.setText(end);
        // The time is a numeric string, parsed to a long and formatted by DateUtil. When it is
        // empty, tvTime is left as is and only its section is hidden.
        if (TextUtils.isEmpty(info.getTime())) {
            holder.lyTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setText(DateUtil.getTimeYMD_NYR(Long.parseLong(info.getTime())));
        }
        String money = info.getFee();
        if (TextUtils.isEmpty(money)) {
            holder.lyMoney.setVisibility(View.GONE);
        }
        // The fee follows a fixed label, each part in its own font colour through Html.fromHtml.
        // For a fee of "50", the row shows the label followed by 50 in the second colour. The text
        // is built even when the section was just hidden.
        holder.tvMoney.setText(Html.fromHtml("<font  color=\"#333333\">" + "安家滴滴补贴" + "</font>" + "<font color=\"#e63737\">" + info.getFee() + "</font>"));
        String status = info.getStatusText();
        if (TextUtils.isEmpty(status)) {
            holder.lyStatus.setVisibility(View.GONE);
        }
        holder.tvStatus.setText(info.getStatusText());
        // The share button shows only when the item has a move URL. A fresh listener replaces any
        // left on a recycled row. position is final so the anonymous listener can capture it.
        if (TextUtils.isEmpty(info.getMoveurl())) {
            holder.ivBtnShare.setVisibility(View.GONE);
        } else {
            holder.ivBtnShare.setVisibility(View.VISIBLE);
            holder.ivBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnOnClickListener.onClick(position, R.id.ivBtn_share);
                }
            });
        }

        // Status "2" greys out the name, origin, end point and time. Any other status sets them
        // back to the darker colour, which reused rows need. Money and status keep their colours
        // either way.
        if (info.getStatus().equals("2")) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_999999));
            holder.tvOrigin.setTextColor(context.getResources().getColor(R.color.text_999999));
            holder.tvEndPoint.setTextColor(context.getResources().getColor(R.color.text_999999));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_999999));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_333333));
            holder.tvOrigin.setTextColor(context.getResources().getColor(R.color.text_333333));
            holder.tvEndPoint.setTextColor(context.getResources().getColor(R.color.text_333333));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_333333));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_01)
        TextView tv01;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ivBtn_share)
        ImageButton ivBtnShare;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.ly_origin)
        LinearLayout lyOrigin;
        @BindView(R.id.tv_end_point)
        TextView tvEndPoint;
        @BindView(R.id.ly_end_point)
        LinearLayout lyEndPoint;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ly_time)
        LinearLayout lyTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ly_money)
        LinearLayout lyMoney;
        @BindView(R.id.ly_status)
        LinearLayout lyStatus;
        @BindView(R.id.ly_break_line)
        LinearLayout lyBreakLine;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
