/*
 * Shows a paged list of collected houses with pull-to-refresh, load-more, long-press delete and a
 * tap that opens the detail screen. getHouseListData serves both paging paths: lastId "0" asks for
 * the first page and clears the adapter on reply, while any other id asks for the page after that
 * house and appends. Replies are filtered by loadGeneration, so only the newest first-page request
 * and the load-mores issued after it update the list. A delete posts to the collect endpoint and
 * removes the row on success, and returning from the detail screen reloads from the first page.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.HouseListEntity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyCollectListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener, AdapterView.OnItemClickListener {


    @BindView(R.id.list_view_my_collect)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.swipe_refresh_layout__my_collect)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @BindView(R.id.progressActivity_my_collect)
    ProgressActivity progressActivity;

    private MainRelatedAdapter mainRelatedAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    /**
     * Built by initMyDialog at the end of initView; the long-click listener uses it only later,
     * when a row is pressed.
     */
    protected MyDialog myDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("我的收藏");

        autoSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        autoSwipeRefreshLayout.autoRefresh();

        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        mainRelatedAdapter = new MainRelatedAdapter(this);
        commonSwipeRefreshListView.setAdapter(mainRelatedAdapter);
        commonSwipeRefreshListView.setOnItemClickListener(this);
        // The footer stays hidden until the first reply sets it to TheEnd or Idle.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Hide);

        commonSwipeRefreshListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                myDialog.dialogshow(MyCollectListActivity.this, null, "您确定要删除该收藏吗？", true, false, new MyDialog.DialogOnClick() {
                    @Override
                    public void onClick(View v, int flag) {
                        myDialog.hideDialog();
                        // Flag 1 is the only choice that deletes; any other flag just closes the
                        // dialog.
                        if (flag == 1) {
                            collect(position);
                        }
                    }
                });
                // Returning true consumes the long press, so the same touch does not also fire
                // onItemClick and open the detail screen.
                return true;
            }
        });
        initMyDialog();

    }

    @Override
    protected void initMyDialog() {
        myDialog = new MyDialog(this);
        myDialog.bgDrawable = Constants.getBgDrawable();
        myDialog.dialogStyle = R.style.dialog_common;
        myDialog.waitDialog_layout = R.layout.diloag_loading;
    }

    private void collect(final int position) {
        HttpParams httpParams = new HttpParams();
        // position was captured at long-press time and is used both for the id sent here and for
        // the row removed on success.
        httpParams.put(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
        httpParams.put(JsonTags.type, "2");
        OkHttpUtils.post(UrlConstants.getCollectUrl()).tag(this).params(httpParams).execute(new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                if (baseEntity.getSuccess()) {
                    TipsUtil.show(MyCollectListActivity.this, "删除成功");
                    mainRelatedAdapter.removeItem(position);
                } else {
                    TipsUtil.show(MyCollectListActivity.this, baseEntity.getTips());
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(MyCollectListActivity.this, e.toString());
            }
        });
    }

    @Override
    public void onRefresh() {
        getHouseListData("0");
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {

        // The cursor is the house id of the last loaded row, so this needs a non-empty adapter;
        // e.g. with 20 rows it sends the id at index 19.
        getHouseListData(mainRelatedAdapter.getList().get(mainRelatedAdapter.getCount() - 1).getHouse_id());
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    public void getHouseListData(final String lastId) {
        // Only first-page requests start a new generation; a load-more keeps the current one, so
        // it is still accepted after the refresh it follows.
        if (lastId.equals("0"))
            loadGeneration++;
        final int generation = loadGeneration;
        // Clears any empty or error view left by an earlier reply before the new request runs.
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getMyCollectUrl()).tag(this).params(JsonTags.lastId, lastId).execute(new JsonCallback<HouseListEntity>(HouseListEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseListEntity houseListEntity, Request request, @Nullable Response response) {
                // Example: refresh A takes generation 1 and refresh B takes 2; when A answers, 1
                // != 2 and its reply is ignored, so a slow old page cannot overwrite the new one.
                if (generation != loadGeneration)
                    return;
                autoSwipeRefreshLayout.setRefreshing(false);
                // Clearing waits for the reply, so the old rows stay visible while the first page
                // loads.
                if (lastId.equals("0"))
                    mainRelatedAdapter.clear();
                HouseListEntity.DataEntity dataEntity = houseListEntity.getData();
                mainRelatedAdapter.appendToList(dataEntity.getPageList());
                // pageMore 0 puts the footer in TheEnd; any other value returns it to Idle for the
                // next load-more.
                if (dataEntity.getPageMore() == 0)
                    commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                else
                    commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                // Checked after appending, so an empty first page shows the empty view, while an
                // empty later page leaves the existing rows alone.
                if (mainRelatedAdapter.isEmpty()) {
                    progressActivity.showEmpty();
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (generation != loadGeneration)
                    return;
                autoSwipeRefreshLayout.setRefreshing(false);
                commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On retry, a failed first page or an empty list reloads from the first
                        // page; otherwise the failed next page is requested again.
                        if (lastId.equals("0") || mainRelatedAdapter.isEmpty()) {
                            onRefresh();
                            // SwipeRefreshLayout.setRefreshing does not call the refresh listener,
                            // so the spinner is switched on here by hand after onRefresh has
                            // started the request.
                            autoSwipeRefreshLayout.setRefreshing(true);
                        } else {
                            onLoadMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        bundle.putString(JsonTags.houseId, mainRelatedAdapter.getList().get(position).getHouse_id());
        startActivityForResult(NewHouseDetailActivity.class, 1003, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return, whatever the request or result code, reloads from the first page and
        // scrolls to the top.
        onRefresh();
    }

}
