/*
 * Shows a paged list fetched by POST, with pull-to-refresh and load-more, and lets the user share
 * a row's link through a dialog. onCreateView binds the views, registers this fragment as the
 * refresh, load-more and item-click listener, and installs a row-button handler. A refresh
 * requests lastId "0". Load-more passes the id of the adapter's last item. Each response is
 * appended to the adapter after a first-page response clears it, and the pageMore flag sets the
 * footer to end or idle. The row button fills shareData, which every share callback except copy
 * reads.
 */
package com.evnorex.seehouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.DidiTrainingAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewFragment;
import com.evnorex.seehouse.entity.DidiTrainingEntity;
import com.evnorex.seehouse.entity.ShareData;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.ShareUtil;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.ShareDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DIdiTrainingFragment extends BaseListViewFragment implements ShareDialog.OnShareDialogClickListener {

    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private DidiTrainingAdapter didiTrainingAdapter;

    private ShareData shareData;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_didi_training, container, false);
        ButterKnife.bind(this, view);
        // Created once per view and held final so the row-button listener below can show it; this
        // fragment receives its share choices.
        final ShareDialog shareDialog=new ShareDialog(getActivity(), this);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        didiTrainingAdapter = new DidiTrainingAdapter(getActivity());
        // Each click builds a new ShareData with fixed title, text and image and the row's moveurl
        // as link. The last clicked row is therefore what the share callbacks send. The dialog is
        // shown only here, so shareData is set before any share callback.
        didiTrainingAdapter.btnOnClickListener = new DidiTrainingAdapter.BtnOnClickListener() {
            @Override
            public void onClick(int position, int id) {
                DidiTrainingEntity.DataEntity.PageListEntity info = didiTrainingAdapter.getItem(position);
                shareData = new ShareData();
                shareData.setContent("示例携手滴滴出行送您免费看房，打车我帮你掏钱，驾车油费我来付");
                shareData.setTitle("打车看房不要钱！自驾还能补油费！");
                shareData.setUrl(info.getMoveurl());
                shareData.setImgPath("http://api.housing.example/Public/images/didi_share_logo.png");
                shareDialog.show();
            }
        };
        commonSwipeRefreshListView.setAdapter(didiTrainingAdapter);
        commonSwipeRefreshListView.setOnItemClickListener(this);
        return view;
    }


    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * lastId must be non-null because equals is called on it. Example: two quick refreshes raise
     * loadGeneration to 1, then 2. The first response still holds generation 1 and is dropped. A
     * load-more issued before a refresh is dropped the same way, because load-more does not
     * advance the counter.
     */
    public void getHouseListData(final String lastId) {
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Clears any earlier error or empty view before the new request.
        progressActivity.showContent();
        PostRequest postRequest = OkHttpUtils.post(UrlConstants.getByCar()).tag(this).params(JsonTags.lastId, lastId);
        postRequest.execute(new JsonCallback<DidiTrainingEntity>(DidiTrainingEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, DidiTrainingEntity didiTrainingEntity, Request request, @Nullable Response response) {
                if (generation != loadGeneration) {
                    return;
                }
                // "0" marks a request for the first page
                if (lastId.equals("0")) {
                    // The adapter is cleared only when a first-page response arrives, so the old
                    // rows stay visible while that page loads.
                    didiTrainingAdapter.clear();
                }
                // Turned off for every accepted response, including load-more responses, where it
                // was not on.
                commonSwipeRefreshLayout.setRefreshing(false);
                didiTrainingAdapter.appendToList(didiTrainingEntity.getData().getPageList());
                // A pageMore of 0 ends paging with the TheEnd footer. Any other value sets Idle so
                // load-more can fire again.
                if (didiTrainingEntity.getData().getPageMore() == 0) {
                    commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                } else {
                    commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                }
                // This checks the whole list, not just this page. The empty view therefore appears
                // only when the first page returns no rows.
                if (didiTrainingAdapter.isEmpty()) {
                    progressActivity.showEmpty(getResources().getDrawable(R.mipmap.empty_icon_didi));
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (generation != loadGeneration) {
                    return;
                }
                commonSwipeRefreshLayout.setRefreshing(false);
                // Returns the footer to Idle so a failed load-more can be tried again.
                commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry depends on what failed. If the first page failed, it refreshes
                        // again. Otherwise it fetches the page after the last item.
                        if (lastId.equals("0")) {
                            onRefresh();
                            // The spinner is set by hand because this refresh comes from the error
                            // view, not from a pull. For the other branch, onLoadMore recomputes
                            // lastId from the current last item.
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
    public void onRefresh() {
        getHouseListData("0");
        // Jumps the list back to the top as the first page is requested.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        // The adapter must hold at least one item, or get(getCount() - 1) is called with -1.
        getHouseListData(didiTrainingAdapter.getList().
                get(didiTrainingAdapter.getCount() - 1).getId());
        // The footer shows Loading after the request is issued; the callbacks later set it to Idle
        // or TheEnd.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }


    @Override
    public void onShareQq() {
        // Each share callback reinitialises the share configuration first, then sends the current
        // shareData.
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToQq(shareData, getActivity());
    }

    @Override
    public void onShareQqWb() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToQqWb(shareData, getActivity());
    }

    @Override
    public void onShareQzone() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToQzone(shareData, getActivity());
    }

    @Override
    public void onShareSina() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToSina(shareData, getActivity());
    }

    @Override
    public void onShareWx() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToWeiXin(shareData, getActivity());
    }

    @Override
    public void onShareWxcircle() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToWeiXinCircle(shareData, getActivity());
    }

    @Override
    public void onShareSms() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToSms(shareData, getActivity());
    }

    @Override
    public void onShareCopy() {
        ShareUtil.initShareConfig(getActivity());
        // Copy ignores shareData and uses the fixed APK_DOWNLOAD_URL constant.
        ShareUtil.shareToCopy(UrlConstants.APK_DOWNLOAD_URL, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, every activity result is also passed to UMShareAPI.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
