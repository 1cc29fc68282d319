/*
 * Shows the user's own entrust records in a refreshable list, with a toolbar action that dials a
 * phone number. onCreate builds the view and the adapter. Each onRefresh posts one request, and
 * its callback replaces the adapter data, appends a footer, and switches the ProgressActivity
 * between content, empty and error states. The error screen's retry goes back through onRefresh,
 * so every load follows the same path. The phone number comes from a JSON entry read out of the
 * disk cache rather than from the network.
 */
package com.evnorex.seehouse.activity;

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
import com.evnorex.seehouse.adapter.MyHousingReleaseListAdapter;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.recyclerView.BaseecyclerViewActivity;
import com.evnorex.seehouse.entity.MyHousingReleaseListEntity;
import com.evnorex.seehouse.entity.OutPutTelEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @分类：( ) 我的委托
 */
public class MyHousingReleaseListActivity extends BaseecyclerViewActivity implements Toolbar.OnMenuItemClickListener {


    /**
     * These bound fields are package-private because the generated binder in this package assigns
     * them directly. Making them private would stop that binder compiling.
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

    /**
     * Created once in initAdapter and reused for every refresh, since each response swaps in the
     * whole data set.
     */
    private MyHousingReleaseListAdapter myHousingReleaseListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_housing_release_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Must run after super.onCreate because it dereferences the bound toolbar and the
     * recyclerView.
     */
    private void initView() {
        setHeaderTitle("我的委托");
        toolbar.setOnMenuItemClickListener(this);
        initAdapter();
    }



    private void initAdapter() {
        myHousingReleaseListAdapter = new MyHousingReleaseListAdapter(this);
        myHousingReleaseListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(myHousingReleaseListAdapter);
        // Paging is off and the request sends no page value, so the whole list arrives in one
        // response. The callback matches this with notifyDataChangedAfterLoadMore(false).
        myHousingReleaseListAdapter.openLoadMore(false);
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
                //客服电话    客户方电话-委托人
                MobclickAgent.onEvent(this, "myDelegate_phoneCallEvent");
                try {
                    DiskLruCacheHelper diskLruCacheHelper = new DiskLruCacheHelper(this);
                    // Reads the numbers cached under outputTel. Gson returns null for a null input
                    // string, which falls to the else branch and shows a try-later hint.
                    OutPutTelEntity outPutTelEntity = new Gson().fromJson(diskLruCacheHelper.getAsString(DiskLruCacheTags.outputTel), OutPutTelEntity.class);
                    if (outPutTelEntity != null) {
                        AppUtils.callPhoneNum(this, outPutTelEntity.getData().getMyentrust());
                    } else {
                        TipsUtil.show(this, "暂未获取到电话，请稍后再试");
                    }
                } catch (IOException e) {
                    // An IOException from the cache is only printed: no call is placed and no tip
                    // is shown.
                    e.printStackTrace();
                }
            }
            break;

        }
        return true;
    }

    /**
     * Public, and also reached through onRefresh and the error view's retry listener. The content
     * view is shown before the request is sent, so the previous list stays visible while loading.
     */
    public void getMyEntrustRecord() {
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getMyEntrustRecord())//
                .tag(this)//
                .execute(new JsonCallback<MyHousingReleaseListEntity>(MyHousingReleaseListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MyHousingReleaseListEntity myHousingReleaseListEntity, Request request, @Nullable Response response) {
                        commonSwipeRefreshLayout.setRefreshing(false);
                        // Replaces rather than appends, so a refresh never duplicates rows.
                        myHousingReleaseListAdapter.setNewData(myHousingReleaseListEntity.getData());
                        myHousingReleaseListAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                        myHousingReleaseListAdapter.addFooterView(view);
                        // An empty result switches to the empty view and shows the server's tips
                        // message.
                        if (myHousingReleaseListAdapter.isEmpty()) {
                            progressActivity.showEmpty();
                            TipsUtil.show(MyHousingReleaseListActivity.this,myHousingReleaseListEntity.getTips());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        commonSwipeRefreshLayout.setRefreshing(false);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // onRefresh does not start the spinner here, so it is turned on
                                // explicitly right after the reload is issued.
                                onRefresh();
                                commonSwipeRefreshLayout.setRefreshing(true);
                            }
                        });
                    }
                });
    }



    @Override
    public void onRefresh() {
        // The only path in this class that loads data, so the first load happens only when
        // something calls onRefresh.
        getMyEntrustRecord();

    }
}
