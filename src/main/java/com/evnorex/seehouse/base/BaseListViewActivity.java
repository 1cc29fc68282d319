package com.evnorex.seehouse.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.evnorex.seehouse.views.AutoLoadListView;

/**
 * Base of the paged list screens: the screen registers itself as refresh listener of its
 * AutoSwipeRefreshLayout, as load-more listener of its AutoLoadListView and as item click listener,
 * and loads the first page (lastid "0") in onRefresh and the page after its last row in onLoadMore.
 * The hooks are empty here.
 */
public class BaseListViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
