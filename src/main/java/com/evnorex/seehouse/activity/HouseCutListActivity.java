/*
 * Lists price-reduced properties in a pull-to-refresh list with paging, reusing the advanced
 * search result layout. The only request parameter is the lastId cursor: "0" on refresh, or the
 * house id of the last row when more is loaded. getCutPricehouseeData posts it, and its callback,
 * guarded by the shared loadGeneration counter, replaces or extends the adapter's rows, sets the
 * list footer and stops the refresh spinner.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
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
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseCutListActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener {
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

    private MainRelatedAdapter mainRelatedAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        // Shares its layout with HouseAdvancedScreenListActivity, which is why the view ids bound
        // here match that screen.
        return R.layout.activity_house_advanced_screen_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("降价楼盘");
        mainRelatedAdapter = new MainRelatedAdapter(this);
        commonSwipeRefreshListView.setAdapter(mainRelatedAdapter);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    //获取降价楼盘信息
    public void getCutPricehouseeData(final String lastId) {
        // A first-page request advances loadGeneration; a load-more keeps it, so a load-more still
        // in flight when a refresh starts is ignored when it returns.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        progressActivity.showContent();

        PostRequest post = OkHttpUtils.post(UrlConstants.getCutPricehouseeUrl()).tag(this)
                .params(JsonTags.lastId, lastId);
        // Unlike the advanced search screen, this uses JsonCallback without an activity argument.
        post.execute(new JsonCallback<HouseListEntity>(HouseListEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseListEntity houseListEntity, Request request, @Nullable Response response) {
                // Example: the request captured generation 3, but a refresh since then made it 4,
                // so this response is discarded.
                if (generation != loadGeneration) {
                    return;
                }
                if (lastId.equals("0")) {
                    mainRelatedAdapter.clear();
                }
                mainRelatedAdapter.appendToList(houseListEntity.getData().getPageList());
                // A pageMore of 0 marks the last page with TheEnd; otherwise the footer returns to
                // Idle so scrolling can load more.
                commonSwipeRefreshListView.setState(houseListEntity.getData().getPageMore() == 0 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                // Only an empty first page can leave the adapter empty here, since load-more
                // always starts from existing rows.
                if (mainRelatedAdapter.isEmpty()) {
                    progressActivity.showEmpty();
                }
                commonSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (generation != loadGeneration) {
                    return;
                }
                commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry refreshes when the first page failed, otherwise it fetches the
                        // page after the last loaded row.
                        if (lastId.equals("0")) {
                            onRefresh();
                            commonSwipeRefreshLayout.setRefreshing(true);
                        } else {
                            onLoadMore();
                        }
                    }
                });
                // The spinner is stopped after the error screen is set up, just as the success
                // path stops it last.
                commonSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike the search screen, a refresh leaves the footer state as it is; the response sets
        // it again.
        getCutPricehouseeData("0");
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // Uses the last row's house id as the cursor, so it expects at least one loaded row.
        getCutPricehouseeData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // Only the house id is passed to the detail screen here, with no size ids.
        bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
        startActivity(NewHouseDetailActivity.class, bundle);
    }
}
