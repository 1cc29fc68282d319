/*
 * Shows the signed-in user's own requirement list with pull-to-refresh and paging, and lets the
 * user add a new one from the toolbar menu. Both a refresh and a load-more go through
 * getMyRequireData, which posts the id of the last item shown, with "0" meaning the first page.
 * The response fills the adapter and sets the footer. Coming back from the add screen with
 * RESULT_OK starts a fresh first-page load.
 */
package com.evnorex.seehouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.LazyHouseListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.LazyMyNeedList;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的懒需求
 */
public class MyLazyHouseListActivity extends BaseListViewActivity {
    /**
     * Request code for the add screen; onActivityResult matches on it to know that a new
     * requirement may exist.
     */
    public final int requestCodeadd = 1;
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

    private LazyHouseListAdapter lazyHouseListAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lazy_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Reads the bound view fields, so it runs after super.onCreate. It wires this activity as the
     * refresh, load-more and item-click listener and starts the first load by triggering a
     * refresh.
     */
    private void initView() {
        setHeaderTitle("我的需求");
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);

        lazyHouseListAdapter = new LazyHouseListAdapter(this, 2);
        commonSwipeRefreshListView.setAdapter(lazyHouseListAdapter);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    /**
     * Only action_add does anything. Returning true for every item marks the click as handled
     * either way.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            switch (id) {
                case R.id.action_add:
                    startActivityForResult(LazyHouseIssueActivity.class, requestCodeadd);
                    break;
            }
            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the action_add item that onMenuItemClick responds to.
        getMenuInflater().inflate(R.menu.menu_my_lazy_house, menu);
        return true;
    }


    /**
     * 获取我的需求
     *
     * @param lastId
     */
    public void getMyRequireData(String lastId) {
        if (lastId.equals("0"))
            loadGeneration++;
        final int generation = loadGeneration;
        // Switches the container back to content first, so an earlier empty or error screen does
        // not stay over the new results.
        progressActivity.showContent();
        //获取该用户多有
        OkHttpUtils.post(UrlConstants.getMyRequireUrl())
                .tag(this)
                .params(JsonTags.lastId, lastId)
                .execute(new JsonCallback<LazyMyNeedList>(LazyMyNeedList.class) {
                    @Override
                    public void onResponse(boolean isFromCache, LazyMyNeedList lazyMyNeedList, Request request, @Nullable Response response) {
                        if (generation != loadGeneration)
                            return;
                        commonSwipeRefreshLayout.setRefreshing(false);
                        // A lastId of "0" is a first-page load, so old rows are dropped before the
                        // new page is appended. Any other id appends to what is already shown.
                        if (lastId.equals("0"))
                            lazyHouseListAdapter.clear();
                        lazyHouseListAdapter.appendToList(lazyMyNeedList.getData().getPageList());

                        // The server sends pageMore as a string; "0" marks the last page and locks
                        // the footer at TheEnd, so no more load-more requests are made.
                        if (lazyMyNeedList.getData().getPageMore().equals("0"))
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        else
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);

                        // Checked after appending, so the empty view appears only when even the
                        // first page came back with no rows.
                        if (lazyHouseListAdapter.isEmpty())
                            progressActivity.showEmpty();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration)
                            return;
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        // The retry button resumes whatever failed: after a failed first page it
                        // refetches it and shows the spinner, otherwise it asks for the next
                        // page.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lastId.equals("0")) {
                                    onRefresh();
                                    commonSwipeRefreshLayout.setRefreshing(true);
                                } else
                                    onLoadMore();
                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        getMyRequireData("0");
    }

    @Override
    public void onLoadMore() {
        // The next page is keyed on the id of the last row shown. For example, if the last row's
        // id is "57", the request sends lastId "57". The footer then shows Loading until the
        // response sets it to Idle or TheEnd.
        getMyRequireData(lazyHouseListAdapter.getList().get(lazyHouseListAdapter.getCount() - 1).getId());
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodeadd:
                // A cancelled add screen leaves the list as is; only RESULT_OK shows the spinner
                // and reloads from the first page.
                if (resultCode == Activity.RESULT_OK) {
                    commonSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
                break;
            default:
                break;
        }
    }

}
