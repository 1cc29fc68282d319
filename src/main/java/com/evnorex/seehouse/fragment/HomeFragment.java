/*
 * Builds the home screen: a banner gallery, a grid of up to eight icon entries with an expandable
 * row for the rest, four block images, and a related-houses list, all filled from server JSON. A
 * refresh runs onRefresh, then getCityList, which first redraws the page from the index JSON read
 * off disk in initView. On a non-empty city-list response it passes the cities to MainActivity and
 * fires the index, two search-config, loan-rate and phone requests. The index response redraws the
 * page and then chains the related-list request, which ends the refresh spinner. Most responses
 * are written to DiskLruCacheHelper under DiskLruCacheTags keys, and the loan-rate entry is read
 * back when the calculator icon is tapped.
 */
package com.evnorex.seehouse.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.AnswerCenterActivity;
import com.evnorex.seehouse.activity.GroupPurchaseActivity;
import com.evnorex.seehouse.activity.HouseNewsActivity;
import com.evnorex.seehouse.activity.HousePriceMainActivity;
import com.evnorex.seehouse.activity.HouseWikiActivity;
import com.evnorex.seehouse.activity.HousingCommissionedActivity;
import com.evnorex.seehouse.activity.LazyHouseListActivity;
import com.evnorex.seehouse.activity.MainActivity;
import com.evnorex.seehouse.activity.MapSearchHouseActivity;
import com.evnorex.seehouse.activity.NewHouseDetailActivity;
import com.evnorex.seehouse.activity.NewHouseListActivity;
import com.evnorex.seehouse.activity.SecondHandHouseListActivity;
import com.evnorex.seehouse.activity.WebViewActivity;
import com.evnorex.seehouse.adapter.MainBIgTypeAdapter;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.CityListEntity;
import com.evnorex.seehouse.entity.CitySwitchEvent;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.IndexEntity;
import com.evnorex.seehouse.entity.RelatedListEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.BaseRequest;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.RxBus;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.AdPositionIdAImageView;
import com.evnorex.seehouse.views.AdPositionIdBImageView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.GridViewToScrollView;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.SquaredImageView;
import com.bumptech.glide.Glide;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as item-click listener for both gvBigType and lvRelated, told apart by parent id in
 * onItemClick, as refresh listener for autoSwipeRefreshLayout and as scroll listener for
 * myScrollView.
 */
public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, MyScrollView.OnScrollListener {
    /**
     * The bound views are assigned by ButterKnife.bind in onCreateView and must not be used before
     * it runs.
     */
    @BindView(R.id.myAdGallery)
    MyAdGallery myAdGallery;
    @BindView(R.id.tv_myAdGallery)
    TextView tvMyAdGallery;
    @BindView(R.id.ly_myAdGallery_oval)
    LinearLayout lyMyAdGalleryOval;
    @BindView(R.id.ry_myAdGallery)
    RelativeLayout ryMyAdGallery;
    @BindView(R.id.gv_big_type)
    GridViewToScrollView gvBigType;
    /**
     * Shown while lyItemMore is expanded and hidden when it collapses or when there are no extra
     * icons.
     */
    @BindView(R.id.ly_item_arrow)
    LinearLayout lyItemArrow;
    /**
     * Holds one TextView for each icon after the eighth; the icon whose point code is 8 expands or
     * collapses it.
     */
    @BindView(R.id.ly_item_more)
    LinearLayout lyItemMore;
    /**
     * ivA to ivD show the blocks whose position is "A", "B", "C" and "D" respectively.
     */
    @BindView(R.id.iv_a)
    AdPositionIdAImageView ivA;
    @BindView(R.id.iv_b)
    AdPositionIdBImageView ivB;
    @BindView(R.id.iv_c)
    SquaredImageView ivC;
    @BindView(R.id.iv_d)
    SquaredImageView ivD;
    /**
     * Heading of the related list; hidden when the list is empty or its request fails.
     */
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.lv_related)
    ListViewToScrollView lvRelated;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.autoSwipeRefreshLayout)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @BindView(R.id.progress_activity)
    ProgressActivity progressActivity;
    /**
     * lineColorLump and lyColorLump are shown only when block "A" has an image.
     */
    @BindView(R.id.line_color_lump)
    View lineColorLump;
    @BindView(R.id.ly_color_lump)
    LinearLayout lyColorLump;

    MainBIgTypeAdapter mainBIgTypeAdapter;
    MainRelatedAdapter mainRelatedAdapter;
    /**
     * Banner image addresses in bannerList order, rebuilt on each initBanner call.
     */
    private String[] mris;
    /**
     * Banner height in pixels, also passed to MainActivity on every scroll; it stays 0 until a
     * non-empty banner list arrives.
     */
    private float headerHeight;
    private MainActivity mainActivity;
    private UserPreferences preferences;
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * Index JSON read from disk once in initView; it stays null if the cache could not be opened
     * or held nothing. onBefore and onError both branch on it.
     */
    private String indexEntity = null;
    /**
     * Set by initBannerTheme and searched by the bannerTheme listener when a block image is
     * tapped.
     */
    private List<IndexEntity.DataEntity.BlockListEntity> blockList;
    /**
     * Full icon list; grid positions and the indexes captured by the extra TextViews both index
     * into it.
     */
    List<IndexEntity.DataEntity.IndexiconEntity> indexicon;

    /**
     * Turns the tapped image's id into a position letter, then opens a WebViewActivity with the
     * URL of every block at that position. For example, tapping ivC gives "C" and opens each block
     * whose position is "C".
     */
    View.OnClickListener bannerTheme = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the four block images are given this listener, so one of the cases always sets
            // location.
            String location = null;
            switch (v.getId()) {
                case R.id.iv_a:
                    location = "A";
                    break;
                case R.id.iv_b:
                    location = "B";
                    break;
                case R.id.iv_c:
                    location = "C";
                    break;
                case R.id.iv_d:
                    location = "D";
                    break;
            }
            if (!blockList.isEmpty()) {
                for (int i = 0; i < blockList.size(); i++) {
                    final IndexEntity.DataEntity.BlockListEntity info = blockList.get(i);
                    if (info.getPosition().equals(location)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(JsonTags.url, info.getUrl());
                        startActivity(WebViewActivity.class, bundle);
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The host must be a MainActivity; the cast throws otherwise, and later steps call
        // MainActivity members on this reference.
        mainActivity = (MainActivity) getActivity();
        // Preferences object through which the index data's map-tab and other flags are stored.
        preferences = Treasure.get(getActivity(), UserPreferences.class);
        try {
            diskLruCacheHelper = new DiskLruCacheHelper(getActivity());
            // If the cache cannot be opened, diskLruCacheHelper stays null, and every later put or
            // get on it is skipped.
            indexEntity = diskLruCacheHelper.getAsString(DiskLruCacheTags.index);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same fragment handles item clicks for the grid and the list, so both are wired to
        // this.
        mainBIgTypeAdapter = new MainBIgTypeAdapter(getActivity());
        gvBigType.setAdapter(mainBIgTypeAdapter);
        gvBigType.setOnItemClickListener(this);
        autoSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        autoSwipeRefreshLayout.autoRefresh();
        myScrollView.setOnScrollListener(this);
        mainRelatedAdapter = new MainRelatedAdapter(getActivity());
        lvRelated.setAdapter(mainRelatedAdapter);
        lvRelated.setOnItemClickListener(this);
    }

    /**
     * An empty list changes nothing, and the previous icons and extra row stay. With more than
     * eight icons the grid gets the first eight and the rest become equal-width TextViews in
     * lyItemMore. For example, 11 icons put indexes 0–7 in the grid and add three TextViews for
     * indexes 8, 9 and 10. With eight or fewer, the grid gets them all and the arrow and extra row
     * are hidden.
     */
    private void initIconEntry(final List<IndexEntity.DataEntity.IndexiconEntity> indexicon) {
        if (!indexicon.isEmpty()) {
            this.indexicon = indexicon;
            // Cleared first so a repeated refresh does not add the extra entries a second time.
            lyItemMore.removeAllViews();
            if (indexicon.size() > 8) {
                mainBIgTypeAdapter.resetList(indexicon.subList(0, 8));
                for (int i = 8; i < indexicon.size(); i++) {
                    final IndexEntity.DataEntity.IndexiconEntity indexiconEntity = indexicon.get(i);
                    TextView textView = new TextView(getActivity());
                    // Each TextView has weight 1, so the extra entries share the row's width
                    // equally.
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_666666));
                    textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_fff5e5));
                    textView.setTextSize(14);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(indexiconEntity.getName());
                    // Captures the index in the full icon list, not the child's index in
                    // lyItemMore, so jumpActivity reads the right entry.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpActivity(finalI);
                        }
                    });
                    lyItemMore.addView(textView);
                }
            } else {
                mainBIgTypeAdapter.resetList(indexicon);
                lyItemArrow.setVisibility(View.GONE);
                lyItemMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty banner list leaves the gallery, mris and headerHeight as they were.
     */
    private void initBanner(final List<IndexEntity.DataEntity.BannerListEntity> bannerList) {
        if (!bannerList.isEmpty()) {
            mris = new String[bannerList.size()];
            for (int i = 0; i < mris.length; i++) {
                mris[i] = bannerList.get(i).getPic_address();
            }
            ViewGroup.LayoutParams bannerPpara = ryMyAdGallery.getLayoutParams();
            // Keeps a 640:360 ratio using integer arithmetic. For example, a width of 1080 gives
            // 1080*360/640 = 388800/640 = 607 pixels.
            headerHeight = SeeHouseApplication.mScreenWidth * 360 / 640;
            bannerPpara.width = SeeHouseApplication.mScreenWidth;
            bannerPpara.height = (int) (headerHeight);
            ryMyAdGallery.setLayoutParams(bannerPpara);
            myAdGallery.start(getActivity(), mris, null, 4000, lyMyAdGalleryOval, R.drawable.adfallery_dot_focused, R.drawable.adfallery_dot_normal, tvMyAdGallery, mris, true, 1);
            myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {

                // curIndex indexes bannerList. Types 1 and 4 open the URL in a WebViewActivity,
                // type 2 opens a house detail using the URL field as the house id, and any other
                // type does nothing. A non-numeric type makes Integer.valueOf throw.
                @Override
                public void onItemClick(final int curIndex) {
                    if (!bannerList.isEmpty()) {
                        IndexEntity.DataEntity.BannerListEntity bannerListEntity = bannerList.get(curIndex);
                        Bundle bundle = new Bundle();
                        switch (Integer.valueOf(bannerListEntity.getType())) {
                            case 1:
                                bundle.putString(JsonTags.url, bannerListEntity.getUrl());
                                startActivity(WebViewActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putString(JsonTags.houseId, bannerListEntity.getUrl());
                                startActivity(NewHouseDetailActivity.class, bundle);
                                break;
                            case 4:
                                bundle.putString(JsonTags.url, bannerListEntity.getUrl());
                                startActivity(WebViewActivity.class, bundle);
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a position-to-image map; if two blocks share a position, the later one's image wins.
     */
    private void initBannerTheme(final List<IndexEntity.DataEntity.BlockListEntity> blockList) {
        this.blockList = blockList;
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < blockList.size(); i++) {
            final IndexEntity.DataEntity.BlockListEntity info = blockList.get(i);
            hashMap.put(info.getPosition(), info.getImg());
        }
        // TextUtils.isEmpty covers both a missing "A" key (null) and an empty image string, and
        // either one hides the whole block section.
        if (TextUtils.isEmpty(hashMap.get("A"))) {
            lineColorLump.setVisibility(View.GONE);
            lyColorLump.setVisibility(View.GONE);
        } else {
            lineColorLump.setVisibility(View.VISIBLE);
            lyColorLump.setVisibility(View.VISIBLE);
            // Images B to D are loaded whenever A exists, each showing bg_white while loading.
            Glide.with(this).load(hashMap.get("A")).placeholder(R.drawable.bg_white).crossFade().into(ivA);
            Glide.with(this).load(hashMap.get("B")).placeholder(R.drawable.bg_white).crossFade().into(ivB);
            Glide.with(this).load(hashMap.get("C")).placeholder(R.drawable.bg_white).crossFade().into(ivC);
            Glide.with(this).load(hashMap.get("D")).placeholder(R.drawable.bg_white).crossFade().into(ivD);
            ivA.setOnClickListener(bannerTheme);
            ivB.setOnClickListener(bannerTheme);
            ivC.setOnClickListener(bannerTheme);
            ivD.setOnClickListener(bannerTheme);
        }
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * A grid position equals the icon's index in indexicon, because the grid holds the list's
     * first entries in order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Used only by the related-list branch.
        Bundle bundle = new Bundle();
        switch (parent.getId()) {
            case R.id.gv_big_type://图标入口
                jumpActivity(position);
                break;
            case R.id.lv_related://猜你喜欢
                // The house id comes from the adapter's current list at the tapped position.
                bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
                startActivity(NewHouseDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Dispatches on the icon's point code, which must parse as an integer or parseInt throws. Each
     * known code opens a screen or toggles the extra row, then an analytics event named after the
     * action is sent. An unknown code does nothing and sends no event.
     */
    private void jumpActivity(int position) {
        String event = null;
        IndexEntity.DataEntity.IndexiconEntity indexiconEntity = indexicon.get(position);
        switch (Integer.parseInt(indexiconEntity.getPoint())) {
            case 1://新房
                event = "mainPage_seeNewHouseClickEvent";
                startActivity(NewHouseListActivity.class);
                break;
            case 2://二手房
                event = "mainPage_oldHouseClickEvent";
                startActivity(SecondHandHouseListActivity.class);
                break;
            case 3://团购
                event = "mainPage_groupByClickEvent";
                startActivity(GroupPurchaseActivity.class);
                break;
            case 4://楼市资讯
                event = "mainPage_houseNewsClickEvent";
                startActivity(HouseNewsActivity.class);
                break;
            case 5://地图找房
                event = "mainPage_searchHouseOnMapClickEvent";
                startActivity(MapSearchHouseActivity.class, null);
                break;
            case 6://房价走势
                event = "mainPage_housePriceTrendClickEvent";
                startActivity(HousePriceMainActivity.class);
                break;
            case 7://委托
                event = "mainPage_saleHouseClickEvent";
                startActivity(HousingCommissionedActivity.class);
                break;
            case 8://更多按钮
                event = "mainPage_moreClickEvent";
                // Toggles by the row's current visibility, so repeated taps alternate between
                // collapsing and expanding.
                if (lyItemMore.getVisibility() == View.VISIBLE) {
                    animateCollapsing(lyItemMore);
                    lyItemArrow.setVisibility(View.GONE);
                } else {
                    animateExpanding(lyItemMore);
                    lyItemArrow.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                event = "mainPage_lazyPeopleSearchHouseClickEvent";
                startActivity(LazyHouseListActivity.class);
                break;
            case 10:
                event = "mainPage_buyHouseEncyclopediaClickEvent";
                startActivity(HouseWikiActivity.class);
                break;
            case 11:
                // Reads the loan-rate JSON cached by getRateList; when the cache helper is null,
                // config is null and the calculator does not open.
                String config = diskLruCacheHelper == null ? null : new String(diskLruCacheHelper.getAsBytes(DiskLruCacheTags.loanCalculateConfig));
                if (!TextUtils.isEmpty(config)) {
                    // Expects a "data" object holding "business" and "public" arrays, each parsed
                    // into RateInfoBean lists and passed to the calculator screen.
                    JsonObject jsonObject = new Gson().fromJson(config, JsonObject.class);
                    JsonObject jsonData = jsonObject.getAsJsonObject("data");
                    ArrayList<RateInfoBean> businessRate = new Gson().fromJson(jsonData.getAsJsonArray("business").toString(), new TypeToken<List<RateInfoBean>>() {
                    }.getType());
                    ArrayList<RateInfoBean> providentRate = new Gson().fromJson(jsonData.getAsJsonArray("public").toString(), new TypeToken<List<RateInfoBean>>() {
                    }.getType());
                    Bundle loanBundle = new Bundle();
                    loanBundle.putParcelableArrayList("rate_list_business", businessRate);
                    loanBundle.putParcelableArrayList("rate_list_provident", providentRate);
                    startActivity(com.example.administrator.loancalculate.MainActivity.class, loanBundle);
                }
                // Set after the if, so the event is sent even when no cached config let the
                // calculator open.
                event = "mainPage_calculatorClickEvent";
                break;
            case 12:
                event = "mainPage_questionAndAnswerCenterClickEvent";
                startActivity(AnswerCenterActivity.class);
                break;

            default:
                break;
        }
        // Codes that fall to default leave event null, so nothing is sent for them.
        if (!TextUtils.isEmpty(event)) {
            MobclickAgent.onEvent(getActivity(), event);
        }
    }

    /**
     * Animates the view's layout height from start to end over 200 ms. Reassigning the
     * LayoutParams on each frame makes the view lay out again at the new height.
     */
    public ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(200);
        return animator;
    }

    public void animateCollapsing(final View view) {
        // Starts from the current on-screen height, so a row that has not been laid out yet
        // collapses from 0.
        int origHeight = view.getHeight();
        ValueAnimator animator = createHeightAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE is set only when the animation ends, so the row stays visible while it
                // shrinks.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public void animateExpanding(View view) {
        // Made visible first so the growth from 0 is drawn; the end height is 44 dp converted to
        // pixels by DensityUtil.dip2px.
        view.setVisibility(View.VISIBLE);
        final ValueAnimator animator = createHeightAnimator(view, 0, DensityUtil.dip2px(getActivity(), 44));
        animator.start();
    }

    @Override
    public void onRefresh() {
        getCityList();
        autoSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onScroll(int scrollY) {
        // Passes the banner height and current offset so MainActivity can set its title alpha from
        // how far the banner has scrolled.
        mainActivity.setHomeTitleAlpha(headerHeight, scrollY);
    }

    @OnClick(R.id.tv_seeMore)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seeMore:
                //查看更多,跳转到新房列表
                startActivity(NewHouseListActivity.class);
                break;
        }
    }

    //获取城市列表
    private void getCityList() {
        // onBefore redraws the page from cached index JSON before the network call, so content
        // shows even if this request fails.
        OkHttpUtils.post(UrlConstants.getCityList())
                .tag(this)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        //使用本地缓存
                        if (!TextUtils.isEmpty(indexEntity)) {
                            // Applies the same updates as the index response: search default,
                            // map-tab and didi flags, the tab shown in MainActivity, banner, icons
                            // and blocks.
                            IndexEntity.DataEntity dataEntity = new Gson().fromJson(indexEntity, IndexEntity.class).getData();
                            App.searchDefault = dataEntity.getSearchDefault();
                            preferences.setIsNewHouseOpen(dataEntity.getMaptab().isNewhouse());
                            preferences.setIsOldHouseOpen(dataEntity.getMaptab().isEsf());
                            preferences.setIsDiDiOpen(dataEntity.isDidi());
                            if (dataEntity.isDidi()) {
                                mainActivity.lyTabMenuSeeRoll.setVisibility(View.VISIBLE);
                            } else {
                                mainActivity.lyTabMenuSeeRoll.setVisibility(View.GONE);
                            }
                            initBanner(dataEntity.getBannerList());
                            initIconEntry(dataEntity.getIndexicon());
                            initBannerTheme(dataEntity.getBlockList());
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        //获取城市列表
                        if (TextUtils.isEmpty(s)) {
                            autoSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            if (diskLruCacheHelper != null) diskLruCacheHelper.put(DiskLruCacheTags.indexCityList, s);
                            CityListEntity cityListEntity = new Gson().fromJson(s, CityListEntity.class);
                            // The cities go to MainActivity before getIndexData runs, since that
                            // request and the related-list request read
                            // mainActivity.getChooseAddress().
                            mainActivity.initSpinnerAddress(cityListEntity.getData());
                            getIndexData();
                            getSearchListConfigData();
                            getSecondHandSearchListConfigData();
                            getRateList();
                            getOutputTel();//获取查看经纪人电话
                        }
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        autoSwipeRefreshLayout.setRefreshing(false);
                        // The error view appears only when no cached index was available;
                        // otherwise the cached content drawn in onBefore stays on screen.
                        if (TextUtils.isEmpty(indexEntity)) {
                            progressActivity.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onRefresh();
                                }
                            });
                        }
                    }
                });

    }

    //获取Index页面数据
    private void getIndexData() {
        HttpParams params = new HttpParams();
        // Asks for the index data of the area currently chosen in MainActivity.
        params.put(JsonTags.areaName, mainActivity.getChooseAddress());
        params.put(JsonTags.appName, "brkf");
        params.put(JsonTags.advType, "index");
        OkHttpUtils.post(UrlConstants.getIndexUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isResult, String s, Request request, @Nullable Response response) {
                        // Replaces any error view left by an earlier failure.
                        progressActivity.showContent();
                        // Only the disk entry is updated; the field indexEntity keeps the string
                        // read in initView.
                        if (diskLruCacheHelper != null) diskLruCacheHelper.put(DiskLruCacheTags.index, s);
                        IndexEntity.DataEntity dataEntity = new Gson().fromJson(s, IndexEntity.class).getData();
                        App.searchDefault = dataEntity.getSearchDefault();
                        preferences.setIsNewHouseOpen(dataEntity.getMaptab().isNewhouse());
                        preferences.setIsOldHouseOpen(dataEntity.getMaptab().isEsf());
                        preferences.setIsDiDiOpen(dataEntity.isDidi());
                        if (dataEntity.isDidi()) {
                            mainActivity.lyTabMenuSeeRoll.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.lyTabMenuSeeRoll.setVisibility(View.GONE);
                        }
                        initBanner(dataEntity.getBannerList());
                        initIconEntry(dataEntity.getIndexicon());
                        initBannerTheme(dataEntity.getBlockList());
                    }

                    // Chains the related-list request behind the index request, so it follows the
                    // same chosen area.
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                        //猜你喜欢
                        getGuessYouLikeData();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }
                });
    }

    //获取猜你喜欢
    private void getGuessYouLikeData() {
        OkHttpUtils.post(UrlConstants.getGuessYouLikeUrl())
                .tag(this)
                .params(JsonTags.positionArea, mainActivity.getChooseAddress())
                .execute(new JsonCallback<RelatedListEntity>(RelatedListEntity.class) {
                    @Override
                    public void onResponse(boolean isResult, RelatedListEntity relatedListEntity, Request request, @Nullable Response response) {
                        // Ends the spinner; this request is the last step of the chain that
                        // onRefresh starts.
                        autoSwipeRefreshLayout.setRefreshing(false);
                        mainRelatedAdapter.resetList(relatedListEntity.getData().getResult());
                        if (mainRelatedAdapter.isEmpty()) {
                            tvLike.setVisibility(View.GONE);
                        } else {
                            tvLike.setVisibility(View.VISIBLE);
                        }
                        // Returns the page to the top after the list is replaced.
                        myScrollView.scrollTo(0, 0);
                        myScrollView.smoothScrollTo(0, 0);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On failure the heading is hidden, but the adapter keeps its previous
                        // items.
                        autoSwipeRefreshLayout.setRefreshing(false);
                        tvLike.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // diskLruCacheHelper is null if opening it failed in initView, so it is checked first.
            if (diskLruCacheHelper != null) diskLruCacheHelper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts failures of the search-config request: the first failure retries once, and from the
     * second on there are no more retries. The counter is never reset, so later refreshes get no
     * retry after two failures.
     */
    private int requestMax = 0;

    //获取搜索条件对应内容
    private void getSearchListConfigData() {
        OkHttpUtils.post(UrlConstants.getSearchListConfigUrl())
                .tag(this)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isResult, String s, Request request, @Nullable Response response) {
                        //缓存搜索条件配置
                        if (diskLruCacheHelper != null) diskLruCacheHelper.put(DiskLruCacheTags.searchListConfig, s.getBytes());
                        // Posted after caching, so RxBus subscribers that react to it can read the
                        // new config entry.
                        RxBus.getDefault().post(new CitySwitchEvent(2));
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        requestMax++;
                        if (requestMax < 2) {
                            getSearchListConfigData();
                        }
                    }
                });
    }


    public void getSecondHandSearchListConfigData() {
        // Stores the second-hand search config; failures are ignored and not retried.
        OkHttpUtils.post(UrlConstants.getSecondHandHouseSearchConfig())
                .tag(this)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (diskLruCacheHelper != null) diskLruCacheHelper.put(DiskLruCacheTags.searchListConfig_second_hand, s.getBytes());
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }

    /**
     * Same one-retry failure counter as requestMax, for the loan-rate request, and likewise never
     * reset.
     */
    private int rateRequest;

    public void getRateList() {
        OkHttpUtils.post(UrlConstants.getLoanRateList())
                .tag(this)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // Stored trimmed under loanCalculateConfig, the entry jumpActivity reads
                        // back for the calculator icon.
                        if (diskLruCacheHelper != null) diskLruCacheHelper.put(DiskLruCacheTags.loanCalculateConfig, s.trim());
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        rateRequest++;
                        if (rateRequest < 2) {
                            getRateList();
                        }
                    }
                });
    }

    public void getOutputTel() {
        // Stores the phone data under outputTel; failures are ignored and not retried.
        OkHttpUtils.post(UrlConstants.getOutputTel())
                .tag(this)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (diskLruCacheHelper != null) diskLruCacheHelper.put(DiskLruCacheTags.outputTel, s.trim());
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }
}
