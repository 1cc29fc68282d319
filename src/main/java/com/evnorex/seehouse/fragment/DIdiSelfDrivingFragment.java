/*
 * Shows a paged list from the self-driving endpoint with pull-to-refresh and load-more, and lets a
 * row button open a share dialog. onRefresh requests the first page with lastId "0", and
 * onLoadMore requests with the id of the last loaded row. getHouseListData posts the request, and
 * its callback appends rows, sets the footer state and shows the empty or error view.
 * loadGeneration ties each callback to the first-page load it was sent under, so replies from
 * before a newer refresh are dropped. The share callbacks read shareData, which each row-button
 * press fills before the dialog opens.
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
import com.evnorex.seehouse.adapter.DidiSelfDrivingAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewFragment;
import com.evnorex.seehouse.entity.DidiSelfDrivingEntity;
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

/**
 * 滴滴自驾的列表界面
 */
public class DIdiSelfDrivingFragment extends BaseListViewFragment implements ShareDialog.OnShareDialogClickListener {

    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;
    /**
     * Holds every loaded row; onLoadMore takes its last item to find the next page's start.
     */
    private DidiSelfDrivingAdapter didiTrainingAdapter;
    /**
     * Replaced on each row-button press; every share callback except copy sends it.
     */
    private ShareData shareData; //分享数据
    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_didi_training, container, false);
        ButterKnife.bind(this, view);
        //分享
        final ShareDialog shareDialog = new ShareDialog(getActivity(), this);
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        // The listener is registered just before this, so a refresh started here reaches
        // onRefresh.
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        didiTrainingAdapter = new DidiSelfDrivingAdapter(getActivity());
        // The id argument is ignored; each press builds a new ShareData from the pressed row's
        // moveurl.
        didiTrainingAdapter.btnOnClickListener = new DidiSelfDrivingAdapter.BtnOnClickListener() {
            @Override
            public void onClick(int position, int id) {
                DidiSelfDrivingEntity.DataEntity.PageListEntity info = didiTrainingAdapter.getItem(position);
                shareData = new ShareData();
                shareData.setContent("安居携手滴滴出行送您免费看房，打车我帮你掏钱，驾车油费我来付");
                shareData.setTitle("打车看房不要钱！自驾还能补油费！");
                shareData.setUrl(info.getMoveurl());
                shareData.setImgPath("http://static.homeshare.example/images/didi_share_logo.png");
                // Shown only after shareData is filled, so share callbacks from this dialog read
                // the pressed row's data.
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
     * lastId "0" means first page, and any other value is the id to continue after; lastId must
     * not be null because equals is called on it.
     */
    public void getHouseListData(final String lastId) {
        if (lastId.equals("0")) {
            // Example: loadGeneration is 3 and a refresh makes it 4; an earlier reply captured 3,
            // sees 3 != 4 and returns. Load-more keeps the current value, so a next-page reply
            // sent before a refresh is dropped too.
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Switches back to the content view before each request, hiding an earlier error or empty
        // view.
        progressActivity.showContent();
        OkHttpUtils.post(UrlConstants.getSelfDriving())
                .tag(this)
                .params(JsonTags.lastId, lastId)
                .execute(new JsonCallback<DidiSelfDrivingEntity>(DidiSelfDrivingEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, DidiSelfDrivingEntity didiTrainingEntity, Request request, @Nullable Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Clearing happens when the first page arrives, not when it is requested,
                        // so old rows stay visible until the new ones replace them.
                        if (lastId.equals("0")) {
                            didiTrainingAdapter.clear();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        didiTrainingAdapter.appendToList(didiTrainingEntity.getData().getPageList());
                        // A pageMore of 0 marks the last page and shows the end footer; any other
                        // value sets Idle so load-more can fire again.
                        if (didiTrainingEntity.getData().getPageMore() == 0) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        // Checked after appending, so the empty image shows only when the first
                        // page brings no rows; a later empty page leaves earlier rows and the list
                        // stays.
                        if (didiTrainingAdapter.isEmpty()) {
                            progressActivity.showEmpty(getResources().getDrawable(R.mipmap.empty_icon_didi));
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // The footer goes back to Idle so load-more can be tried again after the
                        // error.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry repeats what failed: a failed first page reloads from the
                                // start, and a failed next page loads it again.
                                if (lastId.equals("0")) {
                                    // onRefresh advances loadGeneration and reloads from "0", and
                                    // the indicator is turned on so the retry shows progress.
                                    DIdiSelfDrivingFragment.this.onRefresh();
                                    commonSwipeRefreshLayout.setRefreshing(true);
                                } else {
                                    // A failed page appended nothing, so onLoadMore picks the same
                                    // last id and requests that page again.
                                    DIdiSelfDrivingFragment.this.onLoadMore();
                                }
                            }
                        });
                    }
                });
    }


    @Override
    public void onRefresh() {
        //先清零，然后重新加载
        getHouseListData("0");
        // Jumps the list back to the top along with the first-page reload.
        commonSwipeRefreshListView.setSelection(0);
    }

    @Override
    public void onLoadMore() {
        //以最后一条的id加载下一页
        DidiSelfDrivingEntity.DataEntity.PageListEntity info = didiTrainingAdapter.getList().get(didiTrainingAdapter.getCount() - 1);
        getHouseListData(info.getId());
        // Shows the loading footer while the next page is fetched; the callback later sets TheEnd
        // or Idle.
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only passes the click on to BaseListViewFragment.
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public void onShareQq() {
        // Each share action sets up the share config again before sending the row data built on
        // the last button press.
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToQq(shareData, getActivity());
    }

    @Override
    public void onShareQqWb() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToQqWb(shareData,getActivity());
    }

    @Override
    public void onShareQzone() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToQzone(shareData,getActivity());
    }

    @Override
    public void onShareSina() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToSina(shareData,getActivity());
    }

    @Override
    public void onShareWx() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToWeiXin(shareData,getActivity());
    }

    @Override
    public void onShareWxcircle() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToWeiXinCircle(shareData,getActivity());
    }

    @Override
    public void onShareSms() {
        ShareUtil.initShareConfig(getActivity());
        ShareUtil.shareToSms(shareData,getActivity());
    }

    @Override
    public void onShareCopy() {
        ShareUtil.initShareConfig(getActivity());
        // Copy shares the app download URL instead of the row's shareData.
        ShareUtil.shareToCopy(UrlConstants.APK_DOWNLOAD_URL,getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK receives results of screens it
        // started.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
