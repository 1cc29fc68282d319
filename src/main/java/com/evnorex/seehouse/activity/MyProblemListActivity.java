/*
 * Shows the user's own questions in a pull-to-refresh list that loads further pages when scrolled
 * to the end. initView wires the adapter and listeners and starts an automatic refresh. onRefresh
 * and onLoadMore both go through getMyQuestion, which posts a paging cursor and either replaces or
 * extends the adapter contents. The adapter is the state every callback shares: onLoadMore reads
 * its last item's askid as the cursor, the error retry reads its emptiness to choose between a
 * full reload and another page, and item clicks index into it directly.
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
import com.evnorex.seehouse.adapter.MyProblemListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.MyProblemListEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyProblemListActivity extends BaseListViewActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;


    /**
     * Holds every loaded question in server order; list positions map straight onto it, and its
     * last entry supplies the cursor for the next page.
     */
    private MyProblemListAdapter myProblemListAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_problem_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("我的问题");
        myProblemListAdapter = new MyProblemListAdapter(this);

        commonSwipeRefreshListView.setAdapter(myProblemListAdapter);

        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh listener is registered before autoRefresh, so the first load has this
        // activity as its handler.
        commonSwipeRefreshLayout.autoRefresh();

        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);


    }

    /**
     * lastId "0" requests the first page; any other value is the askid of the last loaded item.
     * showContent runs first so that an earlier error or empty view is replaced while the request
     * is pending.
     */
    public void getMyQuestion(final String lastId) {
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getMyQuestion())//
                .tag(this)//
                .params(JsonTags.lastid, lastId)//
                .execute(new JsonCallback<MyProblemListEntity>(MyProblemListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MyProblemListEntity myProblemListEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }

                        // A "0" cursor marks a fresh load, so old rows are dropped before
                        // appending; later pages are added after the rows already shown.
                        if (lastId.equals("0")) {
                            myProblemListAdapter.clear();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        myProblemListAdapter.appendToList(myProblemListEntity.getData().getPageList());
                        // pageMore 0 means the server has nothing further, so the footer is set to
                        // TheEnd; any other value leaves it Idle so reaching the bottom calls
                        // onLoadMore again.
                        if (myProblemListEntity.getData().getPageMore() == 0) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        // The empty view and the server's tips are shown only when no rows are
                        // loaded at all, for example when the first page comes back with an empty
                        // list.
                        if (myProblemListAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                            TipsUtil.show(MyProblemListActivity.this, myProblemListEntity.getTips());
                        }
                    }


                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Both loaders are reset so that the user can pull or scroll to try again.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry repeats what failed: a failed first page reloads from
                                // the start and shows the spinner, otherwise it requests the next
                                // page after the last row.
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
        getMyQuestion("0");
        // The spinner is forced on because this method is also called directly from the error
        // retry, not only by a pull gesture.
        commonSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void onLoadMore() {
        // With three questions loaded, getCount() is 3 and the askid at index 2 is sent as lastid.
        getMyQuestion(myProblemListAdapter.getList().get(myProblemListAdapter.getCount() - 1).getAskid());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // position indexes the adapter list directly, so the list is assumed to have no header
        // rows before the data.
        MyProblemListEntity.DataEntity.PageListEntity info = myProblemListAdapter.getList().get(position);

        // Only questions whose isanswer is "Y" open the answer screen, which receives the askid
        // under the questionid key; taps on other rows do nothing here.
        if (info.getIsanswer().equals("Y")) {
            Bundle bundle = new Bundle();
            bundle.putString(JsonTags.questionid, info.getAskid());
            startActivity(AnswerCenterInfoActivity.class, bundle);
        }
    }
}
