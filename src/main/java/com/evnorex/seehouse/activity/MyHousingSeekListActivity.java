/*
 * Lists the user's viewing records, reusing the entrust list's layout and toolbar menu. Each
 * onRefresh posts one request and starts the spinner. The callback shows content, replaces the
 * adapter data, appends a footer, and falls back to an empty or error view. Tapping a row acts on
 * its status number: one value opens an evaluation screen for a result, and another opens a detail
 * dialog. A successful result from that screen comes back through onActivityResult and triggers a
 * fresh load, so the list reflects the change.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MyHousingSeekListAdapter;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.recyclerView.BaseQuickAdapter;
import com.evnorex.seehouse.base.recyclerView.BaseecyclerViewActivity;
import com.evnorex.seehouse.entity.HousingSeekListEntity;
import com.evnorex.seehouse.entity.OutPutTelEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.MyHousingSeekInfoDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @分类：( ) 我的看房
 */
public class MyHousingSeekListActivity extends BaseecyclerViewActivity {


    /**
     * Package-private for the generated binder in this package, which writes these fields
     * directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private MyHousingSeekListAdapter myHousingSeekListAdapter;


    @Override
    protected int getLayoutId() {
        // The release-list layout is reused, so it must keep providing every ID bound below.
        return R.layout.activity_my_housing_release_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Must run after super.onCreate because it dereferences the bound toolbar and the list.
     */
    private void initView() {
        setHeaderTitle("看房记录");
        toolbar.setOnMenuItemClickListener(this);
        initAdapter();
    }



    private void initAdapter() {
        myHousingSeekListAdapter = new MyHousingSeekListAdapter(this);
        myHousingSeekListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(myHousingSeekListAdapter);
        myHousingSeekListAdapter.openLoadMore(false);
        myHousingSeekListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is cast to DataEntity. Its seeid goes into the bundle in every case,
                // but only the evaluation screen receives that bundle.
                HousingSeekListEntity.DataEntity info = myHousingSeekListAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.seeid,info.getSeeid());
                // Only statuses 3 and 4 react; any other status makes the tap do nothing.
                switch (info.getStatusint()){
                    case 3:{
                        // Request code 1011 must match the case in onActivityResult, or a finished
                        // evaluation will not trigger a reload.
                        startActivityForResult(HousingSeekEvaluateActivity.class,1011,bundle);
                    }
                        break;
                    case 4:{
                        // The dialog is handed the whole row entity rather than the bundle.
                        MyHousingSeekInfoDialog myHousingSeekInfoDialog= new MyHousingSeekInfoDialog(MyHousingSeekListActivity.this,info);
                        myHousingSeekInfoDialog.show();
                    }
                        break;
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_housing_release, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_phone: {
                //客服电话    客户方电话-看房记录
                try {
                    // Same cached-number lookup as the entrust list, but it dials the
                    // seehouserecord number and logs no analytics event.
                    DiskLruCacheHelper diskLruCacheHelper = new DiskLruCacheHelper(this);
                    OutPutTelEntity outPutTelEntity = new Gson().fromJson(diskLruCacheHelper.getAsString(DiskLruCacheTags.outputTel), OutPutTelEntity.class);
                    if (outPutTelEntity != null) {
                        AppUtils.callPhoneNum(this, outPutTelEntity.getData().getSeehouserecord());
                    } else {
                        TipsUtil.show(this, "暂未获取到电话，请稍后再试");
                    }
                } catch (IOException e) {
                    // Cache failures are only printed, so the user gets no call and no tip.
                    e.printStackTrace();
                }
            }
            break;

        }
        return true;
    }

    /**
     * Unlike the entrust list, the content view is shown only once a response arrives. The spinner
     * is started by onRefresh rather than here.
     */
    public void getMySeeRecord() {
        OkHttpUtils.post(UrlConstants.getMySeeRecord())//
                .tag(this)//
                .execute(new JsonCallback<HousingSeekListEntity>(HousingSeekListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, HousingSeekListEntity housingSeekListEntity, Request request, @Nullable Response response) {
                        progressActivity.showContent();
                        commonSwipeRefreshLayout.setRefreshing(false);
                        // The new list replaces the old one, and a footer view is then appended on
                        // every successful load.
                        myHousingSeekListAdapter.setNewData(housingSeekListEntity.getData());
                        myHousingSeekListAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                        myHousingSeekListAdapter.addFooterView(view);
                        // An empty list switches to the empty view and shows the server's tips
                        // text.
                        if (myHousingSeekListAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                            TipsUtil.show(MyHousingSeekListActivity.this,housingSeekListEntity.getTips());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        commonSwipeRefreshLayout.setRefreshing(false);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // onRefresh starts the spinner itself, so the retry needs no extra
                                // call.
                                onRefresh();
                            }
                        });
                    }
                });
    }


    @Override
    public void onRefresh() {
        getMySeeRecord();
        // Both callbacks clear this flag, on success and on error.
        commonSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1011 with RESULT_OK reloads; a cancelled evaluation leaves the list as
        // it is.
        switch (requestCode){
            case 1011:{
                if (resultCode == RESULT_OK) {
                    onRefresh();
                }
            }
                break;
        }
    }
}
