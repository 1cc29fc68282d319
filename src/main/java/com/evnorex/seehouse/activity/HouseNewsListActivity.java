/*
 * Shows a paged list of news for one house, fetched by house id through a pull-to-refresh layout
 * and a list that asks for more rows when scrolled. onRefresh requests the first page with a last
 * id of "0", and onLoadMore requests the page after the id of the last loaded row. Both go through
 * getRedPacketListData, whose callback appends rows, sets the list footer to end or idle, and
 * switches the progress view to empty or error. A generation counter, shared by the requests and
 * their callbacks, makes any response sent before the latest refresh be ignored.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.HouseNewsListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.HouseNewsListEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 楼盘动态列表
 */
public class HouseNewsListActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener{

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

    /**
     * Read once from the intent extras and sent with every page request.
     */
    private String houseId;

    private HouseNewsListAdapter adapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("楼盘动态");
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with the houseId extra set.
        houseId = getIntent().getExtras().getString(JsonTags.houseId);
        adapter = new HouseNewsListAdapter(this);
        commonSwipeRefreshListView.setAdapter(adapter);

        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The activity is both the refresh listener and the load-more listener, and both paths end
        // in getRedPacketListData.
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
    }

    public void getRedPacketListData(final String lastId) {
        // Only first-page requests advance the generation, and load-more requests reuse the
        // current one. For example, a load-more sent at generation 3 is dropped once a refresh
        // moves the counter to 4, but its result is kept if no refresh happened in between.
        if (lastId.equals("0")){
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Clears any empty or error view left by an earlier request before the new one is sent.
        progressActivity.showContent();
        HttpParams params = new HttpParams();
        params.put(JsonTags.houseId,houseId);
        params.put(JsonTags.lastId,lastId);
        OkHttpUtils.post(UrlConstants.getFangNewsUrl()).tag(this)
                .params(params)
                .execute(new JsonCallback<HouseNewsListEntity>(HouseNewsListEntity.class){

                    @Override
                    public void onResponse(boolean isFromCache, HouseNewsListEntity houseNewsListEntity, Request request, @Nullable Response response) {
                        // Stale replies are dropped before they can clear the list or stop the
                        // spinner of a newer refresh.
                        if (generation != loadGeneration){
                            return;
                        }
                        // Old rows are cleared only when the first page arrives, so they stay
                        // visible while the refresh is running.
                        if (lastId.equals("0")){
                            adapter.clear();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        adapter.appendToList(houseNewsListEntity.getData().getPageList());

                        // A pageMore of 0 sets the footer to TheEnd; any other value puts it back
                        // to Idle for the next load.
                        if (houseNewsListEntity.getData().getPageMore() == 0){
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        }else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }

                        // This is checked after appending, so a first page that comes back with no
                        // rows always shows the empty view, because the list was just cleared.
                        if (adapter.isEmpty()){
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration){
                            return;
                        }
                        // The footer goes back to Idle rather than TheEnd, so a later load-more is
                        // still possible after an error.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats whichever request failed: a failed first-page
                                // request is redone as a refresh, otherwise it requests the page
                                // after the last item.
                                if (lastId.equals("0")){
                                    onRefresh();
                                    // setRefreshing(true) only shows the spinner; the request
                                    // itself is sent by onRefresh on the line above.
                                    commonSwipeRefreshLayout.setRefreshing(true);
                                }else {
                                    onLoadMore();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        getRedPacketListData("0");
        // Scrolls back to the top as soon as the refresh is sent, before the new rows arrive.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // The cursor is the newsid of the last row in the adapter, so the adapter must hold at
        // least one row when this runs.
        getRedPacketListData(adapter.getList().get(adapter.getCount()-1).getNewsid());
    }
}
