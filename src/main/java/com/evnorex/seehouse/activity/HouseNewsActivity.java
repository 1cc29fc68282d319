/*
 * Shows two swipeable pages under a scrollable tab strip. Each page is a HouseNewsFragment, built
 * with the key "news" or "guide", and the tab titles come from mTitles. onCreate hands everything
 * to initTabs, which fills the fragment list, gives the pager an adapter over that list and links
 * the tabs to the pager.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.HouseNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class HouseNewsActivity extends BaseActivity {

    @BindView(R.id.id_tablyout)
    TabLayout idTablyout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;

    private HouseNewsFragment houseNewsFragment,houseShoppingGuide;
    private List<Fragment> list_fragment;
    /**
     * Page count and tab titles both come from this array, so it must stay the same length as
     * list_fragment; getItem would index past the list if it were longer.
     */
    private String[] mTitles={"资讯","导购"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTabs();

    }

    /**
     * 初始化标签页
     */
    private void initTabs() {
        // The header text is left empty; the tabs carry the titles instead.
        setHeaderTitle("");
        idTablyout.setTabMode(TabLayout.MODE_SCROLLABLE);


        // The adding order below makes the news fragment page 0 and the guide fragment page 1,
        // matching the order of mTitles.
        houseNewsFragment =new HouseNewsFragment("news");
        houseShoppingGuide=new HouseNewsFragment("guide");

        list_fragment=new ArrayList<Fragment>();
        list_fragment.add(houseNewsFragment);list_fragment.add(houseShoppingGuide);

        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Linked after setAdapter, so the tabs are created from the adapter's getPageTitle.
        idTablyout.setupWithViewPager(idViewpager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
