/*
 * A LinearLayout composite that shows one house-type image with its name. The layout is inflated
 * into this view, and initHouseTypeView fills both parts through setImageSrc and setTypeName. Both
 * setters skip null or empty input, so an earlier image or name stays on screen.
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

public class HouseTypeView extends LinearLayout {
    private Context context;
    private ImageView houseTypeImg;
    private TextView houseTypeName;

    public HouseTypeView(Context context) {
        // Every constructor inflates the layout so houseTypeImg and houseTypeName are set.
        super(context);
        this.context = context;
        initView(context);
    }

    public HouseTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public HouseTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_house_type, this);
        houseTypeImg = (ImageView) findViewById(R.id.imgView_house_type);
        houseTypeName = (TextView) findViewById(R.id.textView_house_type);
    }

    public void initHouseTypeView(String imgUrl, String typeName) {
        setImageSrc(imgUrl);
        setTypeName(typeName);
    }

    public void setImageSrc(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Glide uses the context stored at construction; the placeholder shows until the image
            // loads, then the image is center-cropped and faded in.
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.house_icon_placehold)
                    .centerCrop()
                    .crossFade()
                    .into(houseTypeImg);
        }
    }

    public void setTypeName(String typeName) {
        // Null or empty names are ignored, leaving the previous text in place.
        if (!TextUtils.isEmpty(typeName))
            houseTypeName.setText(typeName);
    }
}
