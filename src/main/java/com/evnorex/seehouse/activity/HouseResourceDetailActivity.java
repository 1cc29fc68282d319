/*
 * Shows one second-hand listing: it reads the listing id from the intent extras, posts it to the
 * detail endpoint and fills the views from the response. initHouseResource stores values such as
 * villageid, phoneNum, shareContent, totalPrices and the converted coordinates in fields. The
 * click handlers and share callbacks read those fields later, so every action works on the most
 * recently loaded listing. Tapping an entry in the same-community list reloads the screen in place
 * with that entry's id. The scroll view drives the title bar fade through interpolate, measured
 * against the banner height that initBannerHeight sets.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.evnorex.seehouse.adapter.LookRecordAdapter;
import com.evnorex.seehouse.adapter.SchoolAdapter;
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.app.AppManager;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.SignUpUtil;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.HouseResourceEntity;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.entity.ShareData;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.ShareUtil;
import com.evnorex.seehouse.util.ShowMoreListener;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.StringFormatUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the share dialog's listener, so the dialog opened from the share icon calls back the
 * onShare methods near the end of the class.
 */
public class HouseResourceDetailActivity extends BaseActivity implements ShareDialog.OnShareDialogClickListener {
    /**
     * Each view field is filled by the view binder when it binds and set to null again when it
     * unbinds.
     */
    @BindView(R.id.ry_title_house_detail)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_house_detail)
    TextView title;
    @BindView(R.id.iv_title_back)
    ImageView titleBack;
    @BindView(R.id.iv_title_share)
    ImageView titleShare;
    @BindView(R.id.progress_activity_house_resource)
    ProgressActivity progressActivity;
    @BindView(R.id.scrollView_house_resource)
    MyScrollView scrollView;
    @BindView(R.id.ry_myAdGallery_house_resource)
    RelativeLayout layoutAdGallery;
    @BindView(R.id.myAdGallery_house_resource)
    MyAdGallery myAdGallery;
    @BindView(R.id.ly_myAdGallery_oval_house_resource)
    LinearLayout layoutGalleryLabel;
    @BindView(R.id.tv_house_resource_title)
    TextView houseResourceTitle;
    @BindView(R.id.tv_house_resource_name)
    TextView houseResource;
    @BindView(R.id.real_house_resource)
    ImageView realHouseResource;
    @BindView(R.id.tv_total_price)
    TextView totalPrice;
    @BindView(R.id.tv_house_type)
    TextView houseType;
    @BindView(R.id.tv_area)
    TextView houseArea;
    @BindView(R.id.layout_tag)
    LinearLayout layoutTag;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_house_resource_price)
    TextView houseResourcePrice;
    @BindView(R.id.tv_down_payment)
    TextView downPayment;
    @BindView(R.id.monthly_payment)
    TextView monthlyPayment;
    @BindView(R.id.tv_floor)
    TextView floor;
    @BindView(R.id.orientation)
    TextView orientation;
    @BindView(R.id.tv_elevator)
    TextView elevator;
    @BindView(R.id.elevator_proportion)
    TextView elevatorProportion;
    @BindView(R.id.tv_decorating)
    TextView decorating;
    @BindView(R.id.build_time)
    TextView buildTime;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.layout_show)
    RelativeLayout layoutShow;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.listView_school)
    ListViewToScrollView listViewSchool;
    @BindView(R.id.see_house_record)
    TextView seeHouseRecord;
    @BindView(R.id.listView_record)
    ListViewToScrollView listViewRecord;
    @BindView(R.id.layout_look_record)
    LinearLayout layoutLookRecord;
    @BindView(R.id.layout_listView_school)
    LinearLayout layoutListViewSchool;
    @BindView(R.id.map)
    ImageView map;
    @BindView(R.id.same_village)
    TextView sameVillage;
    @BindView(R.id.listView_village)
    ListViewToScrollView listViewVillage;
    @BindView(R.id.layout_village)
    LinearLayout layoutVillage;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.ll_favorite)
    LinearLayout llFavorite;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Banner height in pixels, which stays zero until the first detail response reaches
     * initBannerHeight. While it is zero, any scrollY of 0 or more produces the maximum 0.9 alpha.
     */
    private float headerHeight;
    /**
     * Stays null if opening the cache throws in initView, and the mortgage calculator branch
     * checks for that.
     */
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * The current listing id. It comes from the extras, is replaced when a same-community entry is
     * tapped, and is sent with the detail, favourite, booking and picture requests.
     */
    private String esfid;
    private String phoneNum;
    private String shareContent;
    private String shareImgUrl;
    private String villageid;
    private String villageName;
    /**
     * Mirrors the server's favourite flag for the shown listing and decides whether collect sends
     * add or cancel.
     */
    private boolean isCollect = false;
    /**
     * Listing price taken from getPrice. It is handed to the loan calculator only when it is
     * positive.
     */
    private int totalPrices;
    /**
     * The link that the copy share puts on the clipboard: the listing has no page of its own, so
     * it is the app's download page, as the other screens copy.
     */
    private String shareUrl = UrlConstants.APK_DOWNLOAD_URL;
    /**
     * Coordinates after conversion in initImageMap. Until a listing loads they stay 0 and are
     * passed on as 0.
     */
    private double lat, lng;
    private String houseResourceName;
    /**
     * Adapter for the same-community list. Its item click reads the tapped entry from here before
     * clearing it.
     */
    private SecondHandHouseListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_resource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views from its first line on, so it must run after
        // super.onCreate.
        initView();
    }

    @Override
    @OnClick({R.id.iv_title_back, R.id.tv_house_resource_name, R.id.mortgage_calculator, R.id.same_village,
            R.id.location, R.id.ll_favorite, R.id.tv_call, R.id.tv_appointment, R.id.map, R.id.iv_title_share})
    public void onClick(View view) {
        // The one handler for all ten views named in the annotation, chosen by view id. Ids that
        // are not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_house_resource_name:
                // Any open VillageDetailActivity is finished first, and then a new one opens for
                // the community of the listing now shown.
                AppManager.getAppManager().finishActivity(VillageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.villageid, villageid);
                startActivity(VillageDetailActivity.class, bundle);
                break;
            case R.id.mortgage_calculator:
                // The rate config is read from the disk cache only. If it was never cached, or the
                // helper failed to open, the calculator does not start.
                String config = diskLruCacheHelper == null ? null : diskLruCacheHelper.getAsString(DiskLruCacheTags.loanCalculateConfig);
                if (!StringUtil.isNullOrEmpty(config)) {
                    // The cached text must be a JSON object whose "data" holds two arrays,
                    // "business" and "public". Each array is parsed into a list of RateInfoBean.
                    JsonObject items = new Gson().fromJson(config, JsonObject.class);
                    JsonObject dataJson = items.getAsJsonObject("data");
                    ArrayList<RateInfoBean> listRateCommerce = new Gson().fromJson(dataJson.getAsJsonArray
                            ("business").toString(), new TypeToken<List<RateInfoBean>>() {
                    }.getType());
                    ArrayList<RateInfoBean> listRateHousingFund = new Gson().fromJson(dataJson.getAsJsonArray
                            ("public").toString(), new TypeToken<List<RateInfoBean>>() {
                    }.getType());

                    Bundle bundle1 = new Bundle();
                    // Without a positive price the bundle has no "price" key at all, and the
                    // calculator gets only the two rate lists.
                    if (totalPrices > 0)
                        bundle1.putInt("price", totalPrices);
                    bundle1.putParcelableArrayList("rate_list_business", listRateCommerce);
                    bundle1.putParcelableArrayList("rate_list_provident", listRateHousingFund);
                    startActivity(com.example.administrator.loancalculate.MainActivity.class, bundle1);
                }
                break;
            case R.id.location:
                toLocationSurround();
                break;
            // The location row and the map preview open the same surroundings screen with the same
            // data.
            case R.id.map:
                toLocationSurround();
                break;
            case R.id.same_village:
                AppManager.getAppManager().finishActivity(SearchSecondHandHouseListActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString(JsonTags.villageid, villageid);
                bundles.putString(JsonTags.keyword, villageName);
                startActivity(SearchSecondHandHouseListActivity.class, bundles);
                break;
            case R.id.ll_favorite:
                // A user counts as logged in when the stored user info string is not empty.
                // Otherwise login opens with request code 1001, and onActivityResult reloads the
                // listing when it returns.
                UserPreferences userPreferences = Treasure.get(this, UserPreferences.class);
                String userInfo = userPreferences.getUserInfo();
                if (TextUtils.isEmpty(userInfo))
                    startActivityForResult(LoginActivity.class, 1001);
                else
                    collect();
                break;
            case R.id.tv_call:
                if (!StringUtil.isNullOrEmpty(phoneNum))
                    AppUtils.callPhoneNum(this, phoneNum);
                else
                    TipsUtil.show(this, "暂时没有联系电话");
                break;
            case R.id.tv_appointment:
                // Opens the booking dialog for this listing id through SignUpUtil.
                SignUpUtil.showToastDialog(this, 7, esfid);
                break;
            case R.id.iv_title_share:
                // Sharing only opens once a listing has loaded. shareContent is empty before the
                // first response and is reset to empty while a same-community reload is running.
                if (!StringUtil.isNullOrEmpty(shareContent)) {
                    ShareDialog shareDialog = new ShareDialog(this, this);
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * Sends the converted coordinates, the name and a type value of 2 to the surroundings screen.
     * Before any listing loads, the coordinates are still 0.
     */
    private void toLocationSurround() {
        Bundle bundle_location = new Bundle();
        bundle_location.putDouble(JsonTags.lat, lat);
        bundle_location.putDouble(JsonTags.lng, lng);
        bundle_location.putString(JsonTags.houseName, houseResourceName);
        bundle_location.putInt(JsonTags.type, 2);
        startActivity(LocationSurroundActivity.class, bundle_location);
    }

    private void initView() {
        title.setText("房源详情");

        // This starts the detail request. The banner sizing and filling of content wait for its
        // response.
        getBundleData();

        StatusBarCompat.translucentStatusBar(this);

        tvAppointment.setText("预约看房");

        // Every scroll reports its Y offset to interpolate, which recomputes how opaque the title
        // bar is.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                interpolate(scrollY);
            }
        });

        adapter = new SecondHandHouseListAdapter(this);
        listViewVillage.setAdapter(adapter);
        listViewVillage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reloads the screen in place. The bottom bar and share text are cleared so that
                // favourite and share actions stay unavailable until the new data arrives.
                layout_bottom.setVisibility(View.GONE);
                isCollect = false;
                shareContent = "";
                // The id is read before adapter.clear(), because clearing empties the list that
                // position indexes into.
                esfid = adapter.getList().get(position).getEsfid();
                getData(esfid);
                adapter.clear();
                // Resets the title bar to its scrolled-to-top look. The content itself scrolls
                // back in the runnable that initHouseResource posts.
                interpolate(0);
            }
        });

        // The disk cache is opened after the request starts. If opening throws, the stack trace is
        // printed and the helper stays null.
        try {
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getBundleData() {
        // Missing extras or a missing esfid key leave esfid null, and getData then only shows a
        // tip.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(JsonTags.esfid)) {
                esfid = bundle.getString(JsonTags.esfid);
            }
        }
        getData(esfid);
    }

    /**
     * Fetches one listing. A response without data switches to the empty state, and an error shows
     * the error state with a retry that calls this method again with the same id.
     */
    private void getData(final String esfid) {
        if (StringUtil.isNullOrEmpty(esfid)) {
            TipsUtil.show(this, "没有获取到房源ID");
        } else {
            PostRequest postRequest = OkHttpUtils.post(UrlConstants.getHouseResourceDetail())
                    .tag(this).params(JsonTags.esfid, esfid);

            postRequest.execute(new JsonCallback<HouseResourceEntity>(HouseResourceEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, HouseResourceEntity houseResourceEntity, Request request,
                                       @Nullable Response response) {

                    HouseResourceEntity.DataBean data = houseResourceEntity.getData();
                    if (data != null) {
                        // The views are filled before the content state is shown, so the user
                        // never sees half-filled fields.
                        initHouseResource(data);
                        progressActivity.showContent();
                    } else
                        progressActivity.showEmpty();
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                    @Nullable Exception e) {
                    progressActivity.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(esfid);
                        }
                    });
                }
            });
        }
    }


    private void initHouseResource(HouseResourceEntity.DataBean dataBean) {
        // The bottom action bar becomes visible only after data arrives, which also undoes the
        // hiding done during a same-community reload.
        layout_bottom.setVisibility(View.VISIBLE);

        villageid = dataBean.getVillageid();
        phoneNum = dataBean.getPhone();
        houseResourceName = dataBean.getVillagename();
        villageName = dataBean.getVillagename();
        totalPrices = dataBean.getPrice();
        // The share text joins the community name and the listing title with a space. For example,
        // "A" and "B" give "A B".
        shareContent = villageName + " " + dataBean.getEsftitle();

        // The banner is sized before the gallery starts, so the first image is laid out at its
        // final height.
        initBannerHeight();
        initBanner(dataBean.getImgs());

        houseResourceTitle.setText(dataBean.getEsftitle());
        houseResource.setText(StringFormatUtil.getHouseResource(dataBean.getAreaname(), dataBean.getTradingname(),
                dataBean.getVillagename()));
        if (dataBean.getVerify() == 2)
            realHouseResource.setVisibility(View.VISIBLE);
        else
            realHouseResource.setVisibility(View.GONE);
        String totalPriceString = dataBean.getAllprice();
        // The bounds passed are 0 and length-1, so a 4-character price gives 0 and 3. The area
        // line below passes length-2, which leaves one more character outside the range.
        totalPrice.setText(StringFormatUtil.formatTextSize(totalPriceString, 0, totalPriceString.length() - 1, DensityUtil.sp2px(this, 18)));

        String houseTypeString = dataBean.getEsfhsize();
        houseType.setText(StringFormatUtil.formatTextSize2(houseTypeString, DensityUtil.sp2px(this, 18), houseTypeString.length()));

        String houseAreaString = dataBean.getBuildarea();
        houseArea.setText(StringFormatUtil.formatTextSize(houseAreaString, 0, houseAreaString.length() - 2, DensityUtil.sp2px(this, 18)));

        if (dataBean.getFeaturearray() != null && dataBean.getFeaturearray().size() > 0) {

            tagFlowLayout.setAdapter(new TagAdapter<HouseResourceEntity.DataBean.FeaturearrayBean>(dataBean.getFeaturearray()) {
                @Override
                public View getView(FlowLayout parent, int position, HouseResourceEntity.DataBean.FeaturearrayBean featurearrayBean) {
                    TextView tv = (TextView) LayoutInflater.from(HouseResourceDetailActivity.this).inflate(R.layout.flowlayout_small_item,
                            tagFlowLayout, false);
                    tv.setText(featurearrayBean.getFeaturetext());
                    // The tag's style string serves both as the input to the background drawable
                    // and, with "#" added in front, as the text colour.
                    tv.setBackgroundDrawable(StringFormatUtil.getBackgroundDrawable(featurearrayBean.getStyle()));
                    tv.setTextColor(Color.parseColor("#" + featurearrayBean.getStyle()));// 设置字体颜色
                    tv.setTextSize(13);
                    return tv;
                }
            });
        }

        houseResourcePrice.setText(dataBean.getAvgprice());
        downPayment.setText(dataBean.getFirstpay());
        monthlyPayment.setText(dataBean.getMonthpay());
        floor.setText(dataBean.getFloor() + "层/共" + dataBean.getAllfloor() + "层");
        orientation.setText(dataBean.getFacetext());
        elevator.setText(dataBean.getElevatortext());
        elevatorProportion.setText(dataBean.getElevatorscale());
        decorating.setText(dataBean.getDecoratetext());
        buildTime.setText(dataBean.getBuildingyears());
        description.setText(Html.fromHtml(dataBean.getEsfdescription()));

        // The runnable is posted so it runs after the new text has been laid out, because a
        // TextView reports 0 lines before layout. Text longer than 5 lines is cut to 5 line
        // heights, and layoutShow then toggles the full text.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
                if (description.getLineCount() > 5) {
                    description.setHeight(description.getLineHeight() * 5);
                    layoutShow.setOnClickListener(new ShowMoreListener(
                            description,
                            textAll,
                            ivAll,
                            5));
                }
            }
        });

        // The school section shows only when the list has entries.
        if (dataBean.getSchoollist().size() > 0) {
            layoutListViewSchool.setVisibility(View.VISIBLE);
            listViewSchool.setAdapter(new SchoolAdapter(this, dataBean.getSchoollist()));
        } else
            layoutListViewSchool.setVisibility(View.GONE);
        if (dataBean.getEsflooknum() > 0) {
            layoutLookRecord.setVisibility(View.VISIBLE);
            seeHouseRecord.setText("看房记录(" + dataBean.getEsflooknum() + "次)");
            // This local adapter hides the field of the same name only inside this block. The
            // adapter used further down is the same-community field again.
            LookRecordAdapter adapter = new LookRecordAdapter(this, dataBean.getEsflooklist());
            adapter.setBtnOnClickListener(new LookRecordAdapter.BtnOnClickListener() {
                @Override
                public void onClick(int viewId, String phoneNum) {
                    switch (viewId) {
                        case R.id.tv_call:
                            if (!StringUtil.isNullOrEmpty(phoneNum)) {
                                AppUtils.callPhoneNum(HouseResourceDetailActivity.this, phoneNum);
                            } else {
                                TipsUtil.show(HouseResourceDetailActivity.this, "暂时没有联系电话");
                            }
                            break;
                        case R.id.tv_msg:
                            if (!StringUtil.isNullOrEmpty(phoneNum)) {
                                AppUtils.sendMessage(HouseResourceDetailActivity.this, phoneNum, "");
                            } else {
                                TipsUtil.show(HouseResourceDetailActivity.this, "暂时没有联系电话");
                            }
                            break;
                    }
                }
            });

            listViewRecord.setAdapter(adapter);
        } else {
            layoutLookRecord.setVisibility(View.GONE);
        }

        initImageMap(dataBean.getLat(), dataBean.getLng());


        // The community's listing count includes this one, so it is reduced by 1. For example,
        // esfnums 4 shows 3 other listings.
        int otherHouseResource = dataBean.getEsfnums() - 1;
        if (otherHouseResource > 0) {
            sameVillage.setText("同小区房源(" + otherHouseResource + "套)");
            // The list is cleared before appending so that a reload does not add to the entries
            // from the previous listing.
            adapter.clear();
            adapter.appendToList(dataBean.getSamevillagehouse());
        } else {
            layoutVillage.setVisibility(View.GONE);
        }

        //初始化用户收藏状态
        isCollect = dataBean.isCollect();
        if (isCollect) {
            ivCollect.setImageResource(R.mipmap.house_icon_favorite_selected);
        } else {
            ivCollect.setImageResource(R.mipmap.house_icon_favorite_normal);
        }
    }

    private void initBannerHeight() {
        ViewGroup.LayoutParams bannerPpara = layoutAdGallery.getLayoutParams();
        // Gives a 4:3 banner. The multiplication and division happen in int before the float
        // assignment, so a width of 1080 gives 1080*300/400 = 810.
        headerHeight = SeeHouseApplication.mScreenWidth * 300 / 400;
        bannerPpara.width = SeeHouseApplication.mScreenWidth;
        bannerPpara.height = (int) headerHeight;
        layoutAdGallery.setLayoutParams(bannerPpara);
    }

    private void initBanner(final List<HouseResourceEntity.DataBean.ImgsBean> imgs) {
        if (imgs != null && imgs.size() > 0) {
            int size = imgs.size();
            String[] imgList = new String[size];
            // Image addresses keep the server's order, so a gallery index maps straight back into
            // imgs. The last image whose type equals that label becomes the share image.
            for (int i = 0; i < size; i++) {
                HouseResourceEntity.DataBean.ImgsBean imgBean = imgs.get(i);
                imgList[i] = imgBean.getAddress();
                if (imgBean.getType().equals("客厅"))
                    shareImgUrl = imgBean.getAddress();

            }
            // The gallery starts an auto-advance timer here, and onDestroy stops it.
            myAdGallery.start(HouseResourceDetailActivity.this, imgList, null, 4000, layoutGalleryLabel,
                    R.drawable.adfallery_dot_focused, R.drawable.adfallery_dot_normal, null, null, true, 2);
            myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int curIndex) {
                    Bundle bundle = new Bundle();
                    // curIndex indexes imgs, because imgList was built from imgs in the same
                    // order.
                    bundle.putString(JsonTags.imgId, imgs.get(curIndex).getImgid());
                    bundle.putString("request_type", JsonTags.esfid);
                    bundle.putString("request_id", esfid);
                    startActivity(HousePicActivity.class, bundle);
                }
            });
        }
    }

    private void initImageMap(String latString, String lngString) {
        // 转化为百度坐标系坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        // 待转换坐标
        LatLng latLng = new LatLng(Double.valueOf(latString), Double.valueOf(lngString));
        // The converted point is stored in lat and lng for the surroundings screen, not the raw
        // coordinates from the server.
        converter.coord(latLng);
        LatLng desLatLng = converter.convert();

        lat = desLatLng.latitude;
        lng = desLatLng.longitude;

        // The static map API takes the marker as longitude first and latitude second, the reverse
        // of the order stored in the fields.
        String url = "http://api.map.baidu.com/staticimage?ak=YOUR_BAIDU_MAP_AK&width="
                + 720
                + "&height="
                + 320
                + "&markers="
                + desLatLng.longitude
                + ","
                + desLatLng.latitude
                + "&zoom=16&markerStyles=-1,http://app.example/images/map_icon_house_sign.png";
        // Glide shows the placeholder until the static map image loads, then crops it to fill the
        // map view.
        Glide.with(this).load(url).placeholder(R.mipmap.house_icon_placehold).centerCrop().crossFade()
                .into(map);
    }

    // 标题栏随滚动距离渐变
    private void interpolate(int scrollY) {
        // Alpha grows linearly with scroll up to the banner height. For example, with headerHeight
        // 810 a scrollY of 405 gives 0.5, which becomes a colour alpha of (int) 127.5 = 127.
        float alpha;
        if (scrollY >= headerHeight)
            alpha = 0.9f;
        else if (scrollY < 0)
            alpha = 0;
        else
            alpha = scrollY / headerHeight;
        // Caps alpha at 0.9, so the bar's alpha never exceeds (int) 229.5 = 229 and stays slightly
        // see-through.
        if (alpha > 0.9f)
            alpha = 0.9f;

        layoutTitle.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
        title.setTextColor(Color.argb((int) (alpha * 255), 51, 51, 51));
        // At 0.75 and above the icons switch to the second set. With headerHeight 810 that happens
        // from scrollY 607.5.
        if (alpha >= 0.75) {
            titleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back2));
            titleShare.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_share2));
        } else {
            titleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back1));
            titleShare.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_share1));
        }
    }

    /**
     * Sends add or cancel depending on isCollect, and flips the flag and icon only when the server
     * reports success. Only a successful removal sets RESULT_OK for the calling screen.
     */
    private void collect() {
        HttpParams httpParams = new HttpParams();
        httpParams.put(JsonTags.type, String.valueOf(2));
        httpParams.put(JsonTags.collectid, esfid);
        if (isCollect)
            httpParams.put(JsonTags.hand, "cancel");
        else
            httpParams.put(JsonTags.hand, "add");
        PostRequest postRequest = OkHttpUtils.post(UrlConstants.getCollectUrl())
                .tag(this).params(httpParams);
        postRequest.execute(new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request,
                                   @Nullable Response response) {
                if (baseEntity.getSuccess()) {
                    if (isCollect) {
                        TipsUtil.show(HouseResourceDetailActivity.this, "取消收藏");
                        isCollect = false;
                        ivCollect.setImageResource(R.mipmap.house_icon_favorite_normal);
                        setResult(RESULT_OK, new Intent());
                    } else {
                        TipsUtil.show(HouseResourceDetailActivity.this, "收藏成功");
                        isCollect = true;
                        ivCollect.setImageResource(R.mipmap.house_icon_favorite_selected);
                    }
                } else {
                    TipsUtil.show(HouseResourceDetailActivity.this, baseEntity.getTips());
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                @Nullable Exception e) {
                TipsUtil.show(HouseResourceDetailActivity.this, e.toString());
            }
        });
    }

    /**
     * Builds the share payload from the last loaded listing. The image path is set only when
     * initBanner found a match for it.
     */
    public ShareData getShareData() {
        ShareData shareData = new ShareData();
        shareData.setContent(shareContent);
        shareData.setTitle(villageName + "二手房");
        if (!StringUtil.isNullOrEmpty(shareImgUrl)) {
            shareData.setImgPath(shareImgUrl);
        }
        return shareData;
    }

    @Override
    public void onShareQq() {
        // Each share callback applies the share configuration first and then shares the payload
        // for that target.
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQq(getShareData(), this);
    }

    @Override
    public void onShareQqWb() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQqWb(getShareData(), this);
    }

    @Override
    public void onShareQzone() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQzone(getShareData(), this);
    }

    @Override
    public void onShareSina() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToSina(getShareData(), this);
    }

    @Override
    public void onShareWx() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToWeiXin(getShareData(), this);
    }

    @Override
    public void onShareWxcircle() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToWeiXinCircle(getShareData(), this);
    }

    @Override
    public void onShareSms() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToSms(getShareData(), this);
    }

    @Override
    public void onShareCopy() {
        // The copy action shares only the link field, not the ShareData that the other targets
        // use.
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToCopy(shareUrl, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so that share flows returning through this
        // activity finish. Request 1001 reloads the listing whatever the result code is, so the
        // favourite state is fetched again.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001){
            getData(esfid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because the bound field is cleared when the views are unbound.
        // Stopping the timer ends the gallery's auto-advance.
        if (myAdGallery != null)
            myAdGallery.stopTimer();
    }
}
