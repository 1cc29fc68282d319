/*
 * Shows one image, given by its URL, filling the view in a TouchImageView. newInstance stores the
 * URL in the arguments, and onCreate reads it back. onCreateView builds the view, and
 * onActivityCreated loads the URL into it with Glide, showing a placeholder until the image
 * arrives.
 */
package com.evnorex.seehouse.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.TouchImageView;
import com.bumptech.glide.Glide;

public class ImageDetailFragment extends Fragment {

    private TouchImageView mImageView;
    private String imgUrl;

    private static final String IMAGE_URL = "IMAGE_URL";

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave an empty URL rather than null.
        imgUrl = getArguments() != null ? getArguments().getString(IMAGE_URL) : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImageView = new TouchImageView(getActivity());
        // The view fills its parent in both directions.
        mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so mImageView already exists when Glide is given it as the
        // target.
        Glide.with(getActivity()).load(imgUrl).skipMemoryCache(true)  //跳过内存缓存
                .placeholder(R.mipmap.house_icon_placehold)
                .into(mImageView);
    }
}
