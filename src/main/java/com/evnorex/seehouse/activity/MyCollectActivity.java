/*
 * Shows two fixed pages, a VillageCollectFragment and a HouseResourceCollectFragment, in a view
 * pager with a scrollable tab strip whose tabs are built from the pager's page titles.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.HouseResourceCollectFragment;
import com.evnorex.seehouse.fragment.VillageCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.id_tablyout)
    TabLayout idTablyout;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;

    /**
     * The title count sets the page count, so this array and list_fragment must keep the same
     * length and order; a third title without a third fragment would make getItem index past the
     * list.
     */
    private String[] mTitles = new String[]{"小区", "房源"};

    private List<Fragment> list_fragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_list_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle("");

        idTablyout.setTabMode(TabLayout.MODE_SCROLLABLE);

        list_fragment = new ArrayList<>();
        list_fragment.add(new VillageCollectFragment());
        list_fragment.add(new HouseResourceCollectFragment());

        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // is called only for a position it has not created yet.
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
        //相关联
        idTablyout.setupWithViewPager(idViewpager);
    }
}
