/*
 * Shows a paged list of second-hand houses with pull-to-refresh, load-more at the bottom, and
 * filter tabs inherited from SecondHandHouseSpinnerFragment. onCreateView binds the views and sets
 * houseType before initSpinner, so the filter setup picks the second-hand options; it then wires
 * the listeners and the adapter and starts a refresh. onRefresh and onLoadMore only set the paging
 * cursor lastid in the shared searchParams, using "0" for the first page and otherwise the last
 * row's esfid, and then call getHouseList, which posts that cursor with every filter key. Its
 * reply replaces or appends rows, sets the footer from pageMore, and switches ProgressActivity
 * between content, empty and error. Filter changes arrive through refreshData and restart at the
 * first page.
 */
package com.evnorex.seehouse.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HouseResourceDetailActivity;
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.SecondHandHouseEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SecondHandHouseListFragment extends SecondHandHouseSpinnerFragment implements SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener {

    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;

    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    SecondHandHouseListAdapter adapter;

    /**
     * houseType is set to this value here. The base class compares houseType with it to choose the
     * second-hand filter cache and config request.
     */
    public static final int HOUSE_TYPE = 2 ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_hand_house_list, container, false);
        ButterKnife.bind(this, view);
        // Must come before initSpinner, which passes houseType to the price popup and branches on
        // it when loading filter options.
        houseType = HOUSE_TYPE ;
        initSpinner(view);
        initFragmetView();
        return view;
    }

    protected void initFragmetView() {
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        // A tap opens the detail screen, passing the esfid of the row at the tapped position as
        // the only extra.
        commonSwipeRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.esfid, adapter.getItem(position).getEsfid());
                startActivity(HouseResourceDetailActivity.class, bundle);
            }
        });
        adapter = new SecondHandHouseListAdapter(getActivity());
        commonSwipeRefreshListView.setAdapter(adapter);
        // Runs after the adapter is set, so whatever load it starts finds adapter in place for its
        // reply.
        commonSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(int chooseType) {
        // chooseType is not used: any filter change shows the spinner and reloads from the first
        // page.
        commonSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void getHouseList() {
        // Captured so the callbacks can compare the cursor this request was sent with against the
        // current one. For example, a load-more sent with lastid "a7" whose reply arrives after a
        // pull-to-refresh has set lastid to "0" is dropped by the check below.
        final String requestLastid = searchParams.getLastid();
        HttpParams params = new HttpParams();
        params.put(JsonTags.lastid, requestLastid);
        // With no area or trade chosen, these filters are sent as empty strings rather than left
        // out.
        params.put(JsonTags.areaid, searchParams.getAreaItem() != null ? searchParams.getAreaItem().getAreaid() : "");
        params.put(JsonTags.tradingid, searchParams.getTradeItem() != null ? searchParams.getTradeItem().getTradingid() : "");
        params.put(JsonTags.pricekey, searchParams.getPricekey());
        params.put(JsonTags.hsizekey, searchParams.getHsizekey());
        params.put(JsonTags.featurekey, searchParams.getExtra_first());
        params.put(JsonTags.buildingareakey, searchParams.getExtra_second());
        params.put(JsonTags.facekey, searchParams.getExtra_third());
        OkHttpUtils.post(UrlConstants.getSecondHandHouseList()).tag(this).params(params).execute(new JsonCallback<SecondHandHouseEntity>(SecondHandHouseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, SecondHandHouseEntity secondHandHouseEntity, Request request, @Nullable Response response) {
                // A lastid of "0" marks a first-page load; only then are old rows dropped,
                // otherwise the page is appended, unless a later load has replaced its lastid.
                if (!requestLastid.equals("0") && !requestLastid.equals(searchParams.getLastid())) {
                    return;
                }
                if (requestLastid.equals("0")) {
                    adapter.clear();
                }
                progressActivity.showContent();
                commonSwipeRefreshLayout.setRefreshing(false);
                adapter.appendToList(secondHandHouseEntity.getData().getPageList());
                // A pageMore of 0 sets the footer to TheEnd; any other value, including a negative
                // one, sets it back to Idle.
                if (secondHandHouseEntity.getData().getPageMore() == 0) {
                    LogUtil.printLog("LoadingFooter.State.TheEnd");
                    commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                } else {
                    LogUtil.printLog("LoadingFooter.State.Idle");
                    commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                }

                // Checked after appending. An empty first page replaces the content shown above
                // with the empty view, while an empty later page keeps the existing rows.
                if (adapter.isEmpty()) {
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                commonSwipeRefreshLayout.setRefreshing(false);
                // Both the pull spinner and the load-more footer are reset, whichever kind of load
                // failed.
                commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        // Retry repeats what failed: the first page, or a next page after the
                        // current last item.
                        if (requestLastid.equals("0")) {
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // The cursor is the esfid of the last row shown, so the adapter needs at least one row
        // here; with none, the index is -1.
        searchParams.setLastid(adapter.getList().get(adapter.getCount() - 1).getEsfid());
        getHouseList();
        // Set after the request is sent; the reply or error handler later moves the footer to
        // TheEnd or Idle.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onRefresh() {
        searchParams.setLastid("0");
        getHouseList();
    }
}
