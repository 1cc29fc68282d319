/*
 * Serves a ViewPager its pages from a list of fragments; setFragments replaces the whole list at
 * once.
 */
package com.evnorex.seehouse.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 以Fragment为页的ViewPager适配器，页由setFragments给出
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // The caller's list is kept without a copy. FragmentPagerAdapter calls getItem only for
        // positions it has not created yet, so fragments it already made stay in place.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
