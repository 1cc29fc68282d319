/*
 * Shows a paged, pull-to-refresh list fetched from a POST endpoint. Each request is keyed by the
 * id of the last loaded item, and "0" asks for the first page. A refresh fetches a config string
 * into the disk cache and restarts the list from "0"; load-more asks for the page after the last
 * item. loadGeneration ties each response to the refresh it belongs to, so callbacks from
 * superseded loads change nothing. Errors show an error view whose click retries the failed
 * request, and two text views open further screens after a login check.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.LazyHouseListAdapter;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.LazyMyNeedList;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 懒人找房列表页
 */

public class LazyHouseListActivity extends BaseListViewActivity {
    /**
     * Holds the loaded items. Its last element's id is the paging key for load-more and for
     * retries.
     */
    private LazyHouseListAdapter lazyHouseListAdapter;
    /**
     * Disk cache for the config string. It stays null if its constructor throws in initView.
     */
    private DiskLruCacheHelper diskLruCacheHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_my_demand)
    TextView tvMyDemand;
    @BindView(R.id.tv_my_issue)
    TextView tvMyIssue;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lazy_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("懒人找房");
        initView();
    }

    /**
     * Routes refresh, load-more and item-click callbacks to this activity, and attaches an adapter
     * that starts empty.
     */
    private void initView() {
        try {
            // If this throws, the stack trace is printed and setup carries on without a cache.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        lazyHouseListAdapter = new LazyHouseListAdapter(this, 1);
        commonSwipeRefreshListView.setAdapter(lazyHouseListAdapter);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    /**
     * The generation is captured when the request starts, and both callbacks compare it against
     * the current value before touching the UI.
     */
    public void getFreeFindIndexData(final String lastId) {
        // Only first-page requests advance the generation, so they invalidate everything still in
        // flight, while load-more requests share the current value. Example: a refresh runs at
        // generation 1, then another refresh moves it to 2; the late response that captured 1
        // compares 1 != 2 and is dropped.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Clears any error or empty view left by an earlier result before the new request goes
        // out.
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getFreeFindIndexUrl())
                .tag(this).params(JsonTags.lastId, lastId)
                .execute(new JsonCallback<LazyMyNeedList>(LazyMyNeedList.class) {
                    @Override
                    public void onResponse(boolean isFromCache, LazyMyNeedList lazyMyNeedList, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        // A first page replaces the list; later pages are appended to it.
                        if (lastId.equals("0")) {
                            lazyHouseListAdapter.clear();
                        }
                        lazyHouseListAdapter.appendToList(lazyMyNeedList.getData().getPageList());
                        // A pageMore of "0" marks the last page, so the footer shows the end. Any
                        // other value leaves the footer idle, ready for the next load.
                        if (lazyMyNeedList.getData().getPageMore().equals("0")) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        // The empty view appears only when nothing is loaded after appending, for
                        // example a first page with no items.
                        if (lazyHouseListAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Stops the spinner and resets the footer so that a later refresh or
                        // load-more can start.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats what failed: a failed first page restarts from
                                // "0" with a loading view, otherwise it requests the page after
                                // the last loaded item's id.
                                if (lastId.equals("0")) {
                                    progressActivity.showLoading();
                                    getFreeFindIndexData("0");
                                } else {
                                    // Uses the id of the last item currently in the adapter, which
                                    // may differ from the lastId that failed if the list changed
                                    // in between.
                                    getFreeFindIndexData(lazyHouseListAdapter.getList().get(lazyHouseListAdapter.getCount() - 1).getId());
                                }

                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The config request and the first-page request are independent, and neither waits for the
        // other.
        getRequireConfigData();
        getFreeFindIndexData("0");
    }

    @Override
    public void onLoadMore() {
        // Builds the next-page key from the last loaded item, so this needs at least one item in
        // the adapter.
        getFreeFindIndexData(lazyHouseListAdapter.getList().get(lazyHouseListAdapter.getCount() - 1).getId());
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    /**
     * 请求懒人找房配置文件
     */
    private int requestMax = 0;

    /**
     * Posts for the config and caches the raw response string under lazyHouseConfig. On error,
     * requestMax counts failures: the first failure raises it to 1 and retries, the second raises
     * it to 2 and stops. Nothing shown resets it, so failures in later refreshes are not retried.
     */
    private void getRequireConfigData() {
        OkHttpUtils.post(UrlConstants.getRequireConfigUrl())
                .tag(this).execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                // diskLruCacheHelper stays null if its construction threw an IOException in
                // initView, in which case the config is not cached.
                if (diskLruCacheHelper != null) {
                    diskLruCacheHelper.put(DiskLruCacheTags.lazyHouseConfig, s);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                requestMax++;
                if (requestMax < 2) {
                    getRequireConfigData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both text views check login first, and the target screen opens only from the login
        // callback.
        switch (v.getId()) {
            case R.id.tv_my_demand:
                LoginUtil.checkLogin(this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLogin() {
                        startActivity(MyLazyHouseListActivity.class);
                    }
                });
                break;
            case R.id.tv_my_issue:
                LoginUtil.checkLogin(this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLogin() {
                        startActivity(LazyHouseIssueActivity.class);
                    }
                });
                break;
        }
    }
}
