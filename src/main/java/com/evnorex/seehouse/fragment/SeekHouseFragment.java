/*
 * Shows a paged list of houses filtered by the inherited searchParams, with pull-to-refresh,
 * automatic loading of further pages and an error view with retry. onCreateView inflates and binds
 * the views, then either hides the title bar or sizes it. initFragmentView then wires the adapter,
 * item clicks, the refresh layout and a city-switch subscription, and starts an automatic refresh.
 * onRefresh and onLoadMore both go through getHouseListData, which posts the filters with a last
 * id ("0" for the first page) and fills the adapter in its callback. loadGeneration is shared by
 * all requests: each first-page request bumps it, and responses from an earlier generation are
 * ignored.
 */
package com.evnorex.seehouse.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HouseRedPacketListActivity;
import com.evnorex.seehouse.activity.HouseTypeImgListActivity;
import com.evnorex.seehouse.activity.NewHouseDetailActivity;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.CitySwitchEvent;
import com.evnorex.seehouse.entity.HouseListEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.RxBus;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscription;
import rx.functions.Action1;

public class SeekHouseFragment extends SecondHandHouseSpinnerFragment implements SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener {

    public static final int HOUSE_TYPE = 1;

    @BindView(R.id.title)
    View title;

    @BindView(R.id.autoLoadListView)
    AutoLoadListView autoLoadListView;

    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;

    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    @BindView(R.id.ib_red_packet)
    ImageButton ibRedPacket;

    private MainRelatedAdapter mainRelatedAdapter;
    private Subscription subscription;
    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;
    private static String tag = "isActivity";

    /**
     * The flag is stored in the arguments under tag and read back in onCreateView; true hides the
     * title bar.
     */
    public static SeekHouseFragment newInstance(boolean isActivity) {
        SeekHouseFragment seekHouseFragment = new SeekHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(tag, isActivity);
        seekHouseFragment.setArguments(bundle);
        return seekHouseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before initSpinner so the inherited spinner setup runs with this fragment's
        // type already set.
        houseType = HOUSE_TYPE;
        View view = inflater.inflate(R.layout.fragment_seek_house, container, false);
        ButterKnife.bind(this, view);
        boolean isActivity = getArguments().getBoolean(tag);
        if (isActivity) {
            title.setVisibility(View.GONE);
        } else {
            // Otherwise the title spans the screen width and is as tall as the toolbar, plus the
            // status bar on KitKat and later; for example, a 56 px toolbar and a 24 px status bar
            // give an 80 px title.
            int height = DensityUtil.getToolbarHeight(getActivity());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                height += DensityUtil.getStatusBarHeight(getActivity());
            }

            ViewGroup.LayoutParams layoutParamsTitle = title.getLayoutParams();
            layoutParamsTitle.height = height;
            layoutParamsTitle.width = SeeHouseApplication.mScreenWidth;
            title.setLayoutParams(layoutParamsTitle);
        }
        initSpinner(view);
        initFragmentView();
        return view;
    }

    @Override
    public void refreshData(int chooseType) {
        onRefresh();
    }

    /*初始化*/
    public void initFragmentView() {
        mainRelatedAdapter = new MainRelatedAdapter(getActivity());
        autoLoadListView.setOnLoadMoreListener(this);
        autoLoadListView.setAdapter(mainRelatedAdapter);
        autoLoadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {      // 条目的点击事件   条目的详情
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked position indexes the adapter's list directly, so the detail screen
                // gets that row's house id together with the currently selected size key.
                bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
                bundle.putString(JsonTags.hsizeids, searchParams.getHsizekey());
                startActivity(NewHouseDetailActivity.class,bundle);
            }
        });
        mainRelatedAdapter.btnOnClickListener = new MainRelatedAdapter.BtnOnClickListener() {         // 点击中部进入   户型图详情
            @Override
            public void onClick(int position, String houseId, int controlID) {
                Bundle bundle = new Bundle();
                bundle.putString("request_type", JsonTags.houseId);
                bundle.putString("request_id", houseId);
                bundle.putString(JsonTags.sizeIds, searchParams.getHsizekey());
                startActivity(HouseTypeImgListActivity.class,bundle);
            }
        };

        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        // autoRefresh starts the first load, so the list fills without the user pulling.
        commonSwipeRefreshLayout.autoRefresh();

        // Only events of type 2 reset the search data; other types are ignored. The subscription
        // is released in onDetach.
        subscription = RxBus.getDefault().registRxBus(CitySwitchEvent.class, new Action1<CitySwitchEvent>() {      // 绑定城市的切换
            @Override
            public void call(CitySwitchEvent citySwitchEvent) {
                if (citySwitchEvent.getType() == 2) {
                    initSearchData();
                }

            }
        });
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @OnClick({R.id.ib_red_packet})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ib_red_packet://点击跳转至红包查看界面
                startActivity(HouseRedPacketListActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     *  加载房源列表的数据
     * @param lastId id
     */
    public void getHouseListData(final String lastId) {
        // "0" marks a first-page request, and only those bump loadGeneration. A load-more request
        // therefore shares the generation of the refresh before it, and it is discarded if a new
        // refresh starts meanwhile.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Leaves any earlier empty or error state so the list is visible while the request runs.
        progressActivity.showContent();

        HttpParams params = new HttpParams();  //处理多数据
        params.put(JsonTags.lastId, lastId);
        // Missing area or trade choices are sent as empty strings rather than being left out.
        params.put(JsonTags.areaIds, searchParams.getAreaItem() == null ? "" : searchParams.getAreaItem().getAreaid());
        params.put(JsonTags.tradingIds, searchParams.getTradeItem() == null ? "" : searchParams.getTradeItem().getTradingid());
        params.put(JsonTags.hsizeIds, searchParams.getHsizekey());
        params.put(JsonTags.featureIds, searchParams.getExtra_first());
        params.put(JsonTags.metroIds, searchParams.getExtra_second());
        params.put(JsonTags.propertyIds, searchParams.getExtra_third());

        // The price key is split on the comma, and a range is sent only for a two-part value. For
        // example, "100,300" gives startPrice 100 and endPrice 300, while a value with one part or
        // more than two sends no price.
        String[] priceKey = searchParams.getPricekey().split(",");
        if (priceKey != null && priceKey.length == 2) {
            params.put(JsonTags.startPrice, priceKey[0]);     // 开始的价格
            params.put(JsonTags.endPrice, priceKey[1]);         // 结束的价格
        }

        LogUtil.printLog(params.toString()+"====================================================");
        // The request is tagged with this fragment, and the callback captures generation and
        // lastId for its checks.
        OkHttpUtils.post(UrlConstants.getSearchListUrl()).tag(this).params(params).execute(new JsonCallback<HouseListEntity>(HouseListEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseListEntity houseListEntity, Request request, @Nullable Response response) {
                // A response from before the latest first-page request must not overwrite the list
                // loaded since.
                if (generation != loadGeneration) {
                    return;
                }
                commonSwipeRefreshLayout.setRefreshing(false);

                // A first page replaces the list; later pages are appended after the existing
                // rows.
                if (lastId.equals("0")) {
                    mainRelatedAdapter.clear();
                }
                commonSwipeRefreshLayout.setRefreshing(false);
                mainRelatedAdapter.appendToList(houseListEntity.getData().getPageList());

                // pageMore 0 means the server has no further page, so the footer shows the end
                // state; otherwise the footer returns to idle and can trigger the next load.
                if (houseListEntity.getData().getPageMore() == 0) {
                    autoLoadListView.setState(LoadingFooter.State.TheEnd);
                } else {
                    autoLoadListView.setState(LoadingFooter.State.Idle);
                }
                // The empty view is shown only when the adapter still has no rows after this page
                // has been appended.
                if (mainRelatedAdapter.isEmpty()) {
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Same stale check as in onResponse, so an old failure cannot show an error over
                // newer content.
                if (generation != loadGeneration) {
                    return;
                }
                commonSwipeRefreshLayout.setRefreshing(false);

                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the same kind of request that failed: a full reload when
                        // the first page failed, otherwise the next page.
                        if (lastId.equals("0")) {
                            onRefresh();
                        } else {
                            onLoadMore();
                        }
                    }
                });
            }
        });


    }

    @Override
    public void onRefresh() {
        // Issues the first-page request, shows the refresh spinner and scrolls to the top to match
        // the reloaded list.
        getHouseListData("0");
        commonSwipeRefreshLayout.setRefreshing(true);
        autoLoadListView.setSelection(0);

    }

    public void refreshDataOnCitySwitch() {
        // Clears every filter first so the reload uses the defaults.
        searchParams.clear();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Pages from the house id of the last loaded row, so it relies on the adapter holding at
        // least one row. The footer shows loading until the callback sets it to the end or idle
        // state.
        getHouseListData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
        autoLoadListView.setState(LoadingFooter.State.Loading);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribes the city-switch listener so events no longer reach a detached fragment.
        if (subscription != null && !subscription.isUnsubscribed()) {  // 取消城市切换的订阅
            subscription.unsubscribe();
        }
    }
}
