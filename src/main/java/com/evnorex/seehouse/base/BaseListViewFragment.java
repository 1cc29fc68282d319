package com.evnorex.seehouse.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.evnorex.seehouse.views.AutoLoadListView;

/**
 * Fragment form of BaseListViewActivity: refresh, load-more and item click hooks for a paged list
 * that the fragment binds and registers itself; empty here.
 */
public class BaseListViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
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
