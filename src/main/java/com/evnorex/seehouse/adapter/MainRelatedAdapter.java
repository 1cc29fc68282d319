/*
 * Shows house listings as list rows. Each HouseListItem fills a reused or newly inflated row, and
 * sub-views are shown or hidden according to which fields the item carries. getExView keeps a
 * ViewHolder in the row's tag, so a recycled row skips inflation and view lookup. Because rows are
 * reused, most steps set visibility in both directions, so the previous item's state does not
 * carry over. The steps run in a fixed order: the divider step reads visibilities set by the
 * school and house-type steps, and the final listing-type step can override the status text and
 * color. Clicks on the house-type area go to the public btnOnClickListener field, which must be
 * set before such a click.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.FeatureItem;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.util.StringFormatUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TextViewCompact;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * context and getItem come from BaseAdapters, and this class supplies only the row view.
 */
public class MainRelatedAdapter extends BaseAdapters<HouseListItem> {

    /**
     * Receives the row position, the house id and R.id.view_house_type when the house-type area is
     * tapped.
     */
    public BtnOnClickListener btnOnClickListener;

    public MainRelatedAdapter(Context context) {
        super(context);
    }

    /**
     * Builds or refreshes one row. It binds the holder, loads the picture, fills the text fields,
     * then runs the visibility steps in order and returns the row.
     */
    @Override
    @SuppressLint("InflateParams")
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            // On a recycled row, the holder stored in the tag already points at this row's views,
            // so no lookup is needed.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null root means the layout's own root layout_ attributes get no
            // parent to apply them, which is why the lint warning is suppressed.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_house_item, null);
            holder = new ViewHolder(convertView);
            // Stores the holder so the next reuse of this row takes the branch above.
            convertView.setTag(holder);
        }
        final HouseListItem info = getItem(position);
        // Shows the placeholder until the picture arrives, then fades it in. Glide ties the
        // request to the ImageView, so a reused row's earlier load is replaced.
        Glide.with(context).load(info.getPic()).placeholder(R.mipmap.house_icon_placehold)
                .crossFade().into(holder.ivPic);
        holder.tvName.setText(info.getHouse_name());
        holder.tvMoney.setText(info.getPrice());

        // Area "Xihu" and address "No. 1 Road" give "[Xihu]No. 1 Road". A null area prints as
        // "[null]" through Java string concatenation.
        String address = "[" + info.getArea_text() + "]" + info.getAddress();
        holder.tvAddress.setText(address);
        // The text is set first, and the colour is chosen from the property code below.
        holder.tvStatus.setText(info.getSalestat());

        // Codes not listed get the layout's status_sale color back.
        if (!TextUtils.isEmpty(info.getBorough_properties())) {
            // Made visible again, because a reused row may have been hidden by an earlier empty
            // code.
            holder.tvStatus.setVisibility(View.VISIBLE);
            switch (info.getBorough_properties()) {
                // Code "1" shares its colour with the default branch.
                case "1":
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_sale));
                    break;
                case "3":
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_not_open));
                    break;
                case "4":
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_end));
                    break;
                case "6":
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_place));
                    break;
                case "7":
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_rent));
                    break;
                case "9":
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_sale_out));
                    break;
                default:
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_sale));
                    break;
            }
        } else {
            // Hidden for an empty code unless the "esf" branch below shows it.
            holder.tvStatus.setVisibility(View.INVISIBLE);
        }

        // A missing discount uses GONE, so the line takes no space, unlike tvStatus, which uses
        // INVISIBLE and keeps its space.
        if (!StringUtil.isNullOrEmpty(info.getDiscount())) {
            holder.tvFavorable.setText(info.getDiscount());
            holder.tvFavorable.setVisibility(View.VISIBLE);
        } else {
            holder.tvFavorable.setVisibility(View.GONE);
        }
        // With a null feature list the tag layout is hidden.
        if (info.getFeaturecolor() != null) {
            holder.lyLabel.setVisibility(View.VISIBLE);
            // A new TagAdapter is set on each bind, so the tags always come from the current item.
            // An empty list leaves the layout visible with no tags.
            holder.lyLabel.setAdapter(new TagAdapter<FeatureItem>(info.getFeaturecolor()) {
                @Override
                public View getView(FlowLayout parent, int position, FeatureItem featureBean) {
                    // The flow layout is passed as parent only to resolve layout params. With
                    // attachToRoot false, TagFlowLayout adds the view itself.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_small_item, holder.lyLabel, false);
                    tv.setText(featureBean.getFeaturetext());
                    // A single style string drives both the tag's text colour and its background.
                    tv.setTextColor(StringFormatUtil.parseColor(featureBean.getStyle()));
                    tv.setBackgroundDrawable(StringFormatUtil.getBackgroundDrawable(featureBean.getStyle()));
                    return tv;
                }
            });
        } else {
            holder.lyLabel.setVisibility(View.GONE);
        }
        if (info.isHsize()) {
            holder.viewHouseType.setVisibility(View.VISIBLE);
            holder.textHouseType.setText(info.getHsize_text());
            // The listener is replaced on every bind and captures this call's final position and
            // info, so a reused row reports the item now shown.
            holder.viewHouseType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the view id lets one listener tell this click apart from other click
                    // sources.
                    btnOnClickListener.onClick(position, info.getHouse_id(), R.id.view_house_type);
                }
            });
        } else {
            holder.viewHouseType.setVisibility(View.GONE);
        }

        // The string "0", null or empty hides the red packet.
        if (StringUtil.isNullOrEmpty(info.getHongbao()) || "0".equals(info.getHongbao())) {
            holder.ivRedpacket.setVisibility(View.GONE);
            holder.tvRedPacketLabel.setVisibility(View.GONE);
            holder.tvRedPacketNum.setVisibility(View.GONE);
        } else {
            holder.ivRedpacket.setVisibility(View.VISIBLE);
            holder.tvRedPacketLabel.setVisibility(View.VISIBLE);
            holder.tvRedPacketNum.setVisibility(View.VISIBLE);
            // Hongbao "50" shows as "￥50". The label and the icon are shown together with it.
            holder.tvRedPacketNum.setText("￥" + info.getHongbao());
        }

        String primarySchool = info.getPrimary_school();
        String middleSchool = info.getMiddle_school();
        if (!TextUtils.isEmpty(primarySchool)) {
            holder.textPrimarySchool.setVisibility(View.VISIBLE);
            // The prefix "小学：" is three characters, and the bounds 0 and 3 mark that prefix for
            // the darker colour.
            holder.textPrimarySchool.setText("小学：" + primarySchool);
            TextViewCompact.changeTextColor(holder.textPrimarySchool, context.getResources().getColor(R.color.text_333333), 0, 3);
        } else {
            holder.textPrimarySchool.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(middleSchool)) {
            holder.textMiddleSchool.setVisibility(View.VISIBLE);
            holder.textMiddleSchool.setText("中学：" + middleSchool);
            TextViewCompact.changeTextColor(holder.textMiddleSchool, context.getResources().getColor(R.color.text_333333), 0, 3);
        } else {
            holder.textMiddleSchool.setVisibility(View.GONE);
        }

        // The school container hides only when both names are empty. One school is enough to show
        // it.
        if (TextUtils.isEmpty(primarySchool) && TextUtils.isEmpty(middleSchool)) {
            holder.viewSchool.setVisibility(View.GONE);
        } else {
            holder.viewSchool.setVisibility(View.VISIBLE);
        }

        // Must run after the school and house-type steps because it reads their visibility. Both
        // groups shown gives two dividers, one group gives only ivLine, and neither gives none.
        if (holder.viewSchool.getVisibility() == View.VISIBLE && holder.viewHouseType.getVisibility() == View.VISIBLE) {
            holder.ivLine.setVisibility(View.VISIBLE);
            holder.ivLine1.setVisibility(View.VISIBLE);
        } else if (holder.viewSchool.getVisibility() == View.VISIBLE || holder.viewHouseType.getVisibility() == View.VISIBLE) {
            holder.ivLine.setVisibility(View.VISIBLE);
            holder.ivLine1.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.GONE);
            holder.ivLine1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getOriginal_price())) {
            holder.textOriginalPrice.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the
            // old price is always drawn crossed out.
            holder.textOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.textOriginalPrice.setText(info.getOriginal_price());
        } else {
            holder.textOriginalPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getType())) {
            holder.itemHouseType.setVisibility(View.VISIBLE);
            // Types other than "newhouse" and "esf" hide the badge and the build time.
            if (info.getType().equals("newhouse")) {
                holder.itemHouseType.setText("新房");
                holder.itemHouseType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_52adeb_raduis_2dp));
                // New houses show no build time.
                holder.tvBuildTime.setVisibility(View.GONE);
            } else if (info.getType().equals("esf")) {
                holder.itemHouseType.setText("二手房");
                holder.itemHouseType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_62bc14_raduis_2dp));
                // Overrides the status step: the status is shown even when the property code was
                // empty, with text such as "A - B" for area "A" and trading area "B", in gray.
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(info.getArea_text() + " - " + info.getTrading_text());
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_666666));
                holder.tvBuildTime.setVisibility(View.VISIBLE);
                // Second-hand listings show the building years in the build-time view.
                holder.tvBuildTime.setText(info.getBuildingyears());
            } else {
                // Any other non-empty type hides both the badge and the build time.
                holder.itemHouseType.setVisibility(View.GONE);
                holder.tvBuildTime.setVisibility(View.GONE);
            }
        } else {
            // An empty type hides only the badge. tvBuildTime keeps whatever this row last set.
            holder.itemHouseType.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Implemented by the screen that owns the list to handle the house-type click.
     */
    public interface BtnOnClickListener {
        /**
         * @param position item position
         * @param id       house id
         * @param view     id of the clicked view
         */
        void onClick(int position, String id, int view);
    }

    /**
     * Its fields are package-private so the binder class in the same package can assign and clear
     * them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_redpacket)
        ImageView ivRedpacket;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_build_time)
        TextView tvBuildTime;
        @BindView(R.id.ly_label)
        TagFlowLayout lyLabel;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_red_packet_num)
        TextView tvRedPacketNum;
        @BindView(R.id.tv_red_packet_label)
        TextView tvRedPacketLabel;
        @BindView(R.id.tv_favorable)
        TextView tvFavorable;
        @BindView(R.id.iv_line)
        ImageView ivLine;
        @BindView(R.id.text_primary_school)
        TextView textPrimarySchool;
        @BindView(R.id.text_middle_school)
        TextView textMiddleSchool;
        @BindView(R.id.view_school)
        LinearLayout viewSchool;
        @BindView(R.id.iv_line1)
        ImageView ivLine1;
        @BindView(R.id.item_house_type)
        TextView itemHouseType;
        @BindView(R.id.text_house_type)
        TextView textHouseType;
        @BindView(R.id.text_original_price)
        TextView textOriginalPrice;
        @BindView(R.id.view_house_type)
        LinearLayout viewHouseType;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view through the matching binder.
            ButterKnife.bind(this, view);
        }
    }
}
