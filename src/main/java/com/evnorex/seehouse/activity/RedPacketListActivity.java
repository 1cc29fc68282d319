/*
 * Shows the user's red packets in a pull-to-refresh list that loads more pages as the user
 * scrolls. Tapping a packet opens an order screen or the order details, and a long press deletes
 * it after confirmation. initView wires the adapter, listeners and dialog and starts a refresh.
 * onRefresh and onLoadMore both go through getRedPacketList, which posts the last loaded id ("0"
 * for the first page) and fills the adapter from the response. loadGeneration, shared by these
 * calls, lets responses from a superseded first-page load be ignored.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.RedPacketAdapter;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.RedPacketListEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:我的紅包
 */
public class RedPacketListActivity extends BaseActivity implements AutoLoadListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView listView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    /**
     * Holds the loaded rows. The click handlers, the deletion and the paging all read positions
     * and ids from its list.
     */
    private RedPacketAdapter adapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    /**
     * Set by initMyDialog at the end of initView. The long-press handler only uses it when a press
     * happens, after it has been set.
     */
    protected MyDialog myDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_red_packet_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every menu item is reported as handled, but only the help item does anything: it opens
        // the help page in WebViewActivity.
        switch (menuItem.getItemId()) {
            case R.id.action_red_packet_help:
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.url, "http://app.portal.example/help/hbgz/");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
        return true;
    }

    /**
     * 初始化view
     */
    private void initView() {
        setHeaderTitle("我的红包");

        adapter = new RedPacketAdapter(this);
        listView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();

        listView.setOnLoadMoreListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RedPacketListEntity.DataEntity.PageListEntity info = adapter.getList().get(position);
                Bundle bundle = new Bundle();
                // Routes by status string. "2" opens CommitOrderActivity for the packet's house,
                // "3" opens the order details when an order id remains, and any other status does
                // nothing.
                switch (info.getStatus()) {
                    case "2":
                        bundle.putString(JsonTags.houseId, info.getHouse_id());
                        startActivity(CommitOrderActivity.class, bundle);
                        break;
                    case "3":
                        if (!StringUtil.isNullOrEmpty(info.getOrder_id())) {
                            bundle.putString(JsonTags.orderId, info.getOrder_id());
                            startActivity(MyOrderInfoActivity.class, bundle);
                        } else {
                            TipsUtil.show(RedPacketListActivity.this, "订单已删除！");
                        }
                        break;
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                RedPacketListEntity.DataEntity.PageListEntity info = adapter.getList().get(position);
                // Only packets with status "1" or "2" can be deleted. For any other status the
                // long press is consumed and no dialog appears.
                if (info.getStatus().equals("2") || info.getStatus().equals("1")) {
                    myDialog.dialogshow(RedPacketListActivity.this, null, "您确定要删除该红包吗？", true, false, new MyDialog.DialogOnClick() {
                        @Override
                        public void onClick(View v, int positions) {
                            myDialog.hideDialog();
                            // positions is the index of the pressed dialog button. The dialog is
                            // hidden for every button, and only 1 goes on to delete.
                            if (positions == 1) {
                                delRedPacket(position);
                            }
                        }
                    });
                }
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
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

    /**
     * 删除
     */
    private void delRedPacket(final int position) {
        // The position is the one captured at the long press. The row and its id are read from
        // the list when the request is built.
        final RedPacketListEntity.DataEntity.PageListEntity item = adapter.getList().get(position);
        PostRequest request = OkHttpUtils
                .post(UrlConstants.getHongBaoDelUrl())
                .tag(this)
                .params("getId", item.getId());

        // The response body is taken as a plain String and ignored. Only reaching onResponse
        // matters.
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onResponse(boolean b, String s, Request request, @Nullable Response response) {
                // Removes that row locally wherever it now sits, without reloading the list.
                int index = adapter.getList().indexOf(item);
                // indexOf returns -1 when the item is no longer in the list, and then nothing is
                // removed.
                if (index >= 0) {
                    adapter.removeItem(index);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(RedPacketListActivity.this, e.toString());
            }
        });
    }

    /**
     * 获取红包列表
     *
     * @param lastId last id
     */
    private void getRedPacketList(final String lastId) {
        // "0" marks a first-page load, and only those advance the generation. Later pages keep the
        // current generation, so they are dropped too once a refresh starts. Example: a load-more
        // sent at generation 3 is ignored if a refresh has since moved the generation to 4.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        // Captured per request, so each callback compares against the value that was current when
        // its request was sent.
        final int generation = loadGeneration;
        progressActivity.showContent();
        PostRequest request = OkHttpUtils
                .post(UrlConstants.getMyHongBaoUrl())
                .tag(this)
                .params(JsonTags.lastId, lastId);

        request.execute(new JsonCallback<RedPacketListEntity>(RedPacketListEntity.class) {

            @Override
            public void onResponse(boolean b, RedPacketListEntity redPacketListEntity, Request request, @Nullable Response response) {
                // Example: two pulls send generations 1 and 2. If the first reply arrives after
                // the second request was sent, 1 != 2 and the reply is skipped, so it cannot clear
                // the list or append stale rows.
                if (generation != loadGeneration) {
                    return;
                }
                // The first page replaces the list, and later pages are appended after the
                // existing rows. Clearing happens on the response rather than on the request, so
                // the old rows stay visible while the new ones load.
                if (lastId.equals("0")) {
                    adapter.clear();
                }
                refreshLayout.setRefreshing(false);
                adapter.appendToList(redPacketListEntity.getData().getPageList());

                // A pageMore of 0 means no further pages, and the footer switches to its end
                // state. Any other value leaves the footer idle for the next load-more.
                if (redPacketListEntity.getData().getPageMore() == 0) {
                    listView.setState(LoadingFooter.State.TheEnd);
                } else {
                    listView.setState(LoadingFooter.State.Idle);
                }

                // Checked after appending, so the empty view appears only when no rows are loaded
                // at all, not when a later page comes back empty.
                if (adapter.isEmpty()) {
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (generation != loadGeneration) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                listView.setState(LoadingFooter.State.Idle);
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads from the first page when that is what failed. Otherwise
                        // it asks for the page after the last loaded item.
                        if (lastId.equals("0")) {
                            // onRefresh advances the generation and requests page "0".
                            // setRefreshing(true) shows the spinner again, since the failed load
                            // turned it off.
                            RedPacketListActivity.this.onRefresh();
                            refreshLayout.setRefreshing(true);
                        } else {
                            RedPacketListActivity.this.onLoadMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        getRedPacketList("0");
        // Scrolls back to the top as the first page is requested.
        listView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // The id of the last loaded row becomes lastId, so if the last row has id "57" the request
        // posts "57". Because that id is not "0", loadGeneration stays unchanged.
        getRedPacketList(adapter.getList().get(adapter.getCount() - 1).getId());
    }
}
