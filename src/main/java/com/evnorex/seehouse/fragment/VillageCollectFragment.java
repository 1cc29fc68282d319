/*
 * Lists the user's collected villages and new houses page by page, on top of CollectFragment. Each
 * request posts a lastId, which is "0" for the first page or else the collectid of the last loaded
 * item. The first page replaces the list and later pages are appended. A generation counter
 * discards responses to requests that a newer first-page load has superseded. collect cancels one
 * collection on the server and removes the item locally, and an item click opens the matching
 * detail screen and refreshes when that screen returns data.
 */
package com.evnorex.seehouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.evnorex.seehouse.activity.NewHouseDetailActivity;
import com.evnorex.seehouse.activity.VillageDetailActivity;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.VillageListEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VillageCollectFragment extends CollectFragment {
    /**
     * Created in setAdapter. The paging, delete and click handlers all read its list.
     */
    MainRelatedAdapter adapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    public void setAdapter() {
        adapter = new MainRelatedAdapter(myCollectActivity);
        listView.setAdapter(adapter);
    }

    public void getListData(final String lastId) {
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        // Captured per request so each callback can compare it with the value current when it
        // arrives.
        final int generation = loadGeneration;
        // Any error or empty view is cleared before the request goes out.
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getMyCollectVillage())
                .tag(this)
                .params(JsonTags.lastId, lastId)
                .execute(new JsonCallback<VillageListEntity>(VillageListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, VillageListEntity villageListEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        // A first-page reply replaces the list instead of appending to it.
                        if (lastId.equals("0")) {
                            adapter.clear();
                        }
                        adapter.appendToList(villageListEntity.getData().getPageList());
                        // pageMore 0 means the server has no further pages, so the footer stops
                        // offering load-more.
                        if (villageListEntity.getData().getPageMore() == 0) {
                            listView.setState(LoadingFooter.State.TheEnd);//没有更多了
                        } else {
                            listView.setState(LoadingFooter.State.Idle);
                        }
                        // Checked after appending, so the empty view appears only when the whole
                        // list, not just this page, is empty.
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
                        // Setting the footer back to Idle lets load-more be triggered again after
                        // a failure.
                        listView.setState(LoadingFooter.State.Idle);

                        // Retrying from the error view reloads from the start when the first
                        // page failed. Otherwise it requests the next page.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lastId.equals("0")) {
                                    onRefresh();
                                    refreshLayout.setRefreshing(true);
                                } else {
                                    onLoadMore();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void collect(final int position) {
        // The item is captured now and looked up again in the reply, because the list may have
        // been reloaded or shortened before the server answers.
        final HouseListItem houseListItem = adapter.getList().get(position);
        String urltag;
        HttpParams params = new HttpParams();
        // "newhouse" items are sent with type "3" and all other types with "1". hand "cancel" asks
        // for removal.
        if (houseListItem.getType().equals("newhouse")) {
            urltag = "3";
        } else {
            urltag = "1";
        }
        params.put(JsonTags.type, String.valueOf(urltag));
        params.put(JsonTags.collectid, adapter.getList().get(position).getHouse_id());
        params.put(JsonTags.hand, "cancel");

        OkHttpUtils.post(UrlConstants.getCollectUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseEntity>(BaseEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                        if (baseEntity.getSuccess()) {
                            TipsUtil.show(myCollectActivity, "删除成功");
                            int index = adapter.getList().indexOf(houseListItem);
                            // indexOf returns -1 when the item is no longer in the list, and then
                            // nothing is removed.
                            if (index >= 0) {
                                adapter.removeItem(index);
                            }
                            if (adapter.isEmpty()) {
                                progressActivity.showEmpty();
                            }
                        } else {
                            TipsUtil.show(myCollectActivity, baseEntity.getTips());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(myCollectActivity, e.toString());
                    }
                });
    }

    @Override
    public void onRefresh() {
        getListData("0");
        // After reloading from the first page, the list scrolls back to the top.
        listView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // Needs at least one item in the adapter, because the last item's collectid is the paging
        // cursor.
        getListData(adapter.getList().get(adapter.getCount() - 1).getCollectid());
        listView.setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // "esf" opens the village detail with villageid and "newhouse" opens the new-house detail
        // with houseId, both with request code 1006. Any other type does nothing.
        if (adapter.getList().get(position).getType().equals("esf")) {
            bundle.putString(JsonTags.villageid, adapter.getList().get(position).getHouse_id());
            startActivityForResult(VillageDetailActivity.class, 1006, bundle);
        } else if (adapter.getList().get(position).getType().equals("newhouse")) {
            bundle.putString(JsonTags.houseId, adapter.getList().get(position).getHouse_id());
            startActivityForResult(NewHouseDetailActivity.class, 1006, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent triggers a full reload, whatever the request or result code.
        if (data != null)
            onRefresh();
    }
}
