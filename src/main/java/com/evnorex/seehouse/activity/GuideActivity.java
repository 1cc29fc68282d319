/*
 * Runs a three-page onboarding guide where the user picks one house use, one budget band and any
 * number of areas, then posts those choices and moves on to MainActivity. A ViewPager shows three
 * static cards. Behind it, two background scenes are scrubbed by TransitionPlayer instances in
 * step with the swipe offset, and a separate text root swaps between three option scenes on each
 * page change. Option taps in onClick store a code, write an "已选：" hint on the card and advance
 * the pager, while area taps toggle paired id and name lists. Skip, commit, a missing network and
 * any request result all end the same way: mark the guide as shown and open MainActivity.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import com.transitionseverywhere.Scene;
import com.transitionseverywhere.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.NetWorkUtils;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.UserPreferences;
import com.linfaxin.transitionplayer.TransitionPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers itself as the pager's page-change listener and as the click listener for every button
 * and option view, so all user input flows through onClick and the three ViewPager callbacks.
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Background scenes for the first-to-second and second-to-third swipes. onPageScrolled, goTo2
     * and goTo3 leave at most one of their two roots visible at a time.
     */
    private Scene pageScene1_2;
    private Scene pageScene2_3;
    private ViewPager extraPager;
    private View mStartBtn, mSkipBtn;
    /**
     * Each player is handed to TransitionManager.go together with its scene in initView. After
     * that it is scrubbed by setCurrentFraction from onPageScrolled rather than left to run on its
     * own.
     */
    TransitionPlayer customTransition1_2 = new TransitionPlayer();
    TransitionPlayer customTransition2_3 = new TransitionPlayer();
    /**
     * mTextHideAnimation fades the text root while the user drags. setFillAfter(true) keeps the
     * view at the end alpha until clearAnimation is called.
     */
    private AlphaAnimation mHideAnimation, mShowAnimation, mTextHideAnimation;
    private Scene textScene1, textScene2, textScene3;
    private ViewGroup mTextSceneRoot;
    /**
     * 第一屏
     */
    private TextView tv01GangXu, tv01QiTa, tv01XueQuFang, tv01TouZi, tv01GaiShan, tvChooseHouseUse;
    /**
     * 第二屏
     */
    private TextView tv02Money60down, tv02Money80_100, tv02Money100_120, tv02Money120Up, tv02Money60_80, tvChooseHouseBudget;
    /**
     * 第三屏
     */
    private TextView tv03ZhengWu, tv03YaoHai, tv03ShuShan, tv03BaoHe, tv03XinZhan, tv03GaoXin, tv03JinKai,
            tv03FeiXi, tv03FeiDong, tv03ChangFeng, tv03BinHu, tv03LuYang, tv03ChaoHu, tv03LuJiang, tvchooseHouseArea;
    /**
     * Codes sent as the use and budget params. Both stay null until an option on page one or two
     * is tapped, and a later tap on the same page overwrites the earlier code.
     */
    private String chooseHouseUse = null, chooseHouseBudget = null;
    /**
     * Parallel lists: each area toggle adds or removes the id and its name together, so both keep
     * the same tap order. The ids feed the request and the names feed the page-three hint.
     */
    private List<String> chooseHouseAreaId = new ArrayList<>();
    private List<String> chooseHouseAreaIdName = new ArrayList<>();
    private UserPreferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        StatusBarCompat.translucentStatusBar(this);
        // Treasure.get supplies the UserPreferences store that the skip path and jumpMainActivity
        // use to record that the guide was finished.
        preferences = Treasure.get(GuideActivity.this,UserPreferences.class);


        extraPager = (ViewPager) findViewById(R.id.extra_pager);
        // Must run before any paging so that every later setCurrentItem call and swipe settle uses
        // the replaced scroller.
        initSmoothScrollToViewPager(extraPager);
        mStartBtn = findViewById(R.id.tv_commit);
        // Starts as GONE and is shown only when onPageSelected reaches page index 2.
        mStartBtn.setOnClickListener(this);
        mStartBtn.setVisibility(View.GONE);

        mSkipBtn = findViewById(R.id.tv_skip);
        mSkipBtn.setOnClickListener(this);

        mShowAnimation = new AlphaAnimation(0, 1);
        mHideAnimation = new AlphaAnimation(1, 0);
        mTextHideAnimation = new AlphaAnimation(1, 0);
        mShowAnimation.setDuration(400);
        mHideAnimation.setDuration(400);
        mTextHideAnimation.setDuration(400);
        mShowAnimation.setFillAfter(true);
        mHideAnimation.setFillAfter(true);
        mTextHideAnimation.setFillAfter(true);


        // The three cards share one layout and differ only in title text, icon and the
        // tv_choose_hint view kept for the selection text. List order is page order for the
        // adapter below.
        final List<View> viewArray = new ArrayList<>();
        View guide_01 = View.inflate(GuideActivity.this, R.layout.layout_guide_base_bg, null);
        TextView title01 = ((TextView) guide_01.findViewById(R.id.title));
        title01.setText("选择买房用途(单选)");
        ImageView des01 = (ImageView) guide_01.findViewById(R.id.description);
        des01.setImageDrawable(getResources().getDrawable(R.mipmap.guide_icon_page1));
        tvChooseHouseUse = (TextView) guide_01.findViewById(R.id.tv_choose_hint);
        viewArray.add(guide_01);

        View guide_02 = View.inflate(GuideActivity.this, R.layout.layout_guide_base_bg, null);
        TextView title02 = ((TextView) guide_02.findViewById(R.id.title));
        title02.setText("选择买房预算(单选)");
        ImageView des02 = (ImageView) guide_02.findViewById(R.id.description);
        des02.setImageDrawable(getResources().getDrawable(R.mipmap.guide_icon_page2));
        tvChooseHouseBudget = (TextView) guide_02.findViewById(R.id.tv_choose_hint);
        viewArray.add(guide_02);

        View guide_03 = View.inflate(GuideActivity.this, R.layout.layout_guide_base_bg, null);
        TextView title03 = ((TextView) guide_03.findViewById(R.id.title));
        title03.setText("选择意向区域(多选)");
        ImageView des03 = (ImageView) guide_03.findViewById(R.id.description);
        des03.setImageDrawable(getResources().getDrawable(R.mipmap.guide_icon_page3));
        tvchooseHouseArea = (TextView) guide_03.findViewById(R.id.tv_choose_hint);
        viewArray.add(guide_03);


        // Each scene inflates its layout into its own root view, so the two backgrounds can be
        // shown and hidden independently.
        pageScene1_2 = Scene.getSceneForLayout((ViewGroup) findViewById(R.id.root_view_1_to_2), R.layout.layout_guide_bg_02, this);
        pageScene2_3 = Scene.getSceneForLayout((ViewGroup) findViewById(R.id.root_view_2_to_3), R.layout.layout_guide_bg_03, this);
        // The scenes are entered 50 ms later via postDelayed, with the players passed as the
        // transitions, so onPageScrolled can afterwards drive them by fraction.
        extraPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.go(pageScene1_2, customTransition1_2);
                TransitionManager.go(pageScene2_3, customTransition2_3);
            }
        }, 50);


        // Option layouts are inflated with attachToRoot false because each Scene attaches its
        // layout to mTextSceneRoot when entered. The one root holds whichever of the three is
        // current.
        mTextSceneRoot = (ViewGroup) findViewById(R.id.text_root_view);
        ViewGroup layout01 = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_guide_text_01, mTextSceneRoot, false);
        //初始化控件
        tv01GangXu = (TextView) layout01.findViewById(R.id.tv_gang_xu);
        tv01QiTa = (TextView) layout01.findViewById(R.id.tv_qi_ta);
        tv01XueQuFang = (TextView) layout01.findViewById(R.id.tv_xue_qu_fang);
        tv01TouZi = (TextView) layout01.findViewById(R.id.tv_tou_zi);
        tv01GaiShan = (TextView) layout01.findViewById(R.id.tv_gai_shan);
        //设置监听
        tv01GangXu.setOnClickListener(this);
        tv01QiTa.setOnClickListener(this);
        tv01XueQuFang.setOnClickListener(this);
        tv01TouZi.setOnClickListener(this);
        tv01GaiShan.setOnClickListener(this);
        // Each Scene pairs the shared text root with one option layout.
        // TransitionManager.go(textSceneN) replaces the root's content with that layout.
        textScene1 = new Scene(mTextSceneRoot, layout01);

        ViewGroup layout02 = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_guide_text_02, mTextSceneRoot, false);
        //初始化控件
        tv02Money60down = (TextView) layout02.findViewById(R.id.tv_60);
        tv02Money80_100 = (TextView) layout02.findViewById(R.id.tv_80_100);
        tv02Money100_120 = (TextView) layout02.findViewById(R.id.tv_100_120);
        tv02Money120Up = (TextView) layout02.findViewById(R.id.tv_120);
        tv02Money60_80 = (TextView) layout02.findViewById(R.id.tv_6080);
        //设置监听
        tv02Money60down.setOnClickListener(this);
        tv02Money80_100.setOnClickListener(this);
        tv02Money100_120.setOnClickListener(this);
        tv02Money120Up.setOnClickListener(this);
        tv02Money60_80.setOnClickListener(this);
        textScene2 = new Scene(mTextSceneRoot, layout02);

        ViewGroup layout03 = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_guide_text_03, mTextSceneRoot, false);
        //初始化控件
        tv03ZhengWu = (TextView) layout03.findViewById(R.id.tv_zheng_wu);
        tv03YaoHai = (TextView) layout03.findViewById(R.id.tv_yao_hai);
        tv03ShuShan = (TextView) layout03.findViewById(R.id.tv_shu_shan);
        tv03BaoHe = (TextView) layout03.findViewById(R.id.tv_bao_he);
        tv03XinZhan = (TextView) layout03.findViewById(R.id.tv_xin_zhan);
        tv03GaoXin = (TextView) layout03.findViewById(R.id.tv_gao_xin);
        tv03JinKai = (TextView) layout03.findViewById(R.id.tv_jing_kai);
        tv03FeiXi = (TextView) layout03.findViewById(R.id.tv_fei_xi);
        tv03FeiDong = (TextView) layout03.findViewById(R.id.tv_fei_dong);
        tv03ChangFeng = (TextView) layout03.findViewById(R.id.tv_chang_feng);
        tv03BinHu = (TextView) layout03.findViewById(R.id.tv_bin_hu);
        tv03LuYang = (TextView) layout03.findViewById(R.id.tv_lu_yang);
        tv03ChaoHu = (TextView) layout03.findViewById(R.id.tv_chao_hu);
        tv03LuJiang = (TextView) layout03.findViewById(R.id.tv_lu_jiang);
        //设置监听
        tv03ZhengWu.setOnClickListener(this);
        tv03YaoHai.setOnClickListener(this);
        tv03ShuShan.setOnClickListener(this);
        tv03BaoHe.setOnClickListener(this);
        tv03XinZhan.setOnClickListener(this);
        tv03GaoXin.setOnClickListener(this);
        tv03JinKai.setOnClickListener(this);
        tv03FeiXi.setOnClickListener(this);
        tv03FeiDong.setOnClickListener(this);
        tv03ChangFeng.setOnClickListener(this);
        tv03BinHu.setOnClickListener(this);
        tv03LuYang.setOnClickListener(this);
        tv03ChaoHu.setOnClickListener(this);
        tv03LuJiang.setOnClickListener(this);
        textScene3 = new Scene(mTextSceneRoot, layout03);

        // Fixed at three pages. getCount must stay equal to the size of viewArray and to the page
        // cases handled in onPageSelected and onPageScrolled.
        extraPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Views are built once and reused: the same instance is added again when the pager
                // re-creates a page. destroyItem removes it from the container first, so it has no
                // parent when it is re-added.
                container.addView(viewArray.get(position));
                return viewArray.get(position);
            }
        });
        extraPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view registered in initView lands here, and its id picks the action. Use options
        // store a code, update the page-one hint, move to page index 1 and swap the text scene
        // through goTo2. Budget options do the same for page index 2 through goTo3.
        switch (v.getId()) {
            case R.id.tv_commit:
                getIndexSubmitData();
                break;
            // Skip leaves without sending any choice, and stores the same "2" that
            // jumpMainActivity stores.
            case R.id.tv_skip:
                startActivity(MainActivity.class);
                preferences.setIsShowGuid("2");
                finish();
                break;
            case R.id.tv_xue_qu_fang:
                chooseHouseUse = "4";
                extraPager.setCurrentItem(1);
                tvChooseHouseUse.setText("已选：学区房");
                goTo2();
                break;
            case R.id.tv_tou_zi:
                chooseHouseUse = "3";
                extraPager.setCurrentItem(1);
                tvChooseHouseUse.setText("已选：投资");
                goTo2();
                break;
            case R.id.tv_gang_xu:
                chooseHouseUse = "1";
                extraPager.setCurrentItem(1);
                tvChooseHouseUse.setText("已选：刚需");
                goTo2();
                break;
            case R.id.tv_qi_ta:
                chooseHouseUse = "5";
                extraPager.setCurrentItem(1);
                tvChooseHouseUse.setText("已选：其它");
                goTo2();
                break;
            case R.id.tv_gai_shan:
                chooseHouseUse = "2";
                extraPager.setCurrentItem(1);
                tvChooseHouseUse.setText("已选：改善");
                goTo2();
                break;
            case R.id.tv_100_120:
                chooseHouseBudget = "4";
                extraPager.setCurrentItem(2);
                tvChooseHouseBudget.setText("已选：100-120万之间");
                goTo3();
                break;
            case R.id.tv_120:
                chooseHouseBudget = "5";
                tvChooseHouseBudget.setText("已选：120万以上");
                extraPager.setCurrentItem(2);
                goTo3();
                break;
            case R.id.tv_60:
                chooseHouseBudget = "1";
                extraPager.setCurrentItem(2);
                tvChooseHouseBudget.setText("已选：60万以下");
                goTo3();
                break;
            case R.id.tv_80_100:
                chooseHouseBudget = "3";
                extraPager.setCurrentItem(2);
                tvChooseHouseBudget.setText("已选：80-100万之间");
                goTo3();
                break;
            case R.id.tv_6080:
                chooseHouseBudget = "2";
                extraPager.setCurrentItem(2);
                tvChooseHouseBudget.setText("已选：60-80万之间");
                goTo3();
                break;
            // Area options toggle: a second tap on the same area removes its id and name, so an id
            // never appears twice. For example, tapping 蜀山区, then 包河区, then 蜀山区 again leaves ids
            // ["4"] and names ["包河区"]. Every toggle redraws the hint.
            case R.id.tv_jing_kai:
                if (chooseHouseAreaId.contains("7")) {
                    chooseHouseAreaId.remove("7");
                    chooseHouseAreaIdName.remove("经开区");
                } else {
                    chooseHouseAreaId.add("7");
                    chooseHouseAreaIdName.add("经开区");
                }
                showChooseArea();
                break;
            case R.id.tv_zheng_wu:
                if (chooseHouseAreaId.contains("1")) {
                    chooseHouseAreaId.remove("1");
                    chooseHouseAreaIdName.remove("政务区");
                } else {
                    chooseHouseAreaId.add("1");
                    chooseHouseAreaIdName.add("政务区");
                }
                showChooseArea();
                break;
            case R.id.tv_chang_feng:
                if (chooseHouseAreaId.contains("10")) {
                    chooseHouseAreaId.remove("10");
                    chooseHouseAreaIdName.remove("长丰县");
                } else {
                    chooseHouseAreaId.add("10");
                    chooseHouseAreaIdName.add("长丰县");

                }
                showChooseArea();
                break;
            case R.id.tv_shu_shan:
                if (chooseHouseAreaId.contains("2")) {
                    chooseHouseAreaId.remove("2");
                    chooseHouseAreaIdName.remove("蜀山区");
                } else {
                    chooseHouseAreaId.add("2");
                    chooseHouseAreaIdName.add("蜀山区");
                }
                showChooseArea();
                break;
            case R.id.tv_xin_zhan:
                if (chooseHouseAreaId.contains("5")) {
                    chooseHouseAreaId.remove("5");
                    chooseHouseAreaIdName.remove("新站区");
                } else {
                    chooseHouseAreaId.add("5");
                    chooseHouseAreaIdName.add("新站区");
                }
                showChooseArea();
                break;
            case R.id.tv_gao_xin:
                if (chooseHouseAreaId.contains("6")) {
                    chooseHouseAreaId.remove("6");
                    chooseHouseAreaIdName.remove("高新区");
                } else {
                    chooseHouseAreaId.add("6");
                    chooseHouseAreaIdName.add("高新区");
                }
                showChooseArea();
                break;
            case R.id.tv_yao_hai:
                if (chooseHouseAreaId.contains("3")) {
                    chooseHouseAreaId.remove("3");
                    chooseHouseAreaIdName.remove("瑶海区");
                } else {
                    chooseHouseAreaId.add("3");
                    chooseHouseAreaIdName.add("瑶海区");
                }
                showChooseArea();
                break;
            case R.id.tv_fei_xi:
                if (chooseHouseAreaId.contains("8")) {
                    chooseHouseAreaId.remove("8");
                    chooseHouseAreaIdName.remove("肥西县");

                } else {
                    chooseHouseAreaId.add("8");
                    chooseHouseAreaIdName.add("肥西县");
                }
                showChooseArea();
                break;
            case R.id.tv_chao_hu:
                if (chooseHouseAreaId.contains("13")) {
                    chooseHouseAreaId.remove("13");
                    chooseHouseAreaIdName.remove("巢湖");
                } else {
                    chooseHouseAreaId.add("13");
                    chooseHouseAreaIdName.add("巢湖");
                }
                showChooseArea();
                break;
            case R.id.tv_bin_hu:
                if (chooseHouseAreaId.contains("11")) {
                    chooseHouseAreaId.remove("11");
                    chooseHouseAreaIdName.remove("滨湖区");
                } else {
                    chooseHouseAreaId.add("11");
                    chooseHouseAreaIdName.add("滨湖区");
                }
                showChooseArea();
                break;
            case R.id.tv_fei_dong:
                if (chooseHouseAreaId.contains("9")) {
                    chooseHouseAreaId.remove("9");
                    chooseHouseAreaIdName.remove("肥东县");
                } else {
                    chooseHouseAreaId.add("9");
                    chooseHouseAreaIdName.add("肥东县");
                }
                showChooseArea();
                break;
            case R.id.tv_lu_yang:
                if (chooseHouseAreaId.contains("12")) {
                    chooseHouseAreaId.remove("12");
                    chooseHouseAreaIdName.remove("庐阳区");
                } else {
                    chooseHouseAreaId.add("12");
                    chooseHouseAreaIdName.add("庐阳区");
                }
                showChooseArea();
                break;
            case R.id.tv_bao_he:
                if (chooseHouseAreaId.contains("4")) {
                    chooseHouseAreaId.remove("4");
                    chooseHouseAreaIdName.remove("包河区");
                } else {
                    chooseHouseAreaId.add("4");
                    chooseHouseAreaIdName.add("包河区");
                }
                showChooseArea();
                break;
            case R.id.tv_lu_jiang:
                if (chooseHouseAreaId.contains("14")) {
                    chooseHouseAreaId.remove("14");
                    chooseHouseAreaIdName.remove("庐江县");
                } else {
                    chooseHouseAreaId.add("14");
                    chooseHouseAreaIdName.add("庐江县");
                }
                showChooseArea();
                break;
        }
    }

    /**
     * Rebuilds the page-three hint from the area names in tap order. For names [蜀山区, 包河区] the loop
     * yields "null蜀山区,包河区,". The "null" text is then stripped and the trailing comma dropped, so
     * the hint reads "已选：蜀山区,包河区".
     */
    private void showChooseArea() {
        // starts from null, so the joined text gets a leading "null" that is stripped below
        String areaSting = null;
        for (String s : chooseHouseAreaIdName) {
            areaSting = areaSting + s + ",";
        }
        // When the last area is deselected the list is empty, areaSting stays null and the hint
        // is cleared.
        if (!TextUtils.isEmpty(areaSting)) {
            areaSting = areaSting.replaceAll("null", "");
            // substring removes the final comma that every loop pass appends. The string holds at
            // least one name and a comma here, so the cut never goes below zero.
            tvchooseHouseArea.setText("已选：" + areaSting.substring(0, areaSting.length() - 1));
        } else {
            tvchooseHouseArea.setText("");
        }
    }

    /**
     * Tapping an option on page one jumps the pager to page two and shows the page-two text
     * scene.
     */
    private void goTo2() {
        TransitionManager.go(textScene2);
        // Shows the first-to-second background and hides the second-to-third one, so only the
        // scene for the new page sits behind the pager. onPageScrolled overrides these settings
        // during the next swipe.
        pageScene1_2.getSceneRoot().setVisibility(View.VISIBLE);
        pageScene2_3.getSceneRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of goTo2 for a budget tap: enters the area option scene and shows the second-to-third
     * background instead.
     */
    private void goTo3() {
        TransitionManager.go(textScene3);
        pageScene1_2.getSceneRoot().setVisibility(View.INVISIBLE);
        pageScene2_3.getSceneRoot().setVisibility(View.VISIBLE);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs while the pager is between pages, and also at rest on page index 0. At rest on
        // index 1 or 2 the offset is 0, so nothing changes and the visibility set by goTo2, goTo3
        // or the last swipe stays. position is the left page of the pair being crossed: dragging
        // halfway from index 0 to 1 takes case 0 with offset 0.5 and puts the first-to-second
        // scene halfway through.
        if (positionOffset != .0 || position <= 0) {
            switch (position) {
                case 0:
                    pageScene1_2.getSceneRoot().setVisibility(View.VISIBLE);
                    pageScene2_3.getSceneRoot().setVisibility(View.INVISIBLE);
                    customTransition1_2.setCurrentFraction(positionOffset);
                    break;
                case 1:
                    pageScene1_2.getSceneRoot().setVisibility(View.INVISIBLE);
                    pageScene2_3.getSceneRoot().setVisibility(View.VISIBLE);
                    customTransition2_3.setCurrentFraction(positionOffset);
                    break;
                case 2:
                    pageScene1_2.getSceneRoot().setVisibility(View.INVISIBLE);
                    pageScene2_3.getSceneRoot().setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    private int lastPosition = 0;

    @Override
    public void onPageSelected(int position) {
        // Selection swaps the option scene for the new page. The commit button shows only on index
        // 2, the area page, and is hidden again when the user goes back.
        switch (position) {
            case 0:
                TransitionManager.go(textScene1);
                mStartBtn.setVisibility(View.GONE);
                break;
            case 1:
                TransitionManager.go(textScene2);
                mStartBtn.setVisibility(View.GONE);
                break;
            case 2:
                TransitionManager.go(textScene3);
                mStartBtn.setVisibility(View.VISIBLE);
                break;

        }
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging starts the fade of the option text, and fillAfter holds it faded. Any other
        // state (settling or idle) clears the animation, so the text root draws normally again.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mTextSceneRoot.startAnimation(mTextHideAnimation);
        } else {
            mTextSceneRoot.clearAnimation();
        }
    }


    /**
     * Swaps ViewPager's private mScroller field by reflection. If the field is missing or cannot
     * be set, the exception is printed and the stock scroller stays, so paging still works.
     */
    private void initSmoothScrollToViewPager(ViewPager viewPager) {
        try {
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // Ease-out curve 1 + (t-1)^5: it maps 0 to 0 and 1 to 1 and rises fast at the
                    // start. For example, t = 0.5 gives 1 - 0.03125 = 0.96875.
                    float f = t - 1.0f;
                    return f * f * f * f * f + 1.0f;
                }
            };

            // replace the pager's scroller so page changes take twice as long
            Field viewPagerField = ViewPager.class.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            Scroller scroller = new Scroller(this, interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The caller's duration is doubled for every scroll the pager starts; for
                    // example, a requested 300 ms runs for 600 ms.
                    super.startScroll(startX, startY, dx, dy, duration * 2);
                }
            };
            viewPagerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the three choices, then leaves the guide whatever the outcome. Without a network the
     * request is skipped and the user goes straight to MainActivity.
     */
    public void getIndexSubmitData() {

        if (!NetWorkUtils.isNetworkConnected(this)) {
            jumpMainActivity();
            return;
        }
        HttpParams params = new HttpParams();
        params.put(JsonTags.use, chooseHouseUse);
        // Same null-prefixed join as showChooseArea but over the ids, so ids ["2","4"] become
        // "2,4". With no area picked, the area param is left out entirely.
        String areaSting = null;
        for (String s : chooseHouseAreaId) {
            areaSting = areaSting + s + ",";
        }
        if (!TextUtils.isEmpty(areaSting)) {
            areaSting = areaSting.replaceAll("null", "");

            params.put(JsonTags.area, areaSting.substring(0, areaSting.length() - 1));
        }
        params.put(JsonTags.budget, chooseHouseBudget);

        // The request is tagged with this activity. DialogCallback is built with the activity and
        // String.class as the response type.
        PostRequest request = OkHttpUtils.post(UrlConstants.getIndexSubmitUrl()).tag(this).params(params);
        request.execute(new DialogCallback<String>(this, String.class) {

            // Failure and success both call jumpMainActivity, so a server error or cache result
            // never keeps the user on the guide.
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                jumpMainActivity();
            }

            @Override
            public void onResponse(boolean isFromCache, String string, Request request, @Nullable Response response) {
                jumpMainActivity();
            }
        });
    }

    /**
     * Common exit for commit and network paths: records "2" through setIsShowGuid, opens
     * MainActivity, then finishes this activity so going back does not return to the guide.
     */
    private void jumpMainActivity() {

        preferences.setIsShowGuid("2");
        startActivity(MainActivity.class);
        finish();
    }
}
