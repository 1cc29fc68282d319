/*
 * Lists the user's orders with pull-to-refresh and paging, and routes each row's buttons to pay,
 * delete, refund or confirm-buy. It also opens order details when a row is tapped. Pages come from
 * getHouseListData, which posts the id of the last shown row, with "0" meaning the first page.
 * Deletion calls the server and then removes the row locally. Every screen started for a result
 * triggers refreshData on RESULT_OK, which clears the list and reloads page one.
 */
package com.evnorex.seehouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MyOrderListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewActivity;
import com.evnorex.seehouse.entity.MyOrderListEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyOrderListActivity extends BaseListViewActivity implements AutoLoadListView.OnLoadMoreListener {
    /**
     * Request codes for the screens this activity starts; onActivityResult handles each of them
     * the same way.
     */
    public final int requestCodePay = 1000;
    public final int requestCodeDelete = 1001;
    public final int requestCodeBackPay = 1003;
    public final int requestCodeSubscription = 1004;
    public final int requestCodeInfo = 1005;
    private int requestCodeType = requestCodePay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private MyOrderListAdapter myOrderListAdapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("我的订单");
        myOrderListAdapter = new MyOrderListAdapter(this);
        // Each row button reports its adapter position and view id. The order id and house name go
        // into the bundle for every action, and the pay case adds its money fields on top.
        myOrderListAdapter.btnOnClickListener = new MyOrderListAdapter.BtnOnClickListener() {
            @Override
            public void onClick(final int position, int controlID) {
                MyOrderListEntity.DataEntity.PageListEntity pageListEntity = myOrderListAdapter.getItem(position);
                final String orderId = pageListEntity.getOrder_id();
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.orderId, orderId);
                bundle.putString(JsonTags.houseName, pageListEntity.getHouse_name());
                switch (controlID) {
                    case R.id.btn_pay:
                        // Amounts are shown with the "￥" prefix already applied, so the receiving
                        // screen gets display-ready strings rather than numbers.
                        bundle.putString(JsonTags.allMoney, "￥" + pageListEntity.getAll_money());
                        bundle.putString(JsonTags.redPacketMoney, "￥" + pageListEntity.getHongbao_money());
                        bundle.putString(JsonTags.payMoney, "￥" + pageListEntity.getReally_money());
                        startActivityForResult(ConfirmOrderActivity.class, requestCodePay, bundle);
                        break;
                    case R.id.btn_delete:
                        // Deletion needs confirmation: only dialog index 1 sends the delete
                        // request. Any other choice just closes the dialog. orderId and position
                        // are captured here for use once the user has answered.
                        myDialog.dialogshow(MyOrderListActivity.this, null, "您确定要删除该订单吗？", true, false, new MyDialog.DialogOnClick() {
                            @Override
                            public void onClick(View v, int index) {
                                myDialog.hideDialog();
                                if (index == 1) {
                                    getOrderDel(orderId, position);
                                }
                            }
                        });
                        break;
                    case R.id.btn_back_raise:
                        // A refund also needs confirmation; on index 1 the same bundle is passed
                        // to RefundActivity.
                        myDialog.dialogshow(MyOrderListActivity.this, null, "您确定要退筹吗，这可能导致您无法在开盘日买到心爱的房子哦！", true, false, new MyDialog.DialogOnClick() {
                            @Override
                            public void onClick(View v, int index) {
                                myDialog.hideDialog();
                                if (index == 1) {
                                    startActivityForResult(RefundActivity.class, requestCodeBackPay, bundle);
                                }
                            }
                        });
                        break;
                    case R.id.btn_subscription:
                        startActivityForResult(ConfirmBuyActivity.class, requestCodeSubscription, bundle);
                        break;
                }
            }
        };
        // The adapter is attached before autoRefresh, so the first response always has a list to
        // fill.
        commonSwipeRefreshListView.setAdapter(myOrderListAdapter);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        commonSwipeRefreshListView.setOnItemClickListener(this);
    }

    public void getHouseListData(final String lastId) {
        if (lastId.equals("0"))
            loadGeneration++;
        final int generation = loadGeneration;
        progressActivity.showContent();
        //获取该用户多有
        OkHttpUtils.post(UrlConstants.getMyOrder())
                .tag(this)
                .params(JsonTags.lastId, lastId)
                .execute(new JsonCallback<MyOrderListEntity>(MyOrderListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MyOrderListEntity myOrderListEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration)
                            return;
                        // "0" marks a first-page load, so existing rows are cleared before the new
                        // page is appended.
                        if (lastId.equals("0"))
                            myOrderListAdapter.clear();
                        commonSwipeRefreshLayout.setRefreshing(false);
                        myOrderListAdapter.appendToList(myOrderListEntity.getData().getPageList());
                        // Here pageMore is numeric. A value of 0 ends paging with the TheEnd
                        // footer, and any other value leaves it Idle so more pages can load.
                        if (myOrderListEntity.getData().getPageMore() == 0)
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        else
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        if (myOrderListAdapter.isEmpty())
                            progressActivity.showEmpty();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration)
                            return;
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        // The retry button refetches the first page when that failed, and
                        // otherwise retries the next page.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lastId.equals("0")) {
                                    onRefresh();
                                    commonSwipeRefreshLayout.setRefreshing(true);
                                } else
                                    onLoadMore();
                            }
                        });
                    }
                });
    }


    @Override
    public void onRefresh() {
        getHouseListData("0");
        // Scrolls back to the top so the reloaded first page is visible from its start.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // Paging is keyed on the last row's house_id. For example, with 10 rows loaded, the id
        // from row index 9 is sent as lastId.
        getHouseListData(myOrderListAdapter.getList().get(myOrderListAdapter.getCount() - 1).getHouse_id());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // The position is used directly as the list index, and only the order id is passed to the
        // detail screen.
        bundle.putString(JsonTags.orderId, myOrderListAdapter.getList().get(position).getOrder_id());
        startActivityForResult(MyOrderInfoActivity.class, requestCodeInfo, bundle);
    }

    public void getOrderDel(final String orderId, final int position) {
        OkHttpUtils.post(UrlConstants.getOrderDel())
                .tag(this)
                .params(JsonTags.orderId, orderId)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        // The row is removed only after the server responds. It is found by a fresh
                        // lookup by order id, not the position captured when the delete button was
                        // pressed.
                        for (int i = 0; i < myOrderListAdapter.getCount(); i++) {
                            if (orderId.equals(myOrderListAdapter.getItem(i).getOrder_id())) {
                                myOrderListAdapter.removeItem(i);
                                break;
                            }
                        }
                        TipsUtil.show(MyOrderListActivity.this, "删除成功");
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Errors that carry no exception show no message.
                        if (e != null) {
                            TipsUtil.show(MyOrderListActivity.this, e.toString());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every handled request code reacts only to RESULT_OK; cancelled screens and unknown codes
        // change nothing.
        switch (requestCode) {
            case requestCodePay:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
            case requestCodeDelete:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
            case requestCodeBackPay:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
            case requestCodeSubscription:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
            case requestCodeInfo:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
        }
    }

    private void refreshData() {
        // Clearing first means the list is empty while the reload runs, so a failed reload's retry
        // button refetches page one instead of paging.
        myOrderListAdapter.clear();
        commonSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
