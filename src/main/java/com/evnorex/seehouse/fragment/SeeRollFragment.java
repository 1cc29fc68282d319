/*
 * Shows a paged list of houses for the current areaId, with a one-image banner above it.
 * onCreateView sizes the title bar and banner, attaches the adapter and listeners, requests the
 * banner data and calls autoRefresh on the swipe layout. onRefresh asks for the first page with
 * lastId "0", and onLoadMore asks for the next page using the house_id of the last loaded item.
 * loadGeneration advances on each first-page request, so callbacks from older requests are
 * ignored. An item click opens a native detail page or a web page, and the tailor image and row
 * buttons open a DropsSpecialCarDialog.
 */
package com.evnorex.seehouse.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.MainActivity;
import com.evnorex.seehouse.activity.NewHouseDetailActivity;
import com.evnorex.seehouse.activity.WebViewActivity;
import com.evnorex.seehouse.adapter.SeeRollListAdapter;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewFragment;
import com.evnorex.seehouse.entity.DidiIndexEntity;
import com.evnorex.seehouse.entity.SeeRollEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.DropsSpecialCarDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SeeRollFragment extends BaseListViewFragment {


    @BindView(R.id.listview)
    AutoLoadListView listview;
    SeeRollListAdapter seeRollListAdapter;
    @BindView(R.id.iv_personal_tailor)
    ImageView ivPersonalTailor;
    //多看轮播图布局
    private View bannerView;
    private MyAdGallery myAdGallery;
    private TextView tvMyAdGallery;
    private LinearLayout lyMyAdGalleryOval;
    private String[] mris;
    //滴滴轮播图
    private DidiIndexEntity didiIndexEntity;
    private MainActivity mainActivity;
    @BindView(R.id.autoSwipeRefreshLayout)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    /**
     * Static, so every instance of this fragment shares it; its current value is sent with each
     * list request.
     */
    public static String areaId;
    @BindView(R.id.progress_activity)
    ProgressActivity progressActivity;
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;
    @BindView(R.id.title)
    View title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_roll, container, false);
        ButterKnife.bind(this, view);
        try {
            // If the cache cannot be opened the helper stays null, and the banner response is then
            // not cached.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mainActivity = (MainActivity) getActivity();
        int toolbarHeight = DensityUtil.getToolbarHeight(getActivity());
        // On KitKat and later the title view also covers the status bar, so its height is the
        // toolbar height plus the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbarHeight=toolbarHeight+DensityUtil.getStatusBarHeight(getActivity());
        }
        ViewGroup.LayoutParams layoutParamsTitle = title.getLayoutParams();
        layoutParamsTitle.height=toolbarHeight;
        layoutParamsTitle.width= SeeHouseApplication.mScreenWidth;
        title.setLayoutParams(layoutParamsTitle);
        seeRollListAdapter = new SeeRollListAdapter(getActivity());
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bannerView = mInflater.inflate(R.layout.common_ad_gallery_layout, null);
        myAdGallery = (MyAdGallery) bannerView.findViewById(R.id.myAdGallery);
        tvMyAdGallery = (TextView) bannerView.findViewById(R.id.tv_myAdGallery);
        lyMyAdGalleryOval = (LinearLayout) bannerView.findViewById(R.id.ly_myAdGallery_oval);
        ViewGroup.LayoutParams layoutParams = myAdGallery.getLayoutParams();
        layoutParams.width = SeeHouseApplication.mScreenWidth;
        // The banner keeps a 2:1 ratio: on a 1080-pixel-wide screen it is 1080 by 540.
        layoutParams.height = SeeHouseApplication.mScreenWidth / 2;
        myAdGallery.setLayoutParams(layoutParams);
        // The banner becomes a list header, so list positions are one ahead of adapter positions,
        // which onItemClick corrects for.
        listview.addHeaderView(bannerView);
        listview.setAdapter(seeRollListAdapter);
        listview.setOnItemClickListener(this);
        listview.setOnLoadMoreListener(this);
        // A row button shows the dialog with the value 1 and that row's house name and id, taken
        // from the adapter position the adapter reports.
        seeRollListAdapter.btnOnClickListener = new SeeRollListAdapter.BtnOnClickListener() {
            @Override
            public void onClick(int position, int id) {
                SeeRollEntity.DataEntity.PageListEntity info = seeRollListAdapter.getItem(position);
                DropsSpecialCarDialog dropsSpecialCarDialog = DropsSpecialCarDialog.getInstance();
                dropsSpecialCarDialog.showDialog(getActivity(), 1, info.getHouse_name(), info.getHouse_id());
            }
        };
        // The banner request runs on its own and does not wait for the list refresh or block it.
        getDidiIndexData();
        autoSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        autoSwipeRefreshLayout.autoRefresh();
        return view;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    private void initBannerData() {
        // mris stays null until the banner response has been parsed, so the gallery is not started
        // before data exists.
        if (mris != null) {
            myAdGallery.start(getActivity(), mris, null, 4000, lyMyAdGalleryOval, R.drawable.adfallery_dot_focused, R.drawable.adfallery_dot_normal, R.mipmap.dd_placehold, tvMyAdGallery, mris, true, 1);
            myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int curIndex) {
                }
            });
        }
    }

    public void getDidiIndexData() {
        OkHttpUtils
                .post(UrlConstants.getDidiIndex())
                .tag(this)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // The raw response string is cached under the didiIndex key before it is
                        // parsed, whenever the cache helper could be opened.
                        if (diskLruCacheHelper != null) {
                            diskLruCacheHelper.put(DiskLruCacheTags.didiIndex, s);
                        }
                        didiIndexEntity = new Gson().fromJson(s, DidiIndexEntity.class);
                        // The banner holds a single image, the headimg URL from the response.
                        mris = new String[1];
                        mris[0] = didiIndexEntity.getData().getHeadimg();
                        initBannerData();
                        // The same parsed entity is passed to the hosting MainActivity so it can
                        // fill its address spinner.
                        mainActivity.initDidiSpinnerAddress(didiIndexEntity);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }

    /**
     * 看房单列表
     *
     * @param lastId
     */
    public void initSeeHouseList(final String lastId) {
        // Only a first-page request starts a new generation. Load-more requests reuse the current
        // one, so a page that is still loading is dropped once a refresh begins.
        if (lastId.equals("0")) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        HttpParams params = new HttpParams();
        params.put(JsonTags.areaId, areaId);
        params.put(JsonTags.lastId, lastId);
        OkHttpUtils
                .post(UrlConstants.getDidiList())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<SeeRollEntity>(SeeRollEntity.class) {

                    @Override
                    public void onResponse(boolean isFromCache, SeeRollEntity seeRollEntity, Request request, @Nullable Response response) {
                        // Drops stale responses. If a refresh made as generation 3 is still
                        // pending when the user refreshes again, loadGeneration becomes 4, and the
                        // late reply for 3 returns here without touching the list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        autoSwipeRefreshLayout.setRefreshing(false);
                        // A first page replaces the list and scrolls back to the top; any other
                        // page is appended.
                        if (lastId.equals("0")) {
                            seeRollListAdapter.clear();
                            listview.smoothScrollToPosition(0);
                        }
                        seeRollListAdapter.appendToList(seeRollEntity.getData().getPageList());
                        // A pageMore of 0 marks the last page, and the footer shows TheEnd; any
                        // other value resets it to Idle.
                        if(seeRollEntity.getData().getPageMore() == 0){
                            listview.setState(LoadingFooter.State.TheEnd);
                        }else{
                            listview.setState(LoadingFooter.State.Idle);
                        }
                        // An empty result shows the empty view. When the saved preference
                        // getIsDiDiOpen is false, it adds a title and subtitle saying the service
                        // has not opened at this site and suggesting the user look elsewhere.
                        if (seeRollListAdapter.isEmpty()) {
                                if (Treasure.get(getActivity(), UserPreferences.class).getIsDiDiOpen()) {
                                    progressActivity.showEmpty(getResources().getDrawable(R.mipmap.empty_icon_didi));
                                }else{
                                    progressActivity.showEmpty(getResources().getDrawable(R.mipmap.empty_icon_didi), "该站点暂未开通滴滴服务","逛逛其它地方吧");
                                }
                        } else {
                            progressActivity.showContent();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        autoSwipeRefreshLayout.setRefreshing(false);
                        // The retry action on the error view calls onRefresh, which starts a new
                        // generation from the first page.
                        progressActivity.showError(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Every refresh reloads from the first page. The spinner is turned off by whichever
        // callback of the current generation arrives.
        initSeeHouseList("0");
        autoSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick(R.id.iv_personal_tailor)
    @Override
    public void onClick(View view) {
        // The base class's handling runs first. The tailor image then opens the dialog with the
        // value 2 and no house name or id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_personal_tailor:
                DropsSpecialCarDialog dropsSpecialCarDialog = DropsSpecialCarDialog.getInstance();
                dropsSpecialCarDialog.showDialog(getActivity(), 2, null, null);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner's rotation timer when the view is torn down. The null check covers a
        // teardown before onCreateView assigned the gallery.
        if (myAdGallery != null) {
            myAdGallery.stopTimer();
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is requested by sending the house_id of the last loaded item as lastId.
        // The footer shows Loading until the response sets it to TheEnd or Idle.
        initSeeHouseList(seeRollListAdapter.getItem(seeRollListAdapter.getCount() - 1).getHouse_id());
        listview.setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks on header rows, such as the banner, are ignored.
        if (position < listview.getHeaderViewsCount()) {
            return;
        }
        // Subtracts one for the single banner header: list position 3 maps to adapter item 2.
        SeeRollEntity.DataEntity.PageListEntity info = seeRollListAdapter.getList().get(position - 1);
        Bundle bundle = new Bundle();
        // Items without a mobile URL open the native detail screen by house id; the others open
        // that URL in the web view.
        if(TextUtils.isEmpty(info.getMobileurl())) {
            bundle.putString(JsonTags.houseId,info.getHouse_id());
            startActivity(NewHouseDetailActivity.class, bundle);
        }else {
            bundle.putString(JsonTags.url, info.getMobileurl());
            startActivity(WebViewActivity.class, bundle);
        }
    }
}
