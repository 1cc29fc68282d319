/*
 * Shows one residential community's detail page: the id from the launching intent is posted to the
 * village-info endpoint, and the response fills the title bar, banner, price and property facts, a
 * collapsible introduction, a strip of floor plans, a static map and a list of listings in the
 * same community. ProgressActivity switches between content, empty and error states, and its error
 * state offers a retry that repeats the same request. Scroll position sets offset, which fades in
 * the title bar and picks icon variants. offset and isCollect are shared by interpolate, collect
 * and setImg, so the follow icon is redrawn both on scroll and after a follow toggle. Following
 * requires stored user info; otherwise login opens with request code 1001 and the page reloads on
 * return.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.app.AppManager;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.VillageEntity;
import com.evnorex.seehouse.entity.VillageEntity.DataBean;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.ShowMoreListener;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.HouseTypeView;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 小区详情
 */
public class VillageDetailActivity extends BaseActivity {
    /**
     * Title-bar opacity from 0 to 0.9, written by interpolate and read by setImg to choose between
     * the light and dark icon sets.
     */
    private float offset = 0;


    @BindView(R.id.layout_show)
    RelativeLayout layoutShow;
    @BindView(R.id.text_all)
    TextView textAll;//全部
    @BindView(R.id.iv_all)
    ImageView ivAll;//查看全部
    @BindView(R.id.scrollView_village)
    MyScrollView scrollView;
    @BindView(R.id.ry_title_house_detail)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_house_detail)
    TextView title;
    @BindView(R.id.iv_title_back)
    ImageView titleBack;
    @BindView(R.id.iv_title_share)
    ImageView titleShare;
    @BindView(R.id.ry_myAdGallery_village)
    RelativeLayout layoutAdGallery;//轮播图区域
    @BindView(R.id.myAdGallery_village)
    MyAdGallery myAdGallery;//轮播图区域
    @BindView(R.id.ly_myAdGallery_oval_village)
    LinearLayout layoutGalleryLabel;//轮播图个数
    @BindView(R.id.progress_activity_village)
    ProgressActivity progressActivity;

    @BindView(R.id.tv_house_name)
    TextView villageName;//小区名称
    @BindView(R.id.tv_village_address)
    TextView villageAddress;//地址
    @BindView(R.id.tv_average_price)
    TextView averagePrice;//平均价格
    @BindView(R.id.monthly_basis)
    TextView monthlyBasis;//月环比
    @BindView(R.id.tv_house_type)
    TextView houseType;//物业类型
    @BindView(R.id.property_fee)
    TextView propertyFee;//物业费用
    @BindView(R.id.tv_build_time)
    TextView buildTime;//建造时间
    @BindView(R.id.house_num)
    TextView houseNum;//总户数
    @BindView(R.id.tv_floor_area)
    TextView floorArea;//占地面积
    @BindView(R.id.plot_ratio)
    TextView plotRatio;//容积率
    @BindView(R.id.tv_covered_area)
    TextView coveredArea;//建筑面积
    @BindView(R.id.greening_rate)
    TextView greeningRate;//绿化率
    @BindView(R.id.tv_parking_space)
    TextView parkingSpace;//停车位
    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.layout_img_list)
    LinearLayout layoutImgList;
    @BindView(R.id.map)
    ImageView map;

    @BindView(R.id.layout_village)
    LinearLayout layoutVillage;//同小区房源
    @BindView(R.id.same_village)
    TextView sameVillage;//小区房源数目
    @BindView(R.id.listView_village)
    ListViewToScrollView listViewVillage;//房源

    /**
     * Created in initView and filled in initVillageInfo; item clicks read the tapped listing's
     * esfid from its list.
     */
    private SecondHandHouseListAdapter adapter;//同小区房源列表

    /**
     * Set only from the intent extras; it stays null if the extra is absent, and getData then
     * shows a tip instead of requesting.
     */
    private String villageid;
    private String villagename;
    /**
     * Converted map coordinates set by initImageMap; until data loads they are 0.0 and that is
     * what a map or location click passes on.
     */
    private double lat, lng;
    /**
     * Banner height in pixels from initBannerHeight; interpolate treats scrolling this far as
     * fully scrolled. Before it is set it is 0, so any scrollY of 0 or more takes the first branch
     * and offset becomes 0.9.
     */
    private float headerHeight;
    /**
     * Follow state from the server response, flipped locally only after a successful follow or
     * unfollow request.
     */
    private boolean isCollect = false;//是否已关注

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after super.onCreate, where the base class is expected to inflate
        // getLayoutId and bind the views; the bound fields are used here.
        initView();
    }

    @Override
    @OnClick({R.id.tv_all_village_house_type_img, R.id.map, R.id.location, R.id.same_village, R.id.iv_title_back, R.id.iv_title_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_village_house_type_img://显示全部户型图
                Bundle bundle = new Bundle();
                // The floor-plan list screen receives the key name JsonTags.villageid as
                // request_type and the id as request_id, the same pair the banner click passes to
                // HousePicActivity.
                bundle.putString("request_type", JsonTags.villageid);
                bundle.putString("request_id", villageid);
                startActivity(HouseTypeImgListActivity.class, bundle);
                break;
            case R.id.map:
                toLocationSurround();
                break;
            case R.id.location://周边地图
                toLocationSurround();
                break;
            case R.id.same_village://同小区更多房源
                Bundle bundle2 = new Bundle();
                // The same-community search is keyed by the community id and uses its name as the
                // search keyword; villagename is null until data has loaded.
                bundle2.putString(JsonTags.villageid, villageid);
                bundle2.putString(JsonTags.keyword, villagename);
                startActivity(SearchSecondHandHouseListActivity.class, bundle2);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_share://关注
                UserPreferences preferences = Treasure.get(this, UserPreferences.class);
                if (TextUtils.isEmpty(preferences.getUserInfo())) {
                    // Request code 1001 is matched in onActivityResult, which reloads the page so
                    // isCollect reflects the logged-in user.
                    startActivityForResult(LoginActivity.class, 1001);
                } else {
                    collect();
                }
                break;
        }
    }

    /**
     * 跳转到周边范围
     */
    private void toLocationSurround() {
        // Passes the converted coordinates and community name to the surroundings screen; both map
        // and location clicks arrive here.
        Bundle bundle_location = new Bundle();
        bundle_location.putDouble(JsonTags.lat, lat);
        bundle_location.putDouble(JsonTags.lng, lng);
        bundle_location.putString(JsonTags.houseName, villagename);
        startActivity(LocationSurroundActivity.class, bundle_location);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //获取页面传递过来的bundle数据
        getBundleData();
        // The translucent status bar lets the banner sit under it, which is why the title bar
        // starts transparent and is faded in by interpolate.
        StatusBarCompat.translucentStatusBar(this);
        //监听滚动距离
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Each scroll event recomputes the title-bar fade and icon choice from the new
                // vertical position.
                interpolate(scrollY);
            }
        });
        // The adapter exists before any response can arrive, because initVillageInfo calls clear
        // and appendToList on it.
        adapter = new SecondHandHouseListAdapter(this);
        listViewVillage.setAdapter(adapter);
        listViewVillage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any HouseResourceDetailActivity known to AppManager is finished before a new one
                // opens for the tapped listing.
                AppManager.getAppManager().finishActivity(HouseResourceDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the adapter's list directly; this list view is not shown with
                // header rows here.
                bundle.putString(JsonTags.esfid, adapter.getList().get(position).getEsfid());
                startActivity(HouseResourceDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 获取页面传递过来的bundle数据
     */
    private void getBundleData() {
        // getExtras returns null when the intent has no extras, so the null check avoids a crash
        // and leaves villageid null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(JsonTags.villageid)) {
                villageid = bundle.getString(JsonTags.villageid);
            }
        }

        // The request starts here, before initView attaches the scroll listener and adapter; the
        // callback only arrives later, after initView has finished.
        getData(villageid);


    }


    /**
     * 请求数据
     *
     * @param villageid
     */
    private void getData(final String villageid) {

        // With no id nothing is requested, so ProgressActivity stays in whatever state the layout
        // starts it in.
        if (StringUtil.isNullOrEmpty(villageid)) {
            TipsUtil.show(this, "没有获取到小区ID");
        } else {
            PostRequest request = OkHttpUtils.post(UrlConstants.getVillageInfo())//
                    .tag(this)//
                    .params(JsonTags.villageid, villageid);
            // DialogCallback takes the activity and the entity class, which it uses to parse the
            // response body into a VillageEntity.
            request.execute(new DialogCallback<VillageEntity>(this, VillageEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, VillageEntity villageEntity, Request request, @Nullable Response response) {
                    // A response without a data object is treated as an empty community and shows
                    // the empty state, not an error.
                    DataBean data = villageEntity.getData();
                    if (data != null) {
                        initVillageInfo(data);
                        // Content is shown only after every view has been filled, so partly filled
                        // fields are not visible.
                        progressActivity.showContent();
                    } else {
                        progressActivity.showEmpty();
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // The retry listener calls getData again with the same id, and a failed retry
                    // leads back to this error state.
                    progressActivity.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(villageid);
                        }
                    });
                    TipsUtil.show(VillageDetailActivity.this, e.toString());
                }
            });
        }
    }

    /**
     * 初始化小区信息
     *
     * @param data
     */
    private void initVillageInfo(DataBean data) {
        //默认scrollView居顶
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the current layout pass; a scroll position kept from
                // before the reload is reset to the top.
                scrollView.scrollTo(0, 0);
            }
        });

        //小区名称
        villagename = data.getVillagename();
        // The same name fills the title bar, the name field and the keyword for the same-community
        // search.
        title.setText(villagename);

        //设置轮播图大小
        initBannerHeight();
        //初始化轮播图
        final List<DataBean.ImgsBean> imgs = data.getImgs();
        // initBannerHeight runs first so the gallery is already at its final size when start is
        // called.
        initBanner(imgs);
        villageName.setText(villagename);
        //小区地址
        villageAddress.setText(data.getVillageaddress());
        //平均价格
        averagePrice.setText(data.getAvgprice());
        //月环比
        if (data.getHuanbi().getType().equals("up")) {
            // Up arrow, plus sign and value in one color for a rise; any type other than up or
            // down leaves the text and color from the layout.
            monthlyBasis.setText("\u2191" + " + " + data.getHuanbi().getValue());
            monthlyBasis.setTextColor(getResources().getColor(R.color.text_e63737));
        } else if (data.getHuanbi().getType().equals("down")) {
            monthlyBasis.setText("\u2193" + " - " + data.getHuanbi().getValue());
            monthlyBasis.setTextColor(getResources().getColor(R.color.text_61BA12));
        }
        //物业类型
        houseType.setText(data.getPropertytype());
        //物业费用
        propertyFee.setText(data.getPropertyfee());
        //建造时间
        buildTime.setText(data.getBuildingyears());
        //总户数
        houseNum.setText(data.getAllhushu());
        //占地面积
        floorArea.setText(data.getCoversarea());
        //容积率
        plotRatio.setText(data.getVolumeRate());
        //建筑面积
        coveredArea.setText(data.getBuildArea());
        //绿化率
        greeningRate.setText(data.getGreeningRate());
        //停车位
        parkingSpace.setText(data.getParking());
        //小区介绍
        description.setText(Html.fromHtml(data.getVillageintroduction()));

        // 渲染完成之后 scrollView回滚到顶部，介绍超过5行时折叠显示
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // This second post runs after the text set above is laid out, so getLineCount
                // reflects the new introduction.
                scrollView.scrollTo(0, 0);
                // For example, an introduction of 8 lines is cut to the height of 5 lines, while
                // one of 5 lines or fewer is left whole with no expand handler.
                if (description.getLineCount() > 5) {
                    description.setHeight(description.getLineHeight() * 5);
                    // ShowMoreListener receives the text view, its label, its arrow and the 5-line
                    // limit, so it can toggle between the folded and full heights.
                    layoutShow.setOnClickListener(new ShowMoreListener(description, textAll, ivAll, 5));
                }
            }
        });

        //初始化户型图
        initHouseTypeImage(data.getHsizelist());
        //初始化地图
        initImageMap(data.getLat(), data.getLng());
        //同小区房源
        int houseNum = data.getHousenum();
        // A count of zero hides the whole same-community section. Otherwise the title shows the
        // count and the list is replaced, not appended, so a reload after login does not duplicate
        // rows.
        if (houseNum > 0) {
            sameVillage.setText("小区房源" + "(" + houseNum + "套)");
            adapter.clear();
            adapter.appendToList(data.getSamevillagehouse());
        } else {
            layoutVillage.setVisibility(View.GONE);
        }
        /******************* 检查是否收藏  ****************/
        isCollect = data.isCollect();
        // Refreshes the follow icon for the loaded state, using the current offset to choose the
        // light or dark variant.
        setImg();
    }


    /**
     * 设置轮播图大小
     */
    private void initBannerHeight() {
        ViewGroup.LayoutParams bannerPpara = layoutAdGallery.getLayoutParams();
        // The banner keeps a 4:3 width-to-height ratio; for example, a screen width of 1080 gives
        // 1080 * 300 / 400 = 810.
        headerHeight = SeeHouseApplication.mScreenWidth * 300 / 400;
        bannerPpara.width = SeeHouseApplication.mScreenWidth;
        bannerPpara.height = (int) headerHeight;
        layoutAdGallery.setLayoutParams(bannerPpara);
    }

    /**
     * 初始化轮播图
     *
     * @param imgs
     */
    private void initBanner(final List<DataBean.ImgsBean> imgs) {
        // A null or empty image list leaves the gallery unstarted and its click listener unset.
        if (imgs != null) {
            if (imgs.size() > 0) {
                // Only each image's address is handed to the gallery; the ImgsBean list is kept
                // for the click handler.
                String[] imgList = new String[imgs.size()];
                for (int i = 0; i < imgList.length; i++) {
                    DataBean.ImgsBean imgBean = imgs.get(i);
                    imgList[i] = imgBean.getAddress();
                }
                // layoutGalleryLabel and the focused and normal dot drawables are passed so the
                // gallery can draw one indicator per image.
                myAdGallery.start(VillageDetailActivity.this, imgList, null, 4000, layoutGalleryLabel,
                        R.drawable.adfallery_dot_focused, R.drawable.adfallery_dot_normal, null, null,
                        true, 2);
                myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                    @Override
                    public void onItemClick(int curIndex) {
                        Bundle bundle = new Bundle();
                        // curIndex indexes the same imgs list that built imgList, so the tapped
                        // picture's image id is sent to the viewer.
                        bundle.putString(JsonTags.imgId, imgs.get(curIndex).getImgid());
                        bundle.putString("request_type", JsonTags.villageid);
                        bundle.putString("request_id", villageid);
                        startActivity(HousePicActivity.class, bundle);
                    }
                });
            }
        }
    }

    /**
     * Adds one HouseTypeView per entry with a 10 dp left margin. Old views are cleared first, so
     * repeated loads do not append more.
     */
    private void initHouseTypeImage(List<DataBean.HsizelistBean> houseTypeImageList) {
        // Clearing first keeps the strip matching the latest response after the reload that
        // follows login.
        layoutImgList.removeAllViews();
        if (houseTypeImageList != null) {
            if (houseTypeImageList.size() > 0) {
                // Each entry gets its own view and click listener; the final loop variable is
                // captured so each listener sends its own image id.
                for (final DataBean.HsizelistBean hsizelistBean : houseTypeImageList) {
                    HouseTypeView houseTypeView = new HouseTypeView(this);
                    houseTypeView.initHouseTypeView(hsizelistBean.getAddress(), hsizelistBean.getHsizetext());
                    houseTypeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(JsonTags.imgId, hsizelistBean.getImgid());
                            bundle.putString(JsonTags.villageid, villageid);
                            startActivity(HouseTypeActivity.class, bundle);
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DensityUtil.dip2px(this, 10), 0, 0, 0);
                    layoutImgList.addView(houseTypeView, params);
                }
            }
        }
    }

    /**
     * Converts the response coordinates, stores them for the surroundings screen, and loads a
     * static map image with a marker into the map view.
     */
    private void initImageMap(String latString, String lngString) {
        //地图请求
        CoordinateConverter converter = new CoordinateConverter();
        // Input coordinates are declared as the COMMON type, and convert returns them in the map
        // SDK's own system.
        converter.from(CoordinateConverter.CoordType.COMMON);
        // Double.valueOf throws on null or non-numeric strings.
        LatLng latLng = new LatLng(Double.valueOf(latString), Double.valueOf(lngString));
        // sourceLatLng待转换坐标
            converter.coord(latLng);
        LatLng desLatLng = converter.convert();
        // These converted values, not the raw strings, are what toLocationSurround later passes
        // on.
        lat = desLatLng.latitude;
        lng = desLatLng.longitude;
        // The markers parameter lists longitude before latitude, which is why the converted values
        // are concatenated in that order.
        String url = "http://api.map.baidu.com/staticimage?ak=YOUR_BAIDU_MAP_AK&width=720&height=320&markers="
                + desLatLng.longitude + "," + desLatLng.latitude + "&zoom=16&markerStyles=-1,http://app.housing.example/images/map_icon_house_sign.png";

        // Until the image arrives the placeholder is shown; the result is center-cropped to the
        // map view's size and cross-faded in.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.house_icon_placehold)
                .centerCrop()
                .crossFade()
                .into(map);

    }

    /**
     * 根据滑动距离 修改Header导航的变化
     *
     * @param scrollY
     */
    private void interpolate(int scrollY) {
        // Scrolling at or past the banner height pins the bar at 0.9, and negative values from
        // overscroll give 0.
        if (scrollY >= headerHeight) {
            offset = 0.9f;
        } else if (scrollY < 0) {
            offset = 0f;
        } else {
            // For example, with a header height of 810, scrollY 405 gives 0.5 and an alpha of
            // (int) 127.5 = 127, while scrollY 700 gives about 0.864 and an alpha of 220.
            offset = scrollY / headerHeight;
        }
        // Caps the value at 0.9 whichever branch set it, so the bar never becomes fully opaque; at
        // 0.9 the alpha is (int) 229.5 = 229.
        if (offset > 0.9f) {
            offset = 0.9f;
        }
        // Both colors use the same alpha, so the white background and the dark title text fade in
        // together.
        layoutTitle.setBackgroundColor(Color.argb((int) (255 * offset), 255, 255, 255));
        title.setTextColor(Color.argb((int) (255 * offset), 51, 51, 51));

        // 0.75 is where the dark back icon replaces the light one; with a header height of 810
        // this happens at a scrollY of about 608.
        if (offset >= 0.75) {
            titleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back2));
        } else {
            titleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back1));
        }
        // The follow icon uses the same 0.75 threshold, so it switches together with the back
        // icon.
        setImg();
    }

    /**
     * 设置关注图标样式
     */
    private void setImg() {
        // Four drawables cover the two states of isCollect and the two icon sets chosen by offset.
        if (offset >= 0.75) {
            if (isCollect) {
                titleShare.setImageDrawable(getResources().getDrawable(R.mipmap.oldhouse_nav_icon_fav_yellow_checked));
            } else {
                titleShare.setImageDrawable(getResources().getDrawable(R.mipmap.oldhouse_nav_icon_fav_yellow_normal));
            }
        } else {
            if (isCollect) {
                titleShare.setImageDrawable(getResources().getDrawable(R.mipmap.oldhouse_nav_icon_fav_checked));
            } else {
                titleShare.setImageDrawable(getResources().getDrawable(R.mipmap.oldhouse_nav_icon_fav_normal));
            }
        }
    }

    /**
     * 关注
     */
    private void collect() {
        // The request sends type 1 with this community's id; the hand value depends on the current
        // state, cancel if followed and add otherwise.
        HttpParams params = new HttpParams();
        params.put(JsonTags.type, "1");//收藏类型
        params.put(JsonTags.collectid, villageid);//收藏ID
        // The action is chosen from isCollect before the request; the state flips only when the
        // response reports success.
        if (isCollect) {
            params.put(JsonTags.hand, "cancel");//操作类型(cancel取消收藏，add收藏)
        } else {
            params.put(JsonTags.hand, "add");//操作类型(cancel取消收藏，add收藏)
        }

        PostRequest request = OkHttpUtils.post(UrlConstants.getCollectUrl())//
                .tag(this)//
                .params(params);

        // JsonCallback is used here, unlike getData's DialogCallback, and is built only from the
        // entity class, without the activity.
        request.execute(new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                // On failure the server's tip text is shown and isCollect and the icon stay
                // unchanged.
                if (baseEntity.getSuccess()) {
                    if (isCollect) {
                        TipsUtil.show(VillageDetailActivity.this, "取消关注");
                        isCollect = false;
                        // RESULT_OK is set only on unfollow, so a calling screen can tell this
                        // community was removed from the user's follows; following does not set a
                        // result.
                        setResult(RESULT_OK, new Intent());
                    } else {
                        TipsUtil.show(VillageDetailActivity.this, "关注成功");
                        isCollect = true;
                    }
                    // Redraws the icon with the new state, keeping the variant that matches the
                    // current scroll offset.
                    setImg();
                } else {
                    // getTips supplies the message the server returned with the unsuccessful
                    // result.
                    TipsUtil.show(VillageDetailActivity.this, baseEntity.getTips());
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(VillageDetailActivity.this, e.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login request is handled, and the reload happens whatever the result code, so
        // returning from login without signing in still re-fetches the page.
        if (requestCode == 1001) {
            getData(villageid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The gallery is checked for null before stopTimer is called, which stops its timer when
        // the screen is destroyed.
        if (myAdGallery != null) {
            myAdGallery.stopTimer();
        }
    }


}
