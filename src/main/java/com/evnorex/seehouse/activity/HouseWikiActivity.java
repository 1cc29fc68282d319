/*
 * Shows a two-pane wiki with categories in the left list and articles for the selected category in
 * the right list, which loads more as it scrolls. getEsfBaike fetches the categories first, and
 * its response starts the first article request. Pull-to-refresh, a category click and an error
 * retry all reload page one through getEsfBaikeList("0"), which clears the right list. Load-more
 * passes the last shown article's newsid as the paging cursor. The request callbacks read
 * loadGeneration and choosePosition1, which they share with the activity, to discard replies that
 * arrive after the selection or the load has changed.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.HouseWikiListLeftAdapter;
import com.evnorex.seehouse.adapter.HouseWikiListRightAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.HouseWikiListEntity;
import com.evnorex.seehouse.entity.HouseWikiTypeEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseWikiActivity extends BaseListViewActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview2)
    AutoLoadListView listview2;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private HouseWikiTypeEntity houseWikiTypeEntity;
    private HouseWikiListLeftAdapter houseWikiListLeftAdapter;
    private HouseWikiListRightAdapter houseWikiListRightAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_wiki;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Index of the selected category in the left adapter; getEsfBaikeList reads it for the title
     * and cateid, and its callbacks compare against it.
     */
    private int choosePosition1 = 0;

    private void initView() {
        setHeaderTitle("百科");
        houseWikiListLeftAdapter = new HouseWikiListLeftAdapter(this);
        houseWikiListLeftAdapter.selectIndex = choosePosition1;
        listview1.setAdapter(houseWikiListLeftAdapter);
        listview1.setOnItemClickListener(this);
        // When categories are already held they are shown at once with the remembered selection;
        // otherwise the left list is filled from getEsfBaike's response.
        if(null!=houseWikiTypeEntity){
            houseWikiListLeftAdapter.appendToList(houseWikiTypeEntity.getData());
            listview1.setSelection(choosePosition1);
        }
        houseWikiListRightAdapter = new HouseWikiListRightAdapter(this);
        listview2.setAdapter(houseWikiListRightAdapter);
        listview2.setOnItemClickListener(this);
        //初始化SwipeRefreshLayout
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh calls onRefresh, which reloads the first page of the selected category.
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        //开启自动刷新
        commonSwipeRefreshLayout.autoRefresh();
        // Scrolling to the end calls onLoadMore, which requests the page after the last shown
        // article.
        listview2.setOnLoadMoreListener(this);
        listview2.setOnItemClickListener(this);
        // Categories must arrive first, because getEsfBaikeList does nothing while the left
        // adapter is empty.
        getEsfBaike();
    }

    /**
     * 获取百科分类
     *
     */
    public void getEsfBaike() {
        PostRequest postRequest = OkHttpUtils.post(UrlConstants.getEsfBaike()).tag(this);
        postRequest.execute(new JsonCallback<HouseWikiTypeEntity>(HouseWikiTypeEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseWikiTypeEntity houseWikiTypeEntity, Request request, @Nullable Response response) {
                // Appends the response's categories to the left list. If any exist, the first page
                // is loaded for the category at choosePosition1, which is 0 at start.
                houseWikiListLeftAdapter.appendToList(houseWikiTypeEntity.getData());
                if (!houseWikiListLeftAdapter.isEmpty()) {
                    getEsfBaikeList("0");
                } else {
                    // With no categories there is nothing to load, so the spinner stops and the
                    // empty view shows.
                    commonSwipeRefreshLayout.setRefreshing(false);
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                commonSwipeRefreshLayout.setRefreshing(false);
                // Retry repeats the category request; nothing was appended on failure, so the list
                // does not double up.
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getEsfBaike();
                    }
                });
            }
        });
    }

    /**
     * A lastId of "0" requests the first page; any other value is the newsid of the last article
     * already shown. The method does nothing while no categories are loaded.
     */
    public void getEsfBaikeList(final String lastId) {
        if (!houseWikiListLeftAdapter.isEmpty()) {
            if (lastId.equals("0")) {
                // Only first-page loads advance the generation, so a load-more reply keeps the
                // current value and is accepted. For example, at generation 3 a category tap
                // raises it to 4, and a page reply tagged 3 that arrives later is dropped.
                loadGeneration++;
            }
            final int generation = loadGeneration;
            // Captured so that a reply for a category that is no longer selected is ignored.
            final int requestPosition = choosePosition1;
            setHeaderTitle(houseWikiListLeftAdapter.getItem(choosePosition1).getCatename());
            // Sends the paging cursor and the id of the selected category.
            PostRequest postRequest = OkHttpUtils.post(UrlConstants.getEsfBaikeList()).tag(this).params(JsonTags.lastid, lastId).params(
                    JsonTags.cateid, houseWikiListLeftAdapter.getItem(choosePosition1).getCateid());
            postRequest.execute(new JsonCallback<HouseWikiListEntity>(HouseWikiListEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, HouseWikiListEntity houseWikiListEntity, Request request, @Nullable Response response) {
                    // A newer first-page request has been issued since this one, so this reply is
                    // stale.
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (requestPosition != choosePosition1) {
                        return;
                    }
                    commonSwipeRefreshLayout.setRefreshing(false);
                    progressActivity.showContent();
                    if (lastId.equals("0")) {
                        // A first page replaces the list; later pages append to it.
                        houseWikiListRightAdapter.clear();
                    }
                    houseWikiListRightAdapter.appendToList(houseWikiListEntity.getData().getPageList());
                    // pageMore of 0 marks the last page, so the footer shows the end state;
                    // otherwise it stays idle and allows the next load.
                    if (houseWikiListEntity.getData().getPageMore() == 0) {
                        listview2.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview2.setState(LoadingFooter.State.Idle);
                    }

                    // Checked after appending, so this only triggers when the category has no
                    // articles at all.
                    if(houseWikiListRightAdapter.isEmpty()){
                        progressActivity.showEmpty();
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (requestPosition != choosePosition1) {
                        return;
                    }
                    commonSwipeRefreshLayout.setRefreshing(false);
                    // Back to idle so load-more can be triggered again after the error.
                    listview2.setState(LoadingFooter.State.Idle);
                    progressActivity.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry repeats the request that failed: the first page or the next
                            // page.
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
    }

    @Override
    public void onRefresh() {
        getEsfBaikeList("0");
        // The spinner is shown here as well, since a category click or retry reaches this without
        // a pull gesture.
        commonSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Uses the last item's newsid as the cursor. This needs at least one item, because an
        // empty list gives index -1.
        getEsfBaikeList(houseWikiListRightAdapter.getList().get(houseWikiListRightAdapter.getCount() - 1).getNewsid());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both lists, told apart by the id of the list that was clicked.
        switch (parent.getId()) {
            case R.id.listview1:
                // Moves the highlight, empties the article list and hides its footer until the new
                // category's first page arrives.
                HouseWikiListLeftAdapter.selectIndex = position;
                choosePosition1 = position;
                houseWikiListLeftAdapter.notifyDataSetChanged();
                houseWikiListRightAdapter.clear();
                getEsfBaikeList("0");
                commonSwipeRefreshLayout.setRefreshing(true);
                listview2.setState(LoadingFooter.State.Hide);
                MobclickAgent.onEvent(this, "secondaryHouse_encyclopediaEvent");
                break;
            case R.id.listview2:
                Bundle bundle = new Bundle();
                // Opens the article's url in WebViewActivity, passing it under the JsonTags.url
                // key.
                bundle.putString(JsonTags.url, houseWikiListRightAdapter.getItem(position).getUrl());
                startActivity(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
