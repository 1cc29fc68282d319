/*
 * Shows a grid of image file paths as square cells one column wide, loading each with Glide,
 * alongside placeholder cells that show a camera icon. Rows are reused through a ViewHolder kept
 * in the view's tag. Real images show the checkmark. Placeholders hide it, and a placeholder can
 * also hide its image.
 */
package com.evnorex.seehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.views.SquaredImageView;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 选择图片适配器
 */
public class ChooseImageAdapter extends BaseAdapters<String> {
    /**
     * Cell side in pixels is the screen width divided by the column count, e.g. 1080 / 4 = 270; a
     * column of 0 throws ArithmeticException in the constructor.
     */
    private int mGridWidth = 0;
    private int maxChoose = 0;

    public ChooseImageAdapter(Context context, int column,int maxChoose) {
        super(context);
        mGridWidth = DensityUtil.getScreenSize(context).x / column;
        this.maxChoose = maxChoose;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_choose_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        String imagePath = getItem(position);
        LogUtil.printLog(imagePath);

        // "-1" marks the camera/add placeholder cell
        if (TextUtils.equals(imagePath, "-1")) {
            holder.checkmark.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.mipmap.entrust_icon_upimg_camera)
                    .override(mGridWidth, mGridWidth)
                    .centerCrop()
                    .into(holder.image);
            // A placeholder at index maxChoose is hidden. With maxChoose 9 and nine images at
            // positions 0 to 8, the camera cell at position 9 goes invisible.
            if (position == maxChoose){
                holder.image.setVisibility(View.INVISIBLE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
            }

        } else {
            holder.checkmark.setVisibility(View.VISIBLE);
            // Visibility is set again here because a recycled view may come from a placeholder
            // cell that was hidden.
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(new File(imagePath))
                    .override(mGridWidth, mGridWidth)
                    .centerCrop()
                    .into(holder.image);
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        SquaredImageView image;
        @BindView(R.id.checkmark)
        ImageView checkmark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
