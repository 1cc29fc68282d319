/*
 * Lists the second-hand houses the user has collected, page by page, and lets an entry be taken
 * out of the collection. getListData loads the page after a given lastId ("0" for the first),
 * guarded by a loadGeneration counter. onRefresh and onLoadMore drive it, and onLoadMore keys the
 * next page by the last item's collect id. collect sends a cancel request for one item and removes
 * it from the adapter on success. Opening an item starts HouseResourceDetailActivity for a result,
 * and any returned data triggers a full refresh.
 */
package com.evnorex.seehouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.evnorex.seehouse.activity.HouseResourceDetailActivity;
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.SecondHandHouseEntity;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseResourceCollectFragment extends CollectFragment {

    private SecondHandHouseListAdapter adapter;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    public void setAdapter(){
        adapter = new SecondHandHouseListAdapter(myCollectActivity);
        listView.setAdapter(adapter);
    }

    /**
     * Description: 从lastId之后获取收藏的房源列表，"0"表示第一页
     * @param lastId
     */
    public void getListData(final String lastId){
        // A first-page request makes every reply still pending stale, load-more pages included,
        // because each one compares its captured value with this counter.
        if(lastId.equals("0")){
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Hides an empty or error view left from an earlier load before the new request goes out.
        progressActivity.showContent();
        OkHttpUtils
                .post(UrlConstants.getMyCollectVHouse())
                .tag(this)
                .params(JsonTags.lastId,lastId)
                .execute(new JsonCallback<SecondHandHouseEntity>(SecondHandHouseEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, SecondHandHouseEntity secondHandHouseEntity, Request request, @Nullable Response response) {
                        if(generation!=loadGeneration){
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        // A first page replaces the list, and later pages are appended.
                        if(lastId.equals("0")){
                            adapter.clear();
                        }
                        adapter.appendToList(secondHandHouseEntity.getData().getPageList());
                        // A pageMore of 0 marks the last page; any other value leaves the footer
                        // Idle for more.
                        if (secondHandHouseEntity.getData().getPageMore()==0){
                            listView.setState(LoadingFooter.State.TheEnd);
                        }else {
                            listView.setState(LoadingFooter.State.Idle);
                        }
                        if(adapter.isEmpty()){
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if(generation!=loadGeneration){
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        // The footer returns to Idle so it stops showing Loading after a failed
                        // request.
                        listView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A failed first page retries from the start; otherwise the page
                                // after the last loaded item is asked for again.
                                if(lastId.equals("0")){
                                    onRefresh();
                                    refreshLayout.setRefreshing(true);
                                }else{
                                    onLoadMore();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void collect(final int position){
        // The item is fetched from its position now and kept, so the reply can find it again by
        // identity rather than by position.
        final SecondHandHouseItem item = adapter.getList().get(position);
        // Sends type "2", the item's esfid as collectid and hand "cancel" to the collect URL.
        HttpParams param = new HttpParams();
        param.put(JsonTags.type,"2");
        param.put(JsonTags.collectid,item.getEsfid());
        param.put(JsonTags.hand,"cancel");
        OkHttpUtils
                .post(UrlConstants.getCollectUrl())
                .tag(this)
                .params(param)
                .execute(new JsonCallback<BaseEntity>(BaseEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                        if (baseEntity.getSuccess()){
                            TipsUtil.show(myCollectActivity, "删除成功");
                            // The item is looked up again, since the list may have changed
                            // before the response arrived.
                            int index = adapter.getList().indexOf(item);
                            // indexOf gives -1 when the item is already gone, for instance after a
                            // refresh replaced the list, and then nothing is removed.
                            if (index >= 0) {
                                adapter.removeItem(index);
                            }
                            if(adapter.isEmpty()){
                                progressActivity.showEmpty();
                            }

                        }else {
                            // On failure, the server's tips text is shown and the list stays
                            // unchanged.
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
        listView.setSelection(0);
    }
    @Override
    public void onLoadMore() {
        // The next page is keyed by the collect id of the last loaded item, not by its esfid.
        getListData(adapter.getList().get(adapter.getCount()-1).getCollectid());
        listView.setState(LoadingFooter.State.Loading);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // This list has no header view, so position indexes the adapter list directly.
        bundle.putString(JsonTags.esfid,adapter.getList().get(position).getEsfid());
        startActivityForResult(HouseResourceDetailActivity.class,1006,bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data reloads from the first page, whatever the request or result
        // code.
        if(data!=null){
            onRefresh();
        }
    }
}
