/*
 * Shows a paged list of push messages fetched from the server. A refresh requests the page for
 * lastId "0" and replaces the list, and a load-more from the list requests the page after the last
 * shown message's id and appends it. Each request captures loadGeneration, and its callback does
 * nothing once a newer first-page request has started, so a stale page never mixes into a
 * refreshed list. The footer is set to Hide, Loading, Idle or TheEnd, and the progress view
 * switches between content, empty and error according to these results.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MessageListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.PushMessageEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PushMessageListActivity extends BaseListViewActivity {
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private MessageListAdapter adapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle(getString(R.string.message_center));
        // The footer starts hidden, so nothing shows at the bottom before the first page arrives.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Hide);
        adapter = new MessageListAdapter(this);
        commonSwipeRefreshListView.setAdapter(adapter);
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        // Called last, once the adapter and both listeners are set.
        commonSwipeRefreshLayout.autoRefresh();
    }

    public void initData(final String lastId) {
        // Example: a refresh sets generation 1, and a load-more is then issued with generation 1.
        // Another refresh sets generation 2, so when the load-more response arrives it sees 1 ≠ 2
        // and returns without touching the list. Load-more calls reuse the current generation, so
        // a refresh makes them stale, but they do not make each other stale.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        OkHttpUtils.post(UrlConstants.getMsgList())
                .tag(this)
                .params(JsonTags.lastId, lastId)
                .execute(new JsonCallback<PushMessageEntity>(PushMessageEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, PushMessageEntity pushMessageEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        // Only a first-page response clears the adapter, and it does so just
                        // before appending, so the old list stays visible while the refresh is in
                        // flight.
                        if (lastId.equals("0")) {
                            adapter.clear();
                        }
                        adapter.appendToList(pushMessageEntity.getData().getPageList());
                        // pageMore "0" marks the last page and sets the footer to TheEnd; any
                        // other value leaves it Idle.
                        if (pushMessageEntity.getData().getPageMore().equals("0")) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        if (adapter.isEmpty()) {
                            progressActivity.showEmpty();
                        } else {
                            progressActivity.showContent();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        // The retry repeats the kind of request that failed. A first page goes
                        // through onRefresh, which starts a new generation, while a later page
                        // re-reads the last id through onLoadMore.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lastId.equals("0")) {
                                    commonSwipeRefreshLayout.setRefreshing(true);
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
        initData("0");
    }

    @Override
    public void onLoadMore() {
        // The next page is keyed by the id of the last item in the adapter, so this needs at least
        // one item. The footer shows Loading until a callback sets it to TheEnd or Idle.
        initData(adapter.getList().get(adapter.getCount() - 1).getId());
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }
}
