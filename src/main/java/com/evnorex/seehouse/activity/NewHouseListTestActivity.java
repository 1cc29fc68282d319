/*
 * Shows a paged list of houses with pull-to-refresh and load-more, and opens the search, map,
 * advanced filter and detail screens. A refresh requests page "0", and a load-more passes the last
 * loaded item's house id as the cursor. Both go through getHouseListData, whose callback clears
 * the adapter only for page "0", appends the page and sets the footer from pageMore. A generation
 * counter shared by requests and callbacks drops replies that a newer refresh has overtaken. The
 * search config is read from the disk cache, or fetched and then cached, and it must be present
 * before the advanced filter opens.
 */
package com.evnorex.seehouse.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.HouseListEntity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.http.CommonClient;
import com.evnorex.seehouse.http.CommonJsonResponseHandler;
import com.evnorex.seehouse.http.DisposeDataHandle;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;
import com.evnorex.seehouse.views.DrawableCenterForRightTextView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.SeekBarPressure;
import com.evnorex.seehouse.views.loading.LoadingFooter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NewHouseListTestActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title_search)
    DrawableCenterForLeftTextView tvTitleSearch;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.ry_house_title)
    RelativeLayout ryHouseTitle;
    @BindView(R.id.ly_advanced_search)
    LinearLayout lyAdvancedSearch;
    @BindView(R.id.radio1)
    DrawableCenterForRightTextView radio1;
    @BindView(R.id.radio4)
    DrawableCenterForRightTextView radio4;
    @BindView(R.id.radio2)
    DrawableCenterForRightTextView radio2;
    @BindView(R.id.radio3)
    DrawableCenterForRightTextView radio3;
    @BindView(R.id.radiogroup)
    LinearLayout radiogroup;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    /**
     * Holds every loaded item; its last item supplies the next cursor and its positions map list
     * clicks to houses.
     */
    private MainRelatedAdapter mainRelatedAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    private View dialogChoosePrice;
    private TextView tvShowPrice;
    private SeekBarPressure seekBarPressure;
    private TextView tvChooseLow;
    private TextView tvChooseHigh;
    /**
     * The price bounds are kept as strings and sent multiplied by 1000, so "7" and "13" go out as
     * 7000.0 and 13000.0.
     */
    private String chooseLowPrice = "7";
    private String chooseHighPrice = "13";
    private PopupWindow popupWindowChoosePrice;
    /**
     * Stays null until the cache or the network supplies it; the advanced search button refuses to
     * open while it is null.
     */
    private SearchListConfigEntity searchListConfigEntity = null;
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * When true, list requests also carry the price range; when false they carry only the cursor.
     */
    private boolean isChoosePrice = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads the title bar by the status bar height so it sits below the translucent bar.
        setStatusBarBg(ryHouseTitle);
        tvTitleSearch.setText(App.searchDefault);
        initSearchConfig();
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-down calls onRefresh, which reloads from page "0".
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        mainRelatedAdapter = new MainRelatedAdapter(this);
        commonSwipeRefreshListView.setAdapter(mainRelatedAdapter);
        // Item taps go to onItemClick below, which opens the detail screen.
        commonSwipeRefreshListView.setOnItemClickListener(this);
        mainRelatedAdapter.btnOnClickListener = new MainRelatedAdapter.BtnOnClickListener() {
            @Override
            public void onClick(int id, String houseid, int statu) {
                Bundle bundle = new Bundle();
                startActivity(HouseTypeImgListActivity.class, bundle);
            }
        };
    }

    /**
     * 如果缓存里面为空，就请求网络，否之直接拿去用
     */
    private void initSearchConfig() {
        try {
            // Kept in a field so a later network reply can write the config back into the cache.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
            String cacheJson = diskLruCacheHelper.getAsString(DiskLruCacheTags.searchListConfig);
            LogUtil.printLog("本地缓存-----------" + cacheJson);
            // An empty cache goes to the network, and an IOException from the cache falls back to
            // the network too; in both cases the field stays null until that reply arrives.
            if (TextUtils.isEmpty(cacheJson)) {
                getSearchListConfigData();
            } else {
                searchListConfigEntity = new Gson().fromJson(cacheJson, SearchListConfigEntity.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
            getSearchListConfigData();
        }
    }

    @OnClick({R.id.tv_title_search, R.id.tv_map, R.id.iv_back, R.id.ly_advanced_search, R.id.radio4})
    public void OnClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_title_search:
                startActivity(SearchHouseActivity.class);
                break;
            case R.id.tv_map:
                // Only the presence of the isFinish key is checked, not its value: with it, this
                // screen closes; without it, the map screen opens with isFinish set to true.
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(JsonTags.isFinish)) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(JsonTags.isFinish, true);
                    startActivity(MapSearchHouseActivity.class, bundle);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ly_advanced_search:
                // The config is null while its request is pending or after both the cache and the
                // network failed.
                if (searchListConfigEntity == null) {
                    TipsUtil.show(this, "价格配置加载失败，请重新进入本界面");
                } else {
                    startActivity(HouseAdvancedScreenActivity.class);
                }
                break;
        }
    }

    /**
     * 获取列表数据
     *
     * @param lastId
     */
    public void getHouseListData(final String lastId) {
        // Only page "0" starts a new generation, and load-more keeps the current one. For example,
        // at generation 3 a pull-to-refresh makes it 4, so a load-more reply from generation 3
        // compares 3 with 4 and returns.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Switches back to the list in case an earlier failure or empty result left the error or
        // empty view showing.
        progressActivity.showContent();
        Map<String, Object> params = new HashMap<>();
        params.put(JsonTags.lastId, lastId);
        if (isChoosePrice) { // 自填区间
            // Float.valueOf throws NumberFormatException if a bound string is not numeric.
            params.put(JsonTags.startPrice, Float.valueOf(chooseLowPrice) * 1000);
            params.put(JsonTags.endPrice, Float.valueOf(chooseHighPrice) * 1000);
        }
        CommonClient.post(this, UrlConstants.getSearchListUrl(), params,
                new CommonJsonResponseHandler(new DisposeDataHandle() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // The list is cleared here rather than before the request, so old items
                        // stay visible until fresh data arrives and a dropped reply can never
                        // empty it.
                        if (lastId.equals("0")) {
                            mainRelatedAdapter.clear();
                        }
                        HouseListEntity houseListEntity = (HouseListEntity) responseObj;
                        // A pageMore of 0 means there are no further pages, so the footer shows
                        // TheEnd; otherwise it returns to Idle so scrolling can ask for more.
                        if (houseListEntity.getData().getPageMore() == 0) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        }
                        else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        mainRelatedAdapter.appendToList(houseListEntity.getData().getPageList());
                        // The empty view appears only when the whole list is empty after
                        // appending, so an empty later page keeps the items already shown.
                        if (mainRelatedAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                    }
                    @Override
                    public void onFailure(Object reasonObj) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Stops the spinner and resets the footer from Loading so that a retry can
                        // start.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        // Retry repeats whatever failed: a full refresh if a refresh failed or
                        // nothing is loaded yet, otherwise the next page from the current last item.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lastId.equals("0") || mainRelatedAdapter.isEmpty()) {
                                    onRefresh();
                                    commonSwipeRefreshLayout.setRefreshing(true);
                                } else {
                                    onLoadMore();
                                }
                            }
                        });
                    }
                }, HouseListEntity.class)
        );
    }

    /**
     * 获取搜索页面配置项
     */
    private void getSearchListConfigData() {
        Map<String, Object> params = new HashMap<>();
        CommonClient.post(this, UrlConstants.getSearchListConfigUrl(), params,
                new CommonJsonResponseHandler(new DisposeDataHandle() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // The raw JSON string is cached before parsing, so initSearchConfig can
                        // read it the next time this screen is created without a request.
                        if (diskLruCacheHelper != null) {
                            diskLruCacheHelper.put(DiskLruCacheTags.searchListConfig, responseObj.toString());
                        }
                        searchListConfigEntity = new Gson().fromJson(responseObj.toString(), SearchListConfigEntity.class);
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                    }
                }));
    }

    @Override
    public void onRefresh() {
        getHouseListData("0");
        // Scrolls back to the top as the refresh is sent.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // The cursor is the house id of the last loaded item, so this needs at least one item,
        // since an empty adapter would be indexed at -1.
        getHouseListData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
        // The footer shows Loading once the request is sent; the callback later sets it to Idle or
        // TheEnd.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    /**
     * 点击事件回调
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // position indexes the adapter's list directly, and its house id and hsize ids go to the
        // detail screen.
        bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
        bundle.putString(JsonTags.hsizeids, mainRelatedAdapter.getList().get(position).getHsize_ids());
        startActivity(NewHouseDetailActivity.class, bundle);
    }

    /**
     * 状态栏透明，标题栏加上状态栏高度的上边距（同 MainActivity）
     */
    private void setStatusBarBg(View v) {
        // The translucent status bar is used only from KitKat on; older versions keep the normal
        // bar and get no extra padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            v.setPadding(0, DensityUtil.getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }
}
