/*
 * Shows a paged list of houses fetched from the red packet list URL, with pull-to-refresh and
 * load-more. onCreate attaches the adapter and the refresh, load-more and item-click listeners,
 * then starts an automatic refresh. onRefresh asks for the first page with lastId "0". onLoadMore
 * passes the house id of the last row as lastId. loadGeneration ties each response to the latest
 * first-page request, so results from requests that a later refresh superseded are ignored.
 * Tapping a row opens a detail screen with that row's house id.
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
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述：   百瑞红包列表
 */
public class HouseRedPacketListActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener {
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
     * Holds the rows shown by the list; refresh clears it and load-more appends to it.
     */
    private MainRelatedAdapter mainRelatedAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_red_packet_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("百瑞红包");

        mainRelatedAdapter = new MainRelatedAdapter(this);
        commonSwipeRefreshListView.setAdapter(mainRelatedAdapter);

        //下拉刷新
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // This activity receives onRefresh from the layout.
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();

		/*上滑加载(1)添加上拉监听器*/
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    /**
     * 获取百瑞红包列表
     */
    private void getRedPacketListData(final String lastId){
        // "0" marks a first-page request; only those start a new generation, so load-more requests
        // share the generation of the refresh they follow.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        // Captured per request: if a refresh sets 3 and a load-more then also captures 3, a second
        // refresh sets 4, and both earlier responses are then dropped.
        final int generation = loadGeneration;
        // Leaves any earlier empty or error state before the request is sent.
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getRedPacketListUrl()).tag(this)
                .params(JsonTags.lastId,lastId)
                .execute(new JsonCallback<HouseListEntity>(HouseListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, HouseListEntity houseListEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Clearing happens when the first page arrives rather than when it is
                        // requested, so the old rows stay visible until they are replaced.
                        if (lastId.equals("0")) {
                            mainRelatedAdapter.clear();
                        }
                        //刷新结束
                        commonSwipeRefreshLayout.setRefreshing(false);

                        mainRelatedAdapter.appendToList(houseListEntity.getData().getPageList());

                        // A pageMore of 0 puts the footer in its end state; any other value
                        // returns it to idle so another page can be loaded.
                        if (houseListEntity.getData().getPageMore() == 0) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        // The empty view is shown only when the whole list is empty after
                        // appending, not when just the latest page was empty.
                        if (mainRelatedAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Stops the refresh spinner and resets the footer so a later load-more is
                        // not blocked by a loading state.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After a failed first page the retry starts over from it;
                                // otherwise it fetches the next page again from the last row.
                                if (lastId.equals("0")) {
                                    onRefresh();
                                    // onRefresh does not show the spinner itself, so it is turned
                                    // on here for a retry of the first page.
                                    commonSwipeRefreshLayout.setRefreshing(true);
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
        getRedPacketListData("0");
        // Jumps back to the top of the list as the first page is requested.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // Needs at least one row: the house id of the last row is the paging key, and with an
        // empty adapter the index would be -1.
        getRedPacketListData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base handling runs first; the tapped row's house id is then passed to the detail
        // screen in the bundle.
        super.onItemClick(parent, view, position, id);
        Bundle bundle=new Bundle();
        bundle.putString(JsonTags.houseId,mainRelatedAdapter.getList().get(position).getHouse_id());
        startActivity(NewHouseDetailActivity.class,bundle);
    }
}
