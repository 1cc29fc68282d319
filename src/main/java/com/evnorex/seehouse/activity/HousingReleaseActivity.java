/*
 * Runs a three-page flow of two entrust step fragments followed by a success fragment, hosted in a
 * ViewPager. setCanScroll(false) is applied to the pager, and page changes in this code come
 * through setCurrentItem. The page listener stores the selected index in choosePosition and
 * repaints the step indicator for it. The back key reads that same index: from page 1 it returns
 * to page 0, and from page 0 or 2 it finishes the activity.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.HouseEntrustOneFragment;
import com.evnorex.seehouse.fragment.HouseEntrustSucessFragment;
import com.evnorex.seehouse.fragment.HouseEntrustTwoFragment;
import com.evnorex.seehouse.views.BanSlidingViewPager;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;

import java.util.ArrayList;
import java.util.List;

public class HousingReleaseActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    public HouseEntrustOneFragment houseEntrustOneFragment;
    public HouseEntrustTwoFragment houseEntrustTwoFragment;
    private HouseEntrustSucessFragment houseEntrustSucessFragment;
    private List<Fragment> list_fragment;
    @BindView(R.id.id_viewpager)
    BanSlidingViewPager idViewpager;
    @BindView(R.id.tv_step_1)
    DrawableCenterForLeftTextView tvStep1;
    @BindView(R.id.tv_step_2)
    DrawableCenterForLeftTextView tvStep2;
    @BindView(R.id.tv_step_3)
    DrawableCenterForLeftTextView tvStep3;

    @BindDrawable(R.mipmap.entrust_icon_step_no)
    protected Drawable stepNo;
    @BindDrawable(R.mipmap.entrust_icon_step_ok)
    protected Drawable stepOk;

    @BindView(R.id.ly_progressbar)
    LinearLayout lyProgressbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_release;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("委托房源");
        initTabs();
    }

    private void initTabs() {
        houseEntrustOneFragment = new HouseEntrustOneFragment();
        houseEntrustTwoFragment = new HouseEntrustTwoFragment();
        houseEntrustSucessFragment= new HouseEntrustSucessFragment();
        // List order fixes the page index of each step: 0 and 1 are the entrust steps, 2 is
        // success.
        list_fragment = new ArrayList<Fragment>();
        list_fragment.add(houseEntrustOneFragment);
        list_fragment.add(houseEntrustTwoFragment);
        list_fragment.add(houseEntrustSucessFragment);
        // Disables scrolling on the custom pager, so steps change through setCurrentItem rather
        // than by swiping.
        idViewpager.setCanScroll(false);
        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // No page titles are used; the step labels stand in for tabs.
                return null;
            }
        });
        idViewpager.setOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Last selected page index. It stays 0 until a page change is reported, and onKeyDown reads it
     * to decide what back does.
     */
    private int choosePosition = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            choosePosition = position;
            // Shown again on each selection, so returning from a page that hid it restores it.
            lyProgressbar.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    // Page 0 also resets step 2 to grey, which undoes the green state when the
                    // user comes back from page 1.
                    tvStep1.setCompoundDrawablesWithIntrinsicBounds(stepOk, null, null, null);
                    tvStep1.setTextColor(getResources().getColor(R.color.text_73c850));
                    tvStep2.setCompoundDrawablesWithIntrinsicBounds(stepNo, null, null, null);
                    tvStep2.setTextColor(getResources().getColor(R.color.text_999999));
                    break;
                case 1:
                    tvStep1.setCompoundDrawablesWithIntrinsicBounds(stepOk, null, null, null);
                    tvStep1.setTextColor(getResources().getColor(R.color.text_73c850));
                    tvStep2.setCompoundDrawablesWithIntrinsicBounds(stepOk, null, null, null);
                    tvStep2.setTextColor(getResources().getColor(R.color.text_73c850));
                    break;
                case 2:
                    // The success page hides the whole step indicator.
                    lyProgressbar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Public so the steps can be advanced; the listener then updates choosePosition and the
     * indicator.
     */
    public void setCurrentItem(int position) {
        idViewpager.setCurrentItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back event is handled here; held-key repeats and other keys fall through
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            switch (choosePosition) {
                case 0:
                    finish();
                    break;
                case 1:
                    // On the second step, back returns to the first step instead of leaving the
                    // activity.
                    setCurrentItem(0);
                    break;
                case 2:
                 finish();
                    break;
                default:
                    break;
            }
            // The event is consumed even when choosePosition matches no case.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
