/*
 * Fills one recycled list_house_item row from a HouseListItem each time BaseQuickAdapter calls
 * convert. A chain of helper calls sets the plain fields first. Later blocks then pick the status
 * color, the feature tags, the school lines and the dividers between sections, the struck-through
 * original price and the house type badge. Order matters because later steps read or overwrite
 * earlier ones: the dividers read visibilities set above, and the "esf" branch rewrites tv_status
 * after the status switch has colored it.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.recyclerView.BaseQuickAdapter;
import com.evnorex.seehouse.base.recyclerView.BaseViewHolder;
import com.evnorex.seehouse.entity.FeatureItem;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.util.StringFormatUtil;
import com.evnorex.seehouse.util.TextViewCompact;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewHouseListAdapter extends BaseQuickAdapter<HouseListItem> {

    public NewHouseListAdapter(Context context) {
        // The row layout is fixed to list_house_item, and null is passed as the initial data.
        super(context, R.layout.list_house_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HouseListItem info) {
        // The address reads "[" + area + "]" + address, so area "A" and address "B" give "[A]B",
        // and a null area prints "[null]" through string concatenation. The three red packet views
        // share one test: they are shown only when getHongbao() is neither empty nor "0". With "0"
        // the amount text is still set to "￥0" but stays hidden; with "20" all three show and the
        // amount reads "￥20". The visibility given here to view_house_type from isHsize() is read
        // again by the divider logic below.
        helper.setImageUrl(R.id.iv_pic, info.getPic(), R.mipmap.house_icon_placehold)
                .setText(R.id.tv_name, info.getHouse_name())
                .setText(R.id.tv_money, info.getPrice())
                .setText(R.id.tv_address, "[" + info.getArea_text() + "]" + info.getAddress())
                .setText(R.id.tv_favorable, info.getDiscount())
                .setVisible(R.id.tv_favorable, !TextUtils.isEmpty(info.getDiscount()))
                .setText(R.id.tv_status, info.getSalestat())
                .setInVisible(R.id.tv_status, !TextUtils.isEmpty(info.getBorough_properties()))
                .setText(R.id.text_house_type, info.getHsize_text())
                .setVisible(R.id.view_house_type, info.isHsize())
                .setOnClickListener(R.id.view_house_type, new OnItemChildClickListener())
                .setText(R.id.tv_red_packet_num, "￥" + info.getHongbao())
                .setVisible(R.id.iv_redpacket, !TextUtils.isEmpty(info.getHongbao()) && !"0".equals(info.getHongbao()))
                .setVisible(R.id.tv_red_packet_label, !TextUtils.isEmpty(info.getHongbao()) && !"0".equals(info.getHongbao()))
                .setVisible(R.id.tv_red_packet_num, !TextUtils.isEmpty(info.getHongbao()) && !"0".equals(info.getHongbao()));
        // A status value missing from the switch keeps the text and falls back to the color the
        // view had when first bound.
        TextView tvStatus = helper.getView(R.id.tv_status);
        // The colors are captured once per view, on its first bind and before any setTextColor
        // below, under the tv_status id as key. A recycled row finds the tag already set and keeps
        // that first value, not a color left by a previous item.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        }
        // The switch runs only for a non-empty properties code, so the string switch never
        // receives null; each listed code picks its own color resource.
        if (!TextUtils.isEmpty(info.getBorough_properties())) {
            switch (info.getBorough_properties()) {
                case "1"://在售
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.status_sale));
                    break;
                case "3"://未开盘
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.status_not_open));
                    break;
                case "4"://售罄
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.status_end));
                    break;
                case "6":
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.status_place));
                    break;
                case "7"://出租
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.status_rent));
                    break;
                case "9":
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.status_sale_out));
                    break;
                default:
                    tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
                    break;
            }
        } else {
            helper.setInVisible(R.id.tv_status, false);
        }
        final TagFlowLayout lyLabel = helper.getView(R.id.ly_label);
        // With a null feature list the tag layout is cleared, so recycled rows show no stale
        // tags.
        if (info.getFeaturecolor() != null) {
            // A new TagAdapter is built on every bind over this item's feature list. Its getView
            // inflates one small tag per FeatureItem and takes both the text color and the
            // background from the same style string through StringFormatUtil.
            lyLabel.setAdapter(new TagAdapter<FeatureItem>(info.getFeaturecolor()) {
                @Override
                public View getView(FlowLayout parent, int position, FeatureItem item) {
                    // Inflating with lyLabel as parent but attachToRoot false applies the layout
                    // params of flowlayout_small_item, while leaving the adding of the returned
                    // view to the flow layout.
                    TextView titleText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_small_item, lyLabel, false);
                    titleText.setText(item.getFeaturetext());
                    titleText.setTextColor(StringFormatUtil.parseColor(item.getStyle()));
                    titleText.setBackgroundDrawable(StringFormatUtil.getBackgroundDrawable(item.getStyle()));
                    return titleText;
                }
            });
        } else {
            lyLabel.removeAllViews();
        }

        TextView textPrimarySchool = helper.getView(R.id.text_primary_school);
        TextView textMiddleSchool = helper.getView(R.id.text_middle_school);
        LinearLayout viewSchool = helper.getView(R.id.view_school);
        LinearLayout viewHouseType = helper.getView(R.id.view_house_type);
        String primarySchool = info.getPrimary_school();
        String middleSchool = info.getMiddle_school();
        if (!TextUtils.isEmpty(primarySchool)) {
            textPrimarySchool.setVisibility(View.VISIBLE);
            textPrimarySchool.setText("小学：" + primarySchool);
            // The prefix is three characters, two plus a full-width colon, so the range 0 to 3
            // passed to changeTextColor covers exactly the prefix and colors it text_333333.
            TextViewCompact.changeTextColor(textPrimarySchool, ContextCompat.getColor(mContext, R.color.text_333333), 0, 3);
        } else {
            textPrimarySchool.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(middleSchool)) {
            textMiddleSchool.setVisibility(View.VISIBLE);
            textMiddleSchool.setText("中学：" + middleSchool);
            // Same three-character prefix and 0 to 3 range as the primary school line.
            TextViewCompact.changeTextColor(textMiddleSchool, ContextCompat.getColor(mContext, R.color.text_333333), 0, 3);
        } else {
            textMiddleSchool.setVisibility(View.GONE);
        }
        // The school container is shown when at least one of the two names is non-empty.
        helper.setVisible(R.id.view_school, !TextUtils.isEmpty(primarySchool) || !TextUtils.isEmpty(middleSchool));
        // This reads back the visibilities just set on view_school and, in the first chain, on
        // view_house_type, so it must stay after both. Both shown gives both dividers, exactly one
        // gives only iv_line, and neither hides both.
        if (viewSchool.getVisibility() == View.VISIBLE && viewHouseType.getVisibility() == View.VISIBLE) {
            helper.setVisible(R.id.iv_line, true)
                    .setVisible(R.id.iv_line1, true);
        } else if (viewSchool.getVisibility() == View.VISIBLE || viewHouseType.getVisibility() == View.VISIBLE) {
            helper.setVisible(R.id.iv_line, true)
                    .setVisible(R.id.iv_line1, false);
        } else {
            helper.setVisible(R.id.iv_line, false)
                    .setVisible(R.id.iv_line1, false);
        }
        TextView textOriginalPrice = helper.getView(R.id.text_original_price);
        if (!TextUtils.isEmpty(info.getOriginal_price())) {
            textOriginalPrice.setVisibility(View.VISIBLE);
            // setFlags replaces the whole paint flag set with strike-through plus anti-aliasing,
            // so the old price is drawn crossed out.
            textOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textOriginalPrice.setText(info.getOriginal_price());
        } else {
            textOriginalPrice.setVisibility(View.GONE);
        }
        TextView itemHouseType = helper.getView(R.id.item_house_type);
        if (!TextUtils.isEmpty(info.getType())) {
            itemHouseType.setVisibility(View.VISIBLE);
            // Any other non-empty type hides the badge and tv_build_time.
            if (info.getType().equals("newhouse")) {
                itemHouseType.setText("新房");
                itemHouseType.setBackgroundResource(R.drawable.bg_52adeb_raduis_2dp);
                helper.setVisible(R.id.tv_build_time, false);
            } else if (info.getType().equals("esf")) {
                itemHouseType.setText("二手房");
                itemHouseType.setBackgroundResource(R.drawable.bg_62bc14_raduis_2dp);
                // This runs after the status switch, so for second-hand rows it overrides whatever
                // the properties code chose. It forces tv_status visible, fills it with "area -
                // trading" text in text_666666, and is the only branch that shows the build year.
                helper.setVisible(R.id.tv_status, true)
                        .setText(R.id.tv_status, info.getArea_text() + " - " + info.getTrading_text())
                        .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_666666))
                        .setVisible(R.id.tv_build_time, true)
                        .setText(R.id.tv_build_time, info.getBuildingyears());
            } else {
                itemHouseType.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_build_time, false);
            }
        } else {
            itemHouseType.setVisibility(View.GONE);
        }
    }

}
