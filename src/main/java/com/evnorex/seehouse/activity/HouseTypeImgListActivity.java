/*
 * Loads floor-plan images for either a house or a village and shows them grouped in an expandable
 * list whose groups all stay open. The request type and id come from the launch extras: a house
 * request posts to the house image URL, optionally with sizeIds, and any other type posts to the
 * village floor-plan URL. getData runs once after the extras are read and again on each
 * pull-to-refresh. On success the response is kept as JSON and the list is rebuilt. Tapping an
 * image opens HouseTypePicActivity for a house, passing the image and house ids, or
 * HouseTypeActivity for a village, passing the image id and the saved JSON.
 */
package com.evnorex.seehouse.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MyExpandableListViewAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.HouseImgListEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查看户型列表
 * request_type 为请求参数名（小区或房源），request_id 为对应的ID
 */
public class HouseTypeImgListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Extra key whose value becomes the name of the id parameter in the request.
     */
    public static final String REQUEST_TYPE = "request_type";
    /**
     * Extra key for the id value sent under the REQUEST_TYPE name.
     */
    public static final String REQUEST_ID = "request_id";

    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;
    @BindView(R.id.swipe_refresh_layout_house_type_list)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @BindView(R.id.expandable_listView)
    ExpandableListView expandableListView;

    private String requestType;
    private String requestId;
    /**
     * Optional size filter, read only for house requests.
     */
    private String sizeIds;
    /**
     * Last successful response as JSON; village child clicks pass it so the detail screen can
     * rebuild the same list without a request.
     */
    private String dataString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_type_img_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are set up, so the first request starts from here.
        getBundleData();
        initView();
    }

    private void initView() {
        setHeaderTitle("户型列表");

        autoSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        autoSwipeRefreshLayout.autoRefresh();
    }

    /**
     * 获取传递过来的数据
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(REQUEST_TYPE)) {
                // The default applies when the key is present with a null value; if
                // REQUEST_TYPE is absent the else branch sets the same default.
                requestType = bundle.getString(REQUEST_TYPE,JsonTags.houseId);
            } else {
                // Requests therefore default to house images when no type is given.
                requestType = JsonTags.houseId;
            }

            if (bundle.containsKey(REQUEST_ID)) {
                requestId = bundle.getString(REQUEST_ID);
            }

            // sizeIds is ignored for village requests even when the extra is present.
            if (requestType.equals(JsonTags.houseId)) {
                if (bundle.containsKey(JsonTags.sizeIds)) {
                    sizeIds = bundle.getString(JsonTags.sizeIds);
                }
            }
            getData();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // This check also keeps requestType from being null below: requestId is only set when
        // extras exist, and in that case requestType is set too.
        if (StringUtil.isNullOrEmpty(requestId)){
            TipsUtil.show(this,"没有获取到ID");
            return;
        }
        HttpParams params = new HttpParams();
        // The parameter name is the request type itself, so a house request sends houseId=<id>.
        params.put(requestType,requestId);
        String requestUrl;
        if (requestType.equals(JsonTags.houseId)) {
            //房源图片
            if (!StringUtil.isNullOrEmpty(sizeIds)){
                params.put(JsonTags.sizeIds,sizeIds);
            }
            requestUrl = UrlConstants.getHouseImgList();
        } else {
            //户型图片
            requestUrl = UrlConstants.getVillageHouseTypeImgList();
        }
        PostRequest request = OkHttpUtils.post(requestUrl)
                .tag(this)
                .params(params);
        request.execute(new DialogCallback<HouseImgListEntity>(this,HouseImgListEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseImgListEntity houseImgListEntity, Request request, @Nullable Response response) {
                // The spinner is stopped on both success and error.
                autoSwipeRefreshLayout.setRefreshing(false);
                List<HouseImgListEntity.DataEntity> dataList = houseImgListEntity.getData();
                if (dataList == null || dataList.size() <= 0){
                    progressActivity.showEmpty(getResources().getDrawable(R.mipmap.search_icon_empty),"抱歉！没有相关信息","");
                } else {
                    // 保存列表数据，供图片详情页解析
                    dataString = new Gson().toJson(houseImgListEntity);
                    initExpandListView(dataList);
                    progressActivity.showContent();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(HouseTypeImgListActivity.this,e.toString());
                autoSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initExpandListView(final List<HouseImgListEntity.DataEntity> dataList) {
        // 隐藏默认的分组图标
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group taps, so groups cannot be collapsed; together with
                // the expand loop at the end, every group stays open.
                return true;
            }

        });

        MyExpandableListViewAdapter adapter = new MyExpandableListViewAdapter(this,dataList);
        // The branch repeats the request-type choice of getData, so the click target matches where
        // the data came from.
        if (requestType.equals(JsonTags.houseId)) {
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {

                    // Positions map straight into the nested lists because the adapter is built
                    // from this same list.
                    HouseImgListEntity.DataEntity.ListEntity entity = dataList.get(groupPosition).getList().get(childPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString(JsonTags.imgId,entity.getId());
                    bundle.putString(JsonTags.houseId,requestId);
                    // The image type "hxt" is passed as a fixed value for house images.
                    bundle.putString(JsonTags.imgType,"hxt");
                    startActivity(HouseTypePicActivity.class,bundle);
                    return false;
                }
            });
        } else {
            // Village mode is set on the adapter before it is attached below.
            adapter.setVillage(true);
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {

                    HouseImgListEntity.DataEntity.ListEntity entity = dataList.get(groupPosition).getList().get(childPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString(JsonTags.imgId,entity.getId());
                    bundle.putString(JsonTags.imgList,dataString);
                    startActivity(HouseTypeActivity.class,bundle);
                    return false;
                }
            });
        }
        expandableListView.setAdapter(adapter);

        // Expands every group once the adapter is attached, for example groups 0 to 2 when there
        // are three.
        for (int i = 0; i < dataList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }
}
