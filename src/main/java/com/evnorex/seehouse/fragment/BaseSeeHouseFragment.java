/*
 * Shows a pull-to-refresh list loaded by a POST request, and leaves the layout, URL, parameters
 * and adapter settings to subclasses through overridable hooks. onCreateView inflates the layout
 * and binds the views, attaches a SeeRollListAdapter with item-click handling, then requests a
 * refresh. Each refresh calls initSeeHouseList, which posts getSearchUrl with getParams. On
 * success it replaces the adapter contents and shows either the content or the empty state. On
 * failure it shows an error view whose click refreshes again. The adapter and the bound views are
 * shared between view creation and these network callbacks.
 */
package com.evnorex.seehouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.SeeHouseDetailsActivity;
import com.evnorex.seehouse.adapter.SeeRollListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseListViewFragment;
import com.evnorex.seehouse.entity.SeeRollEntity;
import com.evnorex.seehouse.http.CommonClient;
import com.evnorex.seehouse.http.CommonJsonResponseHandler;
import com.evnorex.seehouse.http.DisposeDataHandle;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

import java.util.Map;

/**
 * Base Seee House
 */
public class BaseSeeHouseFragment extends BaseListViewFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.autoSwipeRefreshLayout)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @BindView(R.id.progress_activity)
    ProgressActivity progressActivity;


    SeeRollListAdapter seeRollListAdapter;

    /**
     * layoutId
     *
     * @return int layout id
     */
    public int getLayoutId() {
        // The default of 0 makes onCreateView build nothing, so a subclass must return a real
        // layout to get a list.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View convertView = null;
        // With a layout id of 0, no views are bound, no refresh is started and null is returned.
        if (getLayoutId() != 0) {
            convertView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, convertView);

            // ListView
            seeRollListAdapter = new SeeRollListAdapter(getActivity());
            listview.setAdapter(seeRollListAdapter);
            // Runs after the adapter is created and attached, so overrides can configure
            // seeRollListAdapter before any data arrives.
            setAdapterAttr();
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // position indexes the adapter's backing list directly, and that row's id is
                    // passed to the details screen under JsonTags.tuanId.
                    bundle.putString(JsonTags.tuanId, seeRollListAdapter.getList().get(position).getId());
                    startActivity(SeeHouseDetailsActivity.class, bundle);
                }
            });

            // SwipeRefreshLayout
            autoSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
            // This fragment is the refresh listener, so a user pull ends in onRefresh.
            autoSwipeRefreshLayout.setOnRefreshListener(this);// 设置下拉刷新的监听
            autoSwipeRefreshLayout.autoRefresh();

        }

        return convertView;

    }

    /**
     * setAdapterAttr
     */
    public void setAdapterAttr() {

    }

    /**
     * @return Url
     */
    public String getSearchUrl() {
        // The default is an empty URL and null parameters, so subclasses are expected to override
        // both.
        return "";
    }

    /**
     * @return map
     */
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh and the error view's retry click both reload through this method.
        initSeeHouseList();
    }


    /**
     * 初始化看房团数据
     */
    public void initSeeHouseList() {

        CommonClient.post(getActivity(), getSearchUrl(), getParams(), new CommonJsonResponseHandler(new DisposeDataHandle() {
            @Override
            public void onSuccess(Object responseObj) {

                // The spinner is stopped first in both the success and failure branches, so it
                // never stays spinning after a response.
                autoSwipeRefreshLayout.setRefreshing(false);

                // The handler is built with SeeRollEntity.class, the same type the result is cast
                // to here.
                SeeRollEntity entity = (SeeRollEntity) responseObj;
                // clear
                seeRollListAdapter.getList().clear();
                // Add data to list.
                seeRollListAdapter.appendToList(entity.getData().getPageList());

                // Because the list is cleared before appending, it holds only the latest response,
                // and an empty page list leads to showEmpty.
                if (!seeRollListAdapter.isEmpty()) {
                    progressActivity.showContent();
                } else {
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

                autoSwipeRefreshLayout.setRefreshing(false);

                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }, SeeRollEntity.class));

    }

}
