/*
 * Shows a list of group-purchase houses under an ad banner, with a title dropdown that filters the
 * list by area. Loading runs in two steps: getDataIndex fetches banners and areas, and only on
 * success does it build the banner and dropdown, preselect the first area and call getDataList
 * with that area id. Pull-to-refresh and picking an area both re-run getDataList with the current
 * areaID. Each list response is stored in dataList, which the row click handler reads. The
 * progress view switches among loading, content, empty and error states, and each error offers a
 * retry of the request that failed.
 */
package com.evnorex.seehouse.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.AddressSpinnerAdapter;
import com.evnorex.seehouse.adapter.GroupPurchaseAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.SignUpUtil;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.GroupListEntity;
import com.evnorex.seehouse.entity.GroupPurchaseEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.ProgressActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 团购
 */
public class GroupPurchaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title_address_group_purchase)
    TextView tvAddress;
    @BindView(R.id.list_view_group_purchase)
    ListView listView;
    @BindView(R.id.swipe_refresh_layout_group_purchase)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @BindView(R.id.progressActivity_group_purchase)
    ProgressActivity progressActivity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * Header-row views, looked up by hand in initListView because they live in the inflated header
     * rather than the activity layout.
     */
    MyAdGallery myAdGallery;
    LinearLayout layoutMyAdGalleryOval;
    RelativeLayout layout_myAdGallery;

    /**
     * Area id sent with list requests; it stays empty until the first area arrives from the index
     * response.
     */
    private String areaID = "";
    //地址下拉
    private View spinnerDialogView;
    /**
     * Created on the first dropdown open and reused after that.
     */
    private PopupWindow window;
    private AddressSpinnerAdapter spinnerAdapter;
    //团购列表
    private GroupPurchaseAdapter groupPurchaseAdapter;
    /**
     * Last list returned by the server; row clicks index into it, so it has to match what the
     * adapter shows.
     */
    private List<GroupListEntity.DataEntity> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_purchase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("爱蜂巢团购");
        initListView();
        // Loading stays visible until one of the network callbacks switches the progress view.
        progressActivity.showLoading();
        getDataIndex();
    }

    private void initListView() {
        //适配头布局
        View headerView = LayoutInflater.from(this).inflate(R.layout.common_ad_gallery_layout, null);
        // The header takes list position 0, which is why row clicks subtract one.
        listView.addHeaderView(headerView);
        //初始化广告
        myAdGallery = (MyAdGallery) headerView.findViewById(R.id.myAdGallery);
        layoutMyAdGalleryOval = (LinearLayout) headerView.findViewById(R.id.ly_myAdGallery_oval);
        layout_myAdGallery = (RelativeLayout) headerView.findViewById(R.id.ry_myAdGallery);
        initBannerHeight();
        groupPurchaseAdapter = new GroupPurchaseAdapter(this);
        // The row button opens a sign-up dialog for that row's house id; the position and control
        // id are not used.
        groupPurchaseAdapter.btnOnClickListener = new GroupPurchaseAdapter.BtnOnClickListener() {
            @Override
            public void onClick(int position, String houseId, int controlID) {
                SignUpUtil.showToastDialog(GroupPurchaseActivity.this, 6, houseId);
            }
        };
        autoSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setAdapter(groupPurchaseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 头布局不对应列表数据
                if (position < 1) {
                    return;
                }
                Bundle bundle_house = new Bundle();
                // Example: tapping the third data row gives position 3, which reads dataList index
                // 2.
                bundle_house.putString(JsonTags.houseId, dataList.get(position - 1).getHouse_id());
                startActivity(AFC_DetailActivity.class, bundle_house);
            }
        });
    }

    /**
     * 设置广告条高度
     */
    private void initBannerHeight() {
        android.view.ViewGroup.LayoutParams layoutParams = myAdGallery
                .getLayoutParams();
        layoutParams.width = SeeHouseApplication.mScreenWidth;
        // Keeps a 640:360 aspect ratio; a 1080-pixel-wide screen gets 1080 * 360 / 640 = 607
        // pixels after integer division.
        layoutParams.height = SeeHouseApplication.mScreenWidth * 360 / 640;
        myAdGallery.setLayoutParams(layoutParams);
    }

    /**
     * 团购列表
     */
    private void getDataList(final String areaIDString) {
        OkHttpUtils.post(UrlConstants.getTeamBuyList())
                .tag(this)
                .params(JsonTags.areaId, areaIDString)
                .execute(new JsonCallback<GroupListEntity>(GroupListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, GroupListEntity groupListEntity, Request request, @Nullable Response response) {
                        // The spinner is stopped on success as well as on error, so a
                        // pull-to-refresh does not stay spinning.
                        autoSwipeRefreshLayout.setRefreshing(false);
                        // Stored even when null or empty, so the row click handler always reads
                        // the latest response.
                        dataList = groupListEntity.getData();
                        // An empty or missing result leaves the adapter's previous rows in place
                        // and shows the empty state over them.
                        if (dataList != null && dataList.size() > 0) {
                            groupPurchaseAdapter.resetList(dataList);
                            progressActivity.showContent();
                        } else {
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The retry reuses the area id captured for this call, not whatever areaID
                        // holds when the button is tapped.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataList(areaIDString);
                            }
                        });
                        autoSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取广告和地址列表
     */
    private void getDataIndex() {
        OkHttpUtils.post(UrlConstants.getTeamBuyIndex())
                .tag(this)
                .execute(new JsonCallback<GroupPurchaseEntity>(GroupPurchaseEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, GroupPurchaseEntity groupPurchaseEntity, Request request, @Nullable Response response) {
                        GroupPurchaseEntity.DataEntity dataEntity = groupPurchaseEntity.getData();
                        if (dataEntity != null) {
                            initBanner(dataEntity.getHotRecom());
                            initSpinnerAddress(dataEntity.getAreaList());
                            // The list is requested here rather than in initView because areaID is
                            // set by initSpinnerAddress from this response.
                            getDataList(areaID);
                        } else {
                            // Without data there is no banner, no area list and no list request,
                            // so the screen stays on the empty state.
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The retry repeats the whole index step, which fetches the list again on
                        // success.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataIndex();
                            }
                        });
                    }
                });
    }

    /******** 初始化广告 ***************/
    private void initBanner(final List<GroupPurchaseEntity.DataEntity.HotRecomEntity> hotRecom) {
        // A null or empty banner list leaves the gallery unstarted and without a click handler.
        if (hotRecom != null && hotRecom.size() > 0) {
            int size = hotRecom.size();
            String[] imgList = new String[size];
            for (int i = 0; i < size; i++) {
                imgList[i] = hotRecom.get(i).getPic_address();
            }
            // The image addresses are passed in server order, together with the dot container and
            // its focused and normal dot drawables.
            myAdGallery.start(GroupPurchaseActivity.this,
                    imgList, null,
                    4000, layoutMyAdGalleryOval,
                    R.drawable.adfallery_dot_focused,
                    R.drawable.adfallery_dot_normal, null,
                    null, true, 1);
            myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int curIndex) {
                    // curIndex indexes the same hotRecom list the images came from, so banner i
                    // opens entry i.
                    GroupPurchaseEntity.DataEntity.HotRecomEntity h = hotRecom.get(curIndex);
                    Bundle bundle = new Bundle();
                    // Types "1" and "4" both open the url in a web view, "2" treats the url field
                    // as a house id for the house detail screen, and "3" or any other type does
                    // nothing.
                    switch (h.getType()) {
                        case "1"://外链
                            bundle.putString(JsonTags.url, h.getUrl());
                            startActivity(WebViewActivity.class, bundle);
                            break;
                        case "2"://楼盘
                            bundle.putString(JsonTags.houseId, h.getUrl());
                            startActivity(NewHouseDetailActivity.class, bundle);
                            break;
                        case "3":
                            break;
                        case "4":
                            bundle.putString(JsonTags.url, h.getUrl());
                            startActivity(WebViewActivity.class, bundle);
                            break;
                    }


                }
            });
        }
    }

    /******** 初始化地址下拉列表 ***************/
    public void initSpinnerAddress(List<GroupPurchaseEntity.DataEntity.AreaListEntity> areaList) {
        if (areaList != null && !areaList.isEmpty()) {
            // The first area is preselected: its text fills the title and its id becomes areaID
            // before the first list request.
            GroupPurchaseEntity.DataEntity.AreaListEntity areaListEntity = areaList.get(0);
            tvAddress.setText(areaListEntity.getText());
            areaID = areaListEntity.getId();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            spinnerDialogView = inflater.inflate(R.layout.dialog_spinner_choose_address,
                    null);
            ListView spinnerList = (ListView) spinnerDialogView.findViewById(R.id.spinner_list);
            spinnerAdapter = new AddressSpinnerAdapter(this);
            spinnerList.setAdapter(spinnerAdapter);
            // The adapter is refilled only when it does not already hold this exact list instance.
            if (areaList != spinnerAdapter.getList()) {
                spinnerAdapter.clear();
                spinnerAdapter.appendToList(areaList);
            }

            spinnerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> list, View view, int position, long id) {
                    // The selection index is stored on the adapter so the dismiss listener can
                    // restore the title from it.
                    tvAddress.setText(spinnerAdapter.getItem(position).getText());
                    spinnerAdapter.selectIndex = position;
                    spinnerAdapter.notifyDataSetChanged();
                    window.dismiss();
                    // areaID has to change before onRefresh so the new request filters by the
                    // chosen area.
                    areaID = spinnerAdapter.getItem(position).getId();
                    onRefresh();
                }
            });
        }
    }

    // 显示地址下拉菜单
    private void showUpAddressMenus() {
        // There is nothing to show until the index response has built the dropdown view.
        if (null == spinnerDialogView) {
            return;
        }
        if (null == window) {
            // The width is a fixed 130 dp converted to pixels, and the height wraps the area list.
            window = new PopupWindow(spinnerDialogView, DensityUtil.dip2px(this, 130), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setAnimationStyle(R.style.AnimUp);
            window.setFocusable(true);
            window.setTouchable(true);
            // Outside touches dismiss the popup; on older Android releases that only works when a
            // background drawable is set.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(true);
            // On dismiss the title is reset to the selected area's text, so closing without a pick
            // restores the last choice.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvAddress.setEnabled(true);
                    tvAddress.setText(spinnerAdapter.getItem(spinnerAdapter.selectIndex).getText());
                }
            });
        }


        // This check keeps repeated taps on the title from showing the popup a second time.
        if (!window.isShowing()) {
            window.showAsDropDown(tvAddress);
            window.update();
        }
    }

    @Override
    public void onRefresh() {
      // Reuses areaID, so a refresh keeps the area filter. The spinner is turned on here because
      // this method also runs after an area pick, not only after a swipe.
      getDataList(areaID);
        autoSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * The generated binder attaches a debounced click listener to the title view that calls this
     * method.
     */
    @OnClick({R.id.tv_title_address_group_purchase})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_address_group_purchase://选择地址
                showUpAddressMenus();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The gallery is only assigned in initListView, hence the null check before its timer is
        // stopped.
        if (myAdGallery != null) {
            myAdGallery.stopTimer();
        }
    }
}
