/*
 * Base screen that, once the parent's onCreate returns, finds a swipe-refresh layout and a
 * RecyclerView by fixed ids and sets up whichever is present. The lookups only succeed if a
 * content view is already set by then; otherwise both fields stay null and all setup is skipped.
 * Pull-to-refresh and load-more callbacks come back to this activity's own empty handlers, which
 * subclasses override.
 */
package com.evnorex.seehouse.base.recyclerView;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;

public class BaseecyclerViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    RecyclerView           recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonSwipeRefreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.common_swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A layout without either id simply skips that part of the setup, so neither view is
        // required.
        if (commonSwipeRefreshLayout != null) {
            initSwipeRefreshLayout();
        }
        if (recyclerView != null) {
            initRecyclerView();
        }
    }

    private void initSwipeRefreshLayout() {
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
    }

    //初始化recyclerView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 10dp converted to pixels and drawn in a transparent colour, so it acts
        // only as vertical spacing between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(this, 10.0F), R.color.transparent));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
    }


}
