/*
 * Shows a paged list of hot houses from the hot-house URL in a swipe-to-refresh list that loads
 * more rows at the bottom. A refresh passes lastId "0". A load-more passes the house_id of the
 * last loaded row as the cursor. Both paths share loadGeneration, so a reply from a superseded
 * request is ignored. Tapping a row opens the detail screen for that row's house id.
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

public class HouseHotListActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener {

    /**
     * Holds every row loaded since the last refresh. onLoadMore takes its last row as the next
     * cursor, and onItemClick reads rows by position.
     */
    private MainRelatedAdapter mainRelatedAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_advanced_screen_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle("最火楼盘");

        mainRelatedAdapter = new MainRelatedAdapter(this);
        commonSwipeRefreshListView.setAdapter(mainRelatedAdapter);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    public void getHouseListData(final String lastId){
        // Only a first-page request bumps the generation. A load-more still in flight when a
        // refresh begins is therefore dropped, while successive load-more calls share the current
        // generation.
        if(lastId.equals("0")){
            loadGeneration++;
        }
        // Captured per request so the callbacks can compare it with the field when they run. For
        // example, a refresh takes generation 3 and a second refresh raises it to 4, so the first
        // reply, still holding 3, returns early.
        final int generation = loadGeneration;
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getHotHouseUrl())
                .tag(this)
                .params(JsonTags.lastId,lastId)
                .execute(new JsonCallback<HouseListEntity>(HouseListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, HouseListEntity houseListEntity, Request request, @Nullable Response response) {
                        if(generation != loadGeneration){
                            return;
                        }
                        // The adapter is cleared when the first page arrives, not when the request
                        // starts, so the old rows stay on screen during a refresh.
                        if(lastId.equals("0")){
                            mainRelatedAdapter.clear();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        mainRelatedAdapter.appendToList(houseListEntity.getData().getPageList());
                        // A pageMore of 0 puts the footer in TheEnd. Any other value sets Idle,
                        // ready for another load-more.
                        commonSwipeRefreshListView.setState(houseListEntity.getData().getPageMore() == 0 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                        // The empty view appears only if the adapter still has no rows after
                        // appending, which means a first page whose list was empty.
                        if(mainRelatedAdapter.isEmpty()){
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if(generation != loadGeneration){
                            return;
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        // The footer returns to Idle rather than TheEnd, so loading more can be
                        // attempted again.
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats the kind of request that failed. A failed first
                                // page reruns onRefresh and shows the spinner. A failed later page
                                // reruns onLoadMore, which recomputes the cursor from the current
                                // last row.
                                if (lastId.equals("0")) {
                                    onRefresh();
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
        getHouseListData("0");
        // Scrolls back to the top as the first page is requested.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        getHouseListData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle=new Bundle();
        // The row's house id is put in the bundle under JsonTags.houseId, which goes with the
        // start of NewHouseDetailActivity.
        bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
        startActivity(NewHouseDetailActivity.class,bundle);
    }

}
