/*
 * Lists questions page by page, with pull-to-refresh and load-more, and can filter them by a
 * keyword from the launching intent. A refresh sends lastid "0". Load-more sends the question id
 * of the adapter's last row, so each page continues from the previous one. Both go through
 * getAskList, whose callbacks clear the adapter for a first page, append rows, set the footer from
 * the page-more flag, and switch progressActivity to empty or error. Callbacks whose captured
 * generation no longer matches loadGeneration return without touching the UI.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.AnswerCenterListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.AnswerCenterListEntity;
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

/**
 * 问答列表
 */
public class AnswerCenterListActivity extends BaseListViewActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;
    /**
     * Holds every row loaded so far. onLoadMore and onItemClick read questions back from its list.
     */
    private AnswerCenterListAdapter answerCenterListAdapter;
    /**
     * Stays null when the intent has no keyword extra. It is still passed as the keyword parameter
     * of every request.
     */
    private String keyWord;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_center_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Extras may be missing, so the keyword is read only when both the bundle and the key are
        // present.
        if (bundle != null && bundle.containsKey(JsonTags.keyword)) {
            keyWord = bundle.getString(JsonTags.keyword);
        }
        // Raises tvSuggest to the top of its parent's z-order, so it draws above the list.
        tvSuggest.bringToFront();
        setHeaderTitle("问答列表");
        answerCenterListAdapter = new AnswerCenterListAdapter(this);
        commonSwipeRefreshListView.setAdapter(answerCenterListAdapter);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);

    }

    private void getAskList(final String lastId) {
        // Only a first-page request advances the generation. For example, a load-more sent at
        // generation 3 is ignored when it returns after a new refresh has moved the generation to
        // 4.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        // Captured at send time, so both callbacks compare against the generation that was current
        // when this request was made.
        final int generation = loadGeneration;
        // Replaces any earlier empty or error state with the content view before the request goes
        // out.
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getAskList()).tag(this)
                .params(JsonTags.lastid, lastId)
                .params(JsonTags.keyword, keyWord)
                .execute(new JsonCallback<AnswerCenterListEntity>(AnswerCenterListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, AnswerCenterListEntity answerCenterListEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // The clear happens when the first page arrives, not when the refresh
                        // starts, so the old rows stay visible until the new ones replace them.
                        if (lastId.equals("0")) {
                            answerCenterListAdapter.clear();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        AnswerCenterListEntity.DataEntity dataEntity = answerCenterListEntity.getData();
                        // A page-more value of 0 marks the last page and sets the footer to
                        // TheEnd. Any other value returns the footer to Idle so more pages can
                        // load.
                        if (dataEntity.getPageMore() == 0) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        answerCenterListAdapter.appendToList(dataEntity.getPageList());
                        // Checked after appending, so the empty view appears only when no rows are
                        // held at all, for example when a first page returns zero rows.
                        if (answerCenterListAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Stops the refresh spinner and returns the footer to Idle, so a later
                        // load-more can still fire.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats whatever failed: a full refresh if the first
                                // page failed, otherwise the next page.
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
        // Lastid "0" marks a first page: it advances loadGeneration and makes the response clear
        // the adapter.
        getAskList("0");
        commonSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // The last held row's question id becomes lastid. For example, with 20 rows the id at
        // index 19 is sent.
        getAskList(answerCenterListAdapter.getList().get(answerCenterListAdapter.getCount() - 1).getQuestionid());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base class's handler runs first. Then the tapped row's question id is passed to the
        // detail screen.
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // Position indexes the adapter list directly, so the list view must have no header rows
        // that would shift positions.
        bundle.putString(JsonTags.questionid, answerCenterListAdapter.getList().get(position).getQuestionid());
        startActivity(AnswerCenterInfoActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_suggest is handled here, and it opens the submit-question screen. Any other id
        // does nothing beyond super.onClick.
        switch (v.getId()) {
            case R.id.tv_suggest:
                startActivity(SubmitQuestionsActivity.class);
                break;
        }
    }
}
