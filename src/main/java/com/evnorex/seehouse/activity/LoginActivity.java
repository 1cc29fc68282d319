/*
 * Login screen with two pages, LoginForPWDFragment and LoginForSMSCodeFragment, in a ViewPager
 * under tabs. initTabs builds both fragments once and hands them to a FragmentPagerAdapter. It
 * then links the TabLayout to the pager, so the tabs take their labels from mTitles.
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
import com.evnorex.seehouse.fragment.LoginForPWDFragment;
import com.evnorex.seehouse.fragment.LoginForSMSCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.id_tablyout)
    TabLayout idTablyout;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    private LoginForPWDFragment loginForPWDFragment;
    private LoginForSMSCodeFragment loginForSMSCodeFragment;
    private List<Fragment> list_fragment;
    /**
     * Tab labels; getCount uses this array's length, so it must match the number of fragments in
     * list_fragment.
     */
    private String[] mTitles = {"手机号登录", "手机验证码登录"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("登录");
        initTabs();
    }

    private void initTabs() {
        loginForPWDFragment = new LoginForPWDFragment();
        loginForSMSCodeFragment = new LoginForSMSCodeFragment();
        list_fragment = new ArrayList<>();
        list_fragment.add(loginForPWDFragment);
        list_fragment.add(loginForSMSCodeFragment);
        // getItem returns the instances built here by position: 0 is loginForPWDFragment and 1 is
        // loginForSMSCodeFragment.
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
        // setupWithViewPager creates one tab per page and takes each tab's text from getPageTitle.
        idTablyout.setupWithViewPager(idViewpager);
    }

    /**
     * Only passes the result on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
