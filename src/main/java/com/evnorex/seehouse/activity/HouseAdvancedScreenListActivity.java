/*
 * Shows the houses that match a set of search filters passed in the launching intent, in a
 * pull-to-refresh list that loads further pages as the user scrolls. onCreate reads the price
 * range and the five id lists from the intent extras and wires up the adapter and listeners.
 * onRefresh and onLoadMore both go through getHouseListData, which posts the filters with a lastId
 * cursor: "0" for the first page, or the house id of the last loaded row otherwise. The response
 * callback replaces or extends the adapter's list and sets the list footer, while loadGeneration,
 * shared between requests, keeps late responses from earlier refreshes off the screen.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.HouseListEntity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseAdvancedScreenListActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private String chooseIndexIdArea;//区域
    private String chooseIndexIdHsize;//厅室
    private String chooseIndexIdeature;//特色
    private String chooseIndexIdMetro;//地铁
    private String chooseIndexIdPropetType;//物业
    /**
     * Both bounds stay null until onCreate copies them from the intent; getHouseListData parses
     * them as floats, so they must hold numeric text by the time a request is made.
     */
    private String chooseLowPrice=null,chooseHighPrice=null;

    private MainRelatedAdapter mainRelatedAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_advanced_screen_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("搜索结果");
        Bundle bundle = this.getIntent().getExtras();
        chooseLowPrice=bundle.getString(JsonTags.startPrice);
        chooseHighPrice=bundle.getString(JsonTags.endPrice);
        chooseIndexIdArea=bundle.getString(JsonTags.areaIds);
        if(!TextUtils.isEmpty(chooseIndexIdArea))
        {
            // Drops the last character of a non-empty id list, so a value such as "3,5," is sent
            // as "3,5"; null or empty values are kept as they are. The four lists below are
            // trimmed the same way.
            chooseIndexIdArea=chooseIndexIdArea.substring(0, chooseIndexIdArea.length() - 1);
        }
        chooseIndexIdHsize=bundle.getString(JsonTags.hsizeids);
        if(!TextUtils.isEmpty(chooseIndexIdHsize))
        {
            chooseIndexIdHsize=chooseIndexIdHsize.substring(0, chooseIndexIdHsize.length() - 1);
        }
        chooseIndexIdeature=bundle.getString(JsonTags.featureIds);
        if(!TextUtils.isEmpty(chooseIndexIdeature))
        {
            chooseIndexIdeature=chooseIndexIdeature.substring(0, chooseIndexIdeature.length() - 1);
        }
        chooseIndexIdMetro=bundle.getString(JsonTags.metroIds);
        if(!TextUtils.isEmpty(chooseIndexIdMetro))
        {
            chooseIndexIdMetro=chooseIndexIdMetro.substring(0, chooseIndexIdMetro.length() - 1);
        }
        chooseIndexIdPropetType=bundle.getString(JsonTags.propertyIds);
        if(!TextUtils.isEmpty(chooseIndexIdPropetType))
        {
            chooseIndexIdPropetType=chooseIndexIdPropetType.substring(0, chooseIndexIdPropetType.length() - 1);
        }
        mainRelatedAdapter = new MainRelatedAdapter(this);
        // A tap on a row's button opens the house-type image list for that house and passes along
        // the room-size filter chosen for this search.
        mainRelatedAdapter.btnOnClickListener = new MainRelatedAdapter.BtnOnClickListener() {
            @Override
            public void onClick(int position, String houseId, int controlID) {
                Bundle bundle = new Bundle();
                bundle.putString("request_type", JsonTags.houseId);
                bundle.putString("request_id", houseId);
                bundle.putString(JsonTags.sizeIds, chooseIndexIdHsize);
                startActivity(HouseTypeImgListActivity.class, bundle);
            }
        };
        commonSwipeRefreshListView.setAdapter(mainRelatedAdapter);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    //获取房源信息
    public void getHouseListData(final String lastId) {
        // Only a first-page request starts a new generation; a load-more request reuses the
        // current one, so it is dropped too if a refresh begins before it returns.
        if(lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Switches back to the list so an empty or error screen left by the previous request does
        // not cover the rows loading now.
        progressActivity.showContent();
        HttpParams httpParams=new HttpParams();
        httpParams.put(JsonTags.lastId,lastId);
        httpParams.put(JsonTags.areaIds,chooseIndexIdArea);
        httpParams.put(JsonTags.hsizeIds,chooseIndexIdHsize);
        httpParams.put(JsonTags.featureIds,chooseIndexIdeature);
        httpParams.put(JsonTags.metroIds,chooseIndexIdMetro);
        httpParams.put(JsonTags.propertyIds,chooseIndexIdPropetType);
        // Each price bound is scaled by 1000 and sent as float text, so "1.5" becomes 1.5 × 1000 =
        // 1500.0 and is sent as "1500.0".
        httpParams.put(JsonTags.startPrice,String.valueOf(Float.valueOf(chooseLowPrice)*1000));
        httpParams.put(JsonTags.endPrice,String.valueOf(Float.valueOf(chooseHighPrice)*1000));
        PostRequest post = OkHttpUtils.post(UrlConstants.getSearchListUrl()).tag(this)
                .params(httpParams);
        post.execute(new DialogCallback<HouseListEntity>(this,HouseListEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseListEntity houseListEntity, Request request, @Nullable Response response) {
                // Example: a refresh sets loadGeneration to 1, then a second refresh raises it to
                // 2; when the first response arrives, its captured 1 no longer matches, so it
                // returns before touching the list.
                if(generation != loadGeneration) {
                    return;
                }
                // Clearing only for the first page makes a refresh replace the list, while later
                // pages append to it.
                if(lastId.equals("0"))
                {
                    mainRelatedAdapter.clear();
                }
                commonSwipeRefreshLayout.setRefreshing(false);
                // A pageMore of 0 sets the footer to TheEnd; any other value sets it back to Idle
                // for the next page.
                if(houseListEntity.getData().getPageMore()==0) {
                    commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                }
                else {
                    commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                }
                mainRelatedAdapter.appendToList(houseListEntity.getData().getPageList());
                // The empty screen appears only when the list is still empty after appending,
                // which can happen only with a first page that has no rows.
                if(mainRelatedAdapter.isEmpty()) {
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if(generation != loadGeneration) {
                    return;
                }
                // Setting the footer back to Idle after a failure leaves load-more able to fire
                // again.
                commonSwipeRefreshLayout.setRefreshing(false);
                commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the request that failed: a first-page refresh when the
                        // failed request was for the first page, otherwise the next page.
                        if(lastId.equals("0")){
                            onRefresh();
                            // Shows the refresh spinner, since a retry from the error screen does
                            // not come from a swipe gesture.
                            commonSwipeRefreshLayout.setRefreshing(true);
                        }
                        else {
                            onLoadMore();
                        }
                    }
                });

            }
        });
    }
    @Override
    public void onRefresh() {
        // Hides the footer while the first page is fetched again; the response then sets it to
        // TheEnd or Idle.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Hide);
        getHouseListData("0");
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // Fetches the page after the last loaded row's house id, so it relies on the adapter
        // holding at least one row.
        getHouseListData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Opens the detail screen for the tapped row, passing its house id and the row's own size
        // ids rather than the search filter.
        Bundle bundle = new Bundle();
        bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
        bundle.putString(JsonTags.hsizeids,mainRelatedAdapter.getList().get(position).getHsize_ids());
        startActivity(NewHouseDetailActivity.class, bundle);
    }
}
