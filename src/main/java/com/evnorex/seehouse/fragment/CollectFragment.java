/*
 * Abstract base for a collection list. On view creation it binds the views, starts a refresh,
 * wires the list listeners and lets the subclass attach its adapter. A long press asks for
 * confirmation and hands the row position to the subclass's collect. onRefresh, onLoadMore and
 * onItemClick do nothing here, so subclasses supply loading as well as setAdapter and collect.
 */
package com.evnorex.seehouse.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;

/**
 * 收藏列表的公共片段，长按条目可删除收藏
 */

public abstract class CollectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.refresh_layout_collect_fragment)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_collect_fragment)
    AutoLoadListView listView;
    @BindView(R.id.progressActivity_collect_fragment)
    ProgressActivity progressActivity;
    /**
     * Set in initView from getActivity and used as the context of the delete dialog.
     */
    public FragmentActivity myCollectActivity;

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_list, null);
        // Binding must come before initView, because initView uses the bound refreshLayout and
        // listView at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        myCollectActivity = getActivity();
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The listener is set before autoRefresh, so any refresh that call starts reports to this
        // fragment's onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        listView.setOnLoadMoreListener(this);
        setAdapter();
        listView.setOnItemClickListener(this);
        // The footer stays hidden until a subclass sets another state after it loads data.
        listView.setState(LoadingFooter.State.Hide);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final because the dialog callback runs later and needs the
                // long-pressed row.
                myDialog.dialogshow(myCollectActivity, null, "您确定要删除该收藏吗？", true, false,
                        new MyDialog.DialogOnClick() {
                            @Override
                            public void onClick(View v, int index) {
                                myDialog.hideDialog();
                                // Only index 1 confirms the delete; any other index just closes
                                // the dialog.
                                if (index == 1) {
                                    collect(position);
                                }
                            }
                        });
                // Returning true consumes the long press, so it is not also delivered as an item
                // click.
                return true;
            }
        });
    }

    /**
     * Must attach the subclass's adapter to listView; initView calls it after the refresh and
     * load-more listeners are set.
     */
    public abstract void setAdapter();

    @Override
    public void onRefresh() {
        //交给子类去刷新
    }

    @Override
    public void onLoadMore() {
        //交给子类去加载
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    /**
     * Receives the adapter position of the long-pressed row, only after the user confirms with
     * index 1.
     */
    protected abstract void collect(int position);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
