package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.evnorex.seehouse.util.DensityUtil;

/**
 * Banner of pictures that turns by itself (the ad banners of the home, news, group purchase and
 * ride screens, the picture strip of the detail screens).
 * start() gives it the picture addresses; it pages endlessly in both directions, advances one
 * picture every switchTime ms while isAutoSwitch is set (not while a finger is on it), and keeps
 * an indicator in the given layout: type 1 one dot per picture (focusedId for the current one,
 * normalId for the others), type 2 a count label "2/5". When a TextView and texts are given the
 * view shows the current picture's text. A tap reports the picture's index (0 .. count-1) to the
 * MyOnItemClickListener. stopTimer() ends the automatic turning (the screens call it in
 * onDestroy).
 */
public class MyAdGallery extends ViewPager {

    public interface MyOnItemClickListener {
        void onItemClick(int curIndex);
    }

    private static final int TYPE_DOT = 1;
    private static final int TYPE_COUNT = 2;

    private String[] mUris;
    private int[] mAdsId;
    private int mCount;
    private int mSwitchTime;
    private boolean isAutoSwitch;
    private int mType;
    private int mFocusedId;
    private int mNormalId;
    private int mPlaceholderId;
    private LinearLayout mOvalLayout;
    private TextView mCountLabel;
    private TextView mAdGalleryText;
    private String[] mTexts;
    private MyOnItemClickListener mMyOnItemClickListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, mSwitchTime);
        }
    };

    public MyAdGallery(Context context) {
        super(context);
        init();
    }

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position % Math.max(mCount, 1));
            }
        });
    }

    public void start(Context context, String[] mris, int[] adsId, int switchTime, LinearLayout ovalLayout,
                      int focusedId, int normalId, TextView adGalleryText, String[] texts,
                      boolean isAutoSwitch, int type) {
        start(context, mris, adsId, switchTime, ovalLayout, focusedId, normalId, 0, adGalleryText, texts,
                isAutoSwitch, type);
    }

    /**
     * @param mris          picture addresses, in the order the click index refers to
     * @param adsId         drawable resources shown instead when mris is null or empty
     * @param switchTime    ms between two automatic turns
     * @param ovalLayout    layout that receives the indicator (may be null)
     * @param placeholderId shown while a picture loads, 0 for none
     * @param adGalleryText view for the current picture's text (may be null)
     * @param texts         texts by picture index (may be null)
     * @param isAutoSwitch  turn by itself
     * @param type          1 dots, 2 count label
     */
    public void start(Context context, String[] mris, int[] adsId, int switchTime, LinearLayout ovalLayout,
                      int focusedId, int normalId, int placeholderId, TextView adGalleryText, String[] texts,
                      boolean isAutoSwitch, int type) {
        stopTimer();
        mUris = mris != null && mris.length > 0 ? mris : null;
        mAdsId = mUris == null ? adsId : null;
        mCount = mUris != null ? mUris.length : (mAdsId != null ? mAdsId.length : 0);
        mSwitchTime = switchTime;
        this.isAutoSwitch = isAutoSwitch;
        mType = type;
        mFocusedId = focusedId;
        mNormalId = normalId;
        mPlaceholderId = placeholderId;
        mOvalLayout = ovalLayout;
        mAdGalleryText = adGalleryText;
        mTexts = texts;

        initIndicator(context);
        setAdapter(new AdAdapter());
        if (mCount > 1) {
            // starts 1000 rounds in, on picture 0, so both directions page (ViewPager walks every
            // position between the old and the new item, so a start near Integer.MAX_VALUE / 2
            // stalls the main thread for seconds)
            setCurrentItem(mCount * 1000, false);
        }
        showIndex(0);
        startTimer();
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        mMyOnItemClickListener = listener;
    }

    public void startTimer() {
        mHandler.removeCallbacks(mSwitchRunnable);
        if (isAutoSwitch && mCount > 1 && mSwitchTime > 0) {
            mHandler.postDelayed(mSwitchRunnable, mSwitchTime);
        }
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mSwitchRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(mSwitchRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startTimer();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initIndicator(Context context) {
        mCountLabel = null;
        if (mOvalLayout == null) {
            return;
        }
        mOvalLayout.removeAllViews();
        if (mType == TYPE_COUNT) {
            mCountLabel = new TextView(context);
            mCountLabel.setTextColor(Color.WHITE);
            mCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mOvalLayout.addView(mCountLabel);
        } else if (mCount > 1) {
            int margin = DensityUtil.dip2px(context, 3);
            for (int i = 0; i < mCount; i++) {
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = margin;
                params.rightMargin = margin;
                dot.setImageResource(mNormalId);
                mOvalLayout.addView(dot, params);
            }
        }
    }

    private void showIndex(int index) {
        if (mCount == 0) {
            return;
        }
        if (mCountLabel != null) {
            mCountLabel.setText((index + 1) + "/" + mCount);
        } else if (mOvalLayout != null && mType == TYPE_DOT) {
            for (int i = 0; i < mOvalLayout.getChildCount(); i++) {
                ((ImageView) mOvalLayout.getChildAt(i)).setImageResource(i == index ? mFocusedId : mNormalId);
            }
        }
        if (mAdGalleryText != null && mTexts != null && index < mTexts.length) {
            mAdGalleryText.setText(mTexts[index]);
        }
    }

    private class AdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCount > 1 ? Integer.MAX_VALUE : mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % mCount;
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mUris != null) {
                DrawableRequestBuilder<String> request = Glide.with(container.getContext()).load(mUris[index]).centerCrop();
                if (mPlaceholderId != 0) {
                    request = request.placeholder(mPlaceholderId);
                }
                request.into(imageView);
            } else {
                imageView.setImageResource(mAdsId[index]);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyOnItemClickListener != null) {
                        mMyOnItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
