/*
 * A LinearLayout composite that shows one house-type card: image, match badge, type, area, price
 * and sale status. Each setter fills one child view found during inflation. Glide loads the image
 * with the context stored by the constructor. Most text setters ignore null or empty input and
 * keep whatever the view already shows, and the five-argument initView applies several setters in
 * one call.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.bumptech.glide.Glide;

public class HouseTypeImageView extends LinearLayout {

    private Context context;
    private ImageView ivHouseTypeImage;
    private TextView tvConformTo;
    private TextView tvType;
    private TextView tvArea;
    private TextView tvPrice;
    private TextView tvSellStatus;

    private int sellStatus = 2;

    public HouseTypeImageView(Context context) {
        // Every constructor stores context and inflates the layout, so the setters find the
        // child views.
        super(context);
        this.context = context;
        initView(context);
    }

    public HouseTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public HouseTypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as root, so the layout's children are attached here and the
        // findViewById calls below can locate them.
        inflate(context, R.layout.view_house_type_images, this);
        ivHouseTypeImage = (ImageView) findViewById(R.id.iv_house_type_img);
        tvConformTo = (TextView) findViewById(R.id.tv_conform_to);
        tvType = (TextView) findViewById(R.id.tv_house_type);
        tvArea = (TextView) findViewById(R.id.tv_house_area);
        tvPrice = (TextView) findViewById(R.id.tv_house_price);
        tvSellStatus = (TextView) findViewById(R.id.tv_house_sell_status);
    }

    //设置图片
    public void setImageSrc(String url) {
        // A null or empty URL does nothing and keeps any earlier image; otherwise the placeholder
        // shows until loading ends, then the image is center-cropped and faded in.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.house_icon_placehold)
                    .centerCrop()
                    .crossFade()
                    .into(ivHouseTypeImage);
        }
    }
    //设置是否符合条件
    public void setConformTo(boolean first) {
        // true shows the badge; false uses GONE, so the badge takes no space in the row.
        if (first) {
            tvConformTo.setVisibility(VISIBLE);
        } else {
            tvConformTo.setVisibility(GONE);
        }
    }
    //设置户型
    public void setTypeString(String type) {
        if (!TextUtils.isEmpty(type))
            tvType.setText(type);
    }
    //设置面积
    public void setAreaString(String area) {
        if (!TextUtils.isEmpty(area))
            tvArea.setText(area);
    }
    //设置价格
    public void setPriceString(String price) {
        if (!TextUtils.isEmpty(price))
            tvPrice.setText(price);
    }
    //设置状态
    public void setSellStatusInt(int status) {
        // Codes 0, 1 and 2 map to sold out, awaiting sale and on sale, each with its own color;
        // any other value leaves both text and color unchanged.
        switch (status) {
            case 0:
                tvSellStatus.setText("售罄");
                tvSellStatus.setTextColor(getResources().getColor(R.color.text_999999));
                break;
            case 1:
                tvSellStatus.setText("待售");
                tvSellStatus.setTextColor(getResources().getColor(R.color.text_73c850));
                break;
            case 2:
                tvSellStatus.setText("在售");
                tvSellStatus.setTextColor(getResources().getColor(R.color.text_5fd7ff));
                break;
        }
    }

    //设置状态
    public void setSellStatusString(String status) {
        // Same mapping as setSellStatusInt, keyed by string, e.g. "1" gives 待售 in text_73c850; a
        // switch on a null String throws NullPointerException, so the code must not be null.
        switch (status) {
            case "0":
                tvSellStatus.setText("售罄");
                tvSellStatus.setTextColor(getResources().getColor(R.color.text_999999));
                break;
            case "1":
                tvSellStatus.setText("待售");
                tvSellStatus.setTextColor(getResources().getColor(R.color.text_73c850));
                break;
            case "2":
                tvSellStatus.setText("在售");
                tvSellStatus.setTextColor(getResources().getColor(R.color.text_5fd7ff));
                break;
        }
    }
    /**
     * Overloads the private initView(Context) and applies image, badge, type, price and status in
     * that order, each keeping its own rule for empty input.
     */
    public void initView(String url, boolean first, String type, String price, String sellStatus) {
        setImageSrc(url);
        setConformTo(first);
        setTypeString(type);
        setPriceString(price);
        setSellStatusString(sellStatus);
    }
}
