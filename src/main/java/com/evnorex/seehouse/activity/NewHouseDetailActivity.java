/*
 * Shows one new-build property's details. An id from the starting intent, or from a tapped related
 * property, is posted to the detail URL. initHouseDetailInfo then fills every section from the
 * response: banner, labels, sale status, promotion, red packet, specs, house type thumbnails,
 * price chart, static map, related list and favourite state. The same views are refilled on a
 * related-property tap or a return from login, so reinitialize clears the parts that accumulate
 * and resets hidden sections and the title bar. Scroll position fades the title bar through
 * interpolate, scaled by the banner height. Favourite, red packet and sharing read fields set by
 * the last response, such as houseId, isCollect, the share strings and img_url.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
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
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.SignUpUtil;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.FeatureItem;
import com.evnorex.seehouse.entity.HouseDetailEntity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.RedPacketEntity;
import com.evnorex.seehouse.entity.ShareData;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DateUtil;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.ShareUtil;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.StringFormatUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.ExpandableLayout;
import com.evnorex.seehouse.views.HouseTypeImageView;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.DropsSpecialCarDialog;
import com.evnorex.seehouse.views.dialog.ShareDialog;
import com.evnorex.seehouse.views.dialog.ShareRedPacketDialog;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the scroll callback to fade the title bar, and the share dialog listener for sharing
 * the property itself. The red packet share path uses its own anonymous listener instead.
 */
public class NewHouseDetailActivity extends BaseActivity implements
        MyScrollView.OnScrollListener,
        ShareDialog.OnShareDialogClickListener {
    @BindView(R.id.myAdGallery_house_detail)
    MyAdGallery myAdGallery;
    @BindView(R.id.layout_img_list)
    LinearLayout layoutImgList;
    @BindView(R.id.ry_myAdGallery_house_detail)
    RelativeLayout ryMyAdGallery;
    @BindView(R.id.layout_expand_parent)
    ExpandableLayout expandLayout;
    @BindView(R.id.iv_house_detail_map)
    ImageView ivMap;
    @BindView(R.id.scrollView_house_detail)
    MyScrollView myScrollView;
    @BindView(R.id.ry_title_house_detail)
    RelativeLayout ryTitle;
    @BindView(R.id.tv_title_house_detail)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_sell_status)
    TextView tvSellStatus;
    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_notification)
    TextView tvPriceNotification;
    @BindView(R.id.tv_house_sell_no)
    TextView tvHouseSellNo;
    @BindView(R.id.tv_house_sell_notification)
    TextView tvHouseSellNotification;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_promotion_info)
    TextView tvPromotionInfo;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tv_house_property_type)
    TextView tvHousePropertyType;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_decorate_type)
    TextView tvHouseDecorateType;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_plot_ratio)
    TextView tvPlotRatio;
    @BindView(R.id.tv_greening_rate)
    TextView tvGreeningRate;
    @BindView(R.id.tv_parking_space)
    TextView tvParkingSpace;
    @BindView(R.id.tv_house_years)
    TextView tvHouseYears;
    @BindView(R.id.tv_developers)
    TextView tvDevelopers;
    @BindView(R.id.tv_property_company)
    TextView tvPropertyCompany;
    @BindView(R.id.tv_property_fee)
    TextView tvPropertyFee;
    @BindView(R.id.layout_expand)
    LinearLayout layoutExpand;
    @BindView(R.id.tv_expand_handle)
    TextView tvExpandHandle;
    @BindView(R.id.iv_expand_handle)
    ImageView ivExpandHandle;
    @BindView(R.id.layout_expand_handle)
    LinearLayout layoutExpandHandle;
    @BindView(R.id.layout_house_type)
    LinearLayout layoutHouseType;
    @BindView(R.id.tv_all_house_type_img)
    TextView tvAllHouseTypeImg;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tv_house_price_trend_chart)
    TextView tvHousePriceTrendChart;
    @BindView(R.id.tv_house_address2)
    TextView tvHouseAddress2;
    @BindView(R.id.ll_favorite)
    LinearLayout llFavorite;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.view_promotion_info)
    LinearLayout viewPromotionInfo;
    @BindView(R.id.tv_primary_school)
    TextView tvPrimarySchool;
    @BindView(R.id.tv_middle_school)
    TextView tvMiddleSchool;
    @BindView(R.id.tv_to_map)
    TextView tvToMap;
    @BindView(R.id.listview_other_house_detail)
    ListViewToScrollView listviewOther;
    @BindView(R.id.diver_house_like_list)
    View diverLikeList;
    @BindView(R.id.tv_house_like_list)
    TextView tvLikeList;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.progress_activity_house_detail)
    ProgressActivity progressActivity;
    @BindView(R.id.lineChartView_runChart_house_detail)
    LineChartView lineChartView;
    @BindView(R.id.ll_price_trend_chart)
    LinearLayout llPriceTrendChart;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tv_house_number)
    TextView tvHouseNumber;
    @BindView(R.id.view_red_packet)
    LinearLayout viewRedPacket;
    @BindView(R.id.tv_red_packet_peoples)
    TextView tvRedPacketPeoples;
    @BindView(R.id.tv_red_packet_money)
    TextView tvRedPacketMoney;
    @BindView(R.id.tv_red_packet_type)
    TextView tvRedPacketMType;
    @BindView(R.id.tv_red_packet_use)
    TextView tvRedPacketUse;
    @BindView(R.id.view_get_type)
    View viewGetType;
    @BindView(R.id.ly_label)
    TagFlowLayout lyLabel;
    @BindView(R.id.ly_myAdGallery_oval_house_detail)
    LinearLayout lyMyAdGalleryOval;
    @BindView(R.id.tv_house_news)
    TextView tvHouseNews;
    @BindView(R.id.tv_money_)
    TextView tvMoney;

    /**
     * Mirrors the server's favourite state for the shown property. collect sends cancel when true
     * and add when false, and flips the flag only after a successful reply.
     */
    private boolean isCollect = false;
    /**
     * Baidu-converted coordinates set by initImageMap and passed to the surround map screen. They
     * stay 0.0 until a response carries a location.
     */
    private double lat, lng;
    /**
     * Banner height in pixels, three quarters of the screen width, set by initBannerHeight.
     * interpolate divides by it.
     */
    private float headerHeight;
    private MainRelatedAdapter otherAdapter;
    /**
     * State taken from the intent or the last response. houseId and hsizeids are reused when a
     * request is retried or repeated after login.
     */
    private String houseId, phoneNum, houseName, kft_id, hsizeids, shareContent, shareContent1, img_url, mobile_Url;
    //记录价格
    private List<Integer> compareSizeList = new ArrayList<>();
    /**
     * Banner picture URLs, rebuilt by initBanner for each response that has pictures.
     */
    private String[] imgList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. initView reads bound view fields such as expandLayout and
        // listviewOther, so they must be set by then.
        initView();
    }

    private void initView() {
        // Reads houseId and hsizeids from the intent and starts the first load. With no extras at
        // all, nothing is requested.
        getBundleData();
        StatusBarCompat.translucentStatusBar(this);
        expandLayout.setExpandString("展开", "收起");
        otherAdapter = new MainRelatedAdapter(this);
        listviewOther.setAdapter(otherAdapter);
        // Tapping a related property reloads this same activity with that property instead of
        // starting a new screen.
        listviewOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //相关楼盘点击
                layout_bottom.setVisibility(View.GONE);
                // With favourite and share state cleared, the share icon does nothing and the
                // bottom bar stays hidden until the next response sets them again.
                isCollect = false;
                shareContent = "";
                shareContent1 = "";
                // The row position indexes the adapter's list. hsizeids is passed as null, so the
                // new property is requested without it.
                getData(otherAdapter.getList().get(position).getHouse_id(), null);
                // Clears what initHouseDetailInfo accumulates. It has to happen before the new
                // response is applied, or the old house type views and chart prices remain beside
                // the new ones.
                reinitialize();
            }
        });
        myScrollView.setOnScrollListener(this);
    }

    /**
     * Resets what one response leaves behind so the next initHouseDetailInfo starts clean. It
     * shows the related list parts that an empty list hid and reopens the expandable section. It
     * also removes appended house type thumbnails, empties the related adapter (which is appended
     * to, not replaced) and returns the title bar to its top-of-page look.
     */
    private void reinitialize() {
        listviewOther.setVisibility(View.VISIBLE);
        diverLikeList.setVisibility(View.VISIBLE);
        tvLikeList.setVisibility(View.VISIBLE);
        // Animates only when the section is collapsed; an open section is left as it is.
        if (!expandLayout.isExpand()) {
            expandLayout.setIsExpand(true);
            expandLayout.doAnimation();
        }
        layoutImgList.removeAllViews();
        // compareSizeList must be empty before the next chart is built. Otherwise old prices feed
        // the fallback lookups and widen the viewport bounds.
        compareSizeList.clear();
        otherAdapter.clear();
        interpolate(0);
    }

    /**
     * The single handler for all twelve click ids. Ids without a case reach default and do
     * nothing.
     */
    @Override
    @OnClick({R.id.iv_title_back, R.id.iv_title_share, R.id.tv_price_notification, R.id.tv_house_sell_notification,
            R.id.tv_promotion_info, R.id.tv_all_house_type_img, R.id.tv_to_map, R.id.ll_favorite, R.id.tv_call, R.id.tv_appointment
            , R.id.tv_house_news_list, R.id.iv_house_detail_map})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_title_back://后退
                finish();
                break;
            case R.id.tv_price_notification://变价通知
                SignUpUtil.showToastDialog(NewHouseDetailActivity.this, 1, houseId);
                break;
            case R.id.tv_house_sell_notification://开盘通知
                SignUpUtil.showToastDialog(NewHouseDetailActivity.this, 2, houseId);
                break;
            case R.id.tv_all_house_type_img://户型图列表
                Bundle bundle_img_list = new Bundle();
                // request_type holds the JsonTags.houseId key itself as its value, and request_id
                // holds the current id.
                bundle_img_list.putString("request_type", JsonTags.houseId);
                bundle_img_list.putString("request_id", houseId);
                startActivity(HouseTypeImgListActivity.class, bundle_img_list);
                break;
            case R.id.tv_to_map:
                toLocationSurround();
                break;
            case R.id.iv_house_detail_map:
                toLocationSurround();
                break;
            case R.id.ll_favorite://收藏
                // An empty stored user info means the user is not logged in. Login is then started
                // with request code 1001, and on return onActivityResult reloads the page instead
                // of sending the favourite request.
                UserPreferences preferences = Treasure.get(this, UserPreferences.class);
                if (TextUtils.isEmpty(preferences.getUserInfo())) {
                    startActivityForResult(LoginActivity.class, 1001);
                } else {
                    collect();
                }
                break;
            case R.id.tv_call:
                // phoneNum comes from the last response; before any response it is null and only
                // the tip is shown.
                if (!StringUtil.isNullOrEmpty(phoneNum)) {
                    AppUtils.callPhoneNum(this, phoneNum);
                } else {
                    TipsUtil.show(this, "暂时没有联系电话");
                }
                break;
            case R.id.tv_appointment:
                DropsSpecialCarDialog dropsSpecialCarDialog = DropsSpecialCarDialog.getInstance();
                dropsSpecialCarDialog.showDialog(this, 1, houseName, houseId);
                break;
            case R.id.tv_house_news_list:
                Bundle bundle_news = new Bundle();
                bundle_news.putString(JsonTags.houseId, houseId);
                startActivity(HouseNewsListActivity.class, bundle_news);
                break;
            case R.id.iv_title_share://分享
                // Both share texts are set together by initHouseDetailInfo and cleared on a
                // related-property tap. The dialog therefore opens only while a loaded property is
                // shown.
                if (!StringUtil.isNullOrEmpty(shareContent) && !StringUtil.isNullOrEmpty(shareContent1)) {
                    ShareDialog shareDialog = new ShareDialog(this, this);
                    shareDialog.show();
                }
                break;
            case R.id.tv_promotion_info://报名活动
                // The order screen opens from the onLogin callback, carrying the current houseId.
                LoginUtil.checkLogin(this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLogin() {
                        Bundle bundle_commit_order = new Bundle();
                        bundle_commit_order.putString(JsonTags.houseId, houseId);
                        startActivity(CommitOrderActivity.class, bundle_commit_order);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Passes the converted coordinates from initImageMap, the property name and type 1 to the
     * surround map screen. The coordinates are 0.0 each if no location was ever loaded.
     */
    private void toLocationSurround() {
        Bundle bundle = new Bundle();
        bundle.putDouble(JsonTags.lat, lat);
        bundle.putDouble(JsonTags.lng, lng);
        bundle.putString(JsonTags.houseName, houseName);
        bundle.putInt(JsonTags.type, 1);
        startActivity(LocationSurroundActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the chart renderer's software bitmap by reading two private fields through
        // reflection. It reads chartRenderer declared on LineChartView's superclass, then
        // softwareBitmap on the renderer's own class. A missing field or a failed cast is caught
        // and printed, so the recycle is skipped without ending onDestroy.
        try {
            Class<?> clazz = lineChartView.getClass().getSuperclass();
            Field field = clazz.getDeclaredField("chartRenderer");
            field.setAccessible(true);
            LineChartRenderer lineChartRenderer = (LineChartRenderer) field.get(lineChartView);

            Class<?> clazzRender = lineChartRenderer.getClass();
            Field bitampField = clazzRender.getDeclaredField("softwareBitmap");
            bitampField.setAccessible(true);
            Bitmap bitmap = (Bitmap) bitampField.get(lineChartRenderer);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The gallery's timer is stopped separately, after the chart cleanup, whether or not that
        // cleanup succeeded.
        if (myAdGallery != null) {
            myAdGallery.stopTimer();
        }
    }

    /**
     * hsizeids is optional. A bundle without houseId still calls getData with null, which shows
     * the missing-id tip and sends nothing.
     */
    private void getBundleData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(JsonTags.houseId)) {
                houseId = bundle.getString(JsonTags.houseId);
            }
            if (bundle.containsKey(JsonTags.hsizeids)) {
                hsizeids = bundle.getString(JsonTags.hsizeids);
            }
            getData(houseId, hsizeids);
        }
    }

    /**
     * Sizes the banner container to the screen width and three quarters of it in height. This runs
     * on every response, before initBanner.
     */
    private void initBannerHeight() {
        ViewGroup.LayoutParams bannerPpara = ryMyAdGallery.getLayoutParams();
        // Integer arithmetic runs before the float store; for example, width 1080 gives
        // 1080*300/400 = 810.
        headerHeight = SeeHouseApplication.mScreenWidth * 300 / 400;
        bannerPpara.width = SeeHouseApplication.mScreenWidth;
        bannerPpara.height = (int) headerHeight;
        ryMyAdGallery.setLayoutParams(bannerPpara);
    }


    /**
     * Loads one property's details. An empty id shows a tip and sends nothing, so the page keeps
     * its current state.
     */
    private void getData(final String houseIdString, final String hsizeidsString) {
        if (StringUtil.isNullOrEmpty(houseIdString)) {
            TipsUtil.show(this, "没有获取到楼盘ID");
        } else {
            progressActivity.showLoading();
            // The ids are stored before sending so that retries, login returns and the share,
            // order and favourite actions all use the property being loaded.
            houseId = houseIdString;
            hsizeids = hsizeidsString;
            HttpParams params = new HttpParams();
            params.put(JsonTags.houseId, houseIdString);
            // hsizeids is sent only when non-empty.
            if (!StringUtil.isNullOrEmpty(hsizeidsString)) {
                params.put(JsonTags.hsizeids, hsizeidsString);
            }
            // Tagged with this activity so finish can cancel the request.
            OkHttpUtils.
                    post(UrlConstants.getHouseDetailUrl()).tag(this).
                    params(params).
                    execute(new JsonCallback<HouseDetailEntity>(HouseDetailEntity.class) {
                        @Override
                        public void onResponse(boolean fromCart, final HouseDetailEntity houseDetailEntity, Request request, @Nullable Response response) {
                            HouseDetailEntity.DataEntity dataEntity = houseDetailEntity.getData();
                            // The content is filled before the content state is shown; a response
                            // with null data shows the empty state instead.
                            if (dataEntity != null) {
                                initHouseDetailInfo(dataEntity);
                                progressActivity.showContent();
                            } else {
                                progressActivity.showEmpty();
                            }
                        }

                        @Override
                        public void onError(boolean fromCart, Call call, @Nullable Response response, @Nullable Exception e) {
                            progressActivity.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry repeats the request with the same two ids captured
                                    // by this call.
                                    getData(houseIdString, hsizeidsString);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Fills every section from one response. It may run more than once on the same views
     * (related-property tap, login return). Views hidden here, such as labels, promotion, red
     * packet and house type, are shown again when a later response has data for them.
     */
    private void initHouseDetailInfo(final HouseDetailEntity.DataEntity dataEntity) {
        // houseName and phoneNum feed the title, the call button, the appointment dialog and the
        // share texts.
        houseName = dataEntity.getBorough_name();
        phoneNum = dataEntity.getSell_phone();
        mobile_Url = dataEntity.getMobileurl();
        // Both texts must be non-empty for any sharing. shareContent1 puts a lead-in and the
        // property name in front of the same area and price.
        shareContent = "所在区域：" + dataEntity.getCityarea_id_text() + "  价格 " + dataEntity.getBorough_avgprice();
        shareContent1 = "这个楼盘挺不错的：" + houseName + "，所在区域：" + dataEntity.getCityarea_id_text()
                + "  价格 " + dataEntity.getBorough_avgprice();

        // Shows the bottom bar again after a related-property tap hid it.
        layout_bottom.setVisibility(View.VISIBLE);
        tvTitle.setText(houseName);
        tvHouseName.setText(houseName);

        //特色标签
        if (dataEntity.getFeaturecolor() != null && dataEntity.getFeaturecolor().size() > 0) {
            lyLabel.setVisibility(View.VISIBLE);
            // Each label's style is used both for the background drawable and, prefixed with '#',
            // as the text color. It must be a string Color.parseColor accepts, such as six hex
            // digits, or getView throws IllegalArgumentException.
            lyLabel.setAdapter(new TagAdapter<FeatureItem>(dataEntity.getFeaturecolor()) {
                @Override
                public View getView(FlowLayout parent, int position, FeatureItem featurearrayBean) {
                    TextView tv = (TextView) LayoutInflater.from(NewHouseDetailActivity.this).inflate(R.layout.flowlayout_small_item, lyLabel, false);
                    tv.setText(featurearrayBean.getFeaturetext());
                    tv.setBackgroundDrawable(StringFormatUtil.getBackgroundDrawable(featurearrayBean.getStyle()));
                    tv.setTextColor(Color.parseColor("#" + featurearrayBean.getStyle()));
                    tv.setTextSize(13f);
                    return tv;
                }
            });
        } else {
            lyLabel.setVisibility(View.GONE);
        }

        tvSellStatus.setText(dataEntity.getBorough_properties_text());
        // Status codes without a case here keep the text color the view already had.
        switch (dataEntity.getBorough_properties()) {
            case 1:
                tvSellStatus.setTextColor(getResources().getColor(R.color.status_sale));//在售
                break;
            case 3:
                tvSellStatus.setTextColor(getResources().getColor(R.color.status_not_open));//未开盘
                break;
            case 4:
                tvSellStatus.setTextColor(getResources().getColor(R.color.status_end));//尾盘
                break;
            case 6:
                tvSellStatus.setTextColor(getResources().getColor(R.color.status_place));
                break;
            case 7:
                tvSellStatus.setTextColor(getResources().getColor(R.color.status_rent));//出租
                break;
            case 9:
                tvSellStatus.setTextColor(getResources().getColor(R.color.status_sale_out));//售罄
                break;
            default:
                break;
        }

        tvHouseAddress.setText(dataEntity.getBorough_address());
        tvHouseAddress2.setText(dataEntity.getBorough_address());
        tvPrice.setText(dataEntity.getBorough_avgprice());
        // getKp_house_no must be non-null. When it equals the same placeholder text, both the date
        // and number views show that placeholder; otherwise the date goes to tvHouseSellNo and the
        // number to tvHouseNumber.
        if (!dataEntity.getKp_house_no().equals("待定")) {
            tvHouseSellNo.setText(dataEntity.getKp_house_date());
            tvHouseNumber.setText(dataEntity.getKp_house_no());
        } else {
            tvHouseSellNo.setText("待定");
            tvHouseNumber.setText("待定");
        }

        // A null or empty promotion text hides the whole promotion block, including its sign-up
        // button.
        if (StringUtil.isNullOrEmpty(dataEntity.getCx_info())) {
            viewPromotionInfo.setVisibility(View.GONE);
        } else {
            viewPromotionInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(dataEntity.getCx_info());
        }

        // getHongbao must be non-null for every response. When support is off, the whole red
        // packet section is hidden.
        if (!dataEntity.getHongbao().isSupport()) {
            viewRedPacket.setVisibility(View.GONE);
        } else {
            viewRedPacket.setVisibility(View.VISIBLE);
            tvRedPacketMoney.setText(dataEntity.getHongbao().getMoney() + "元");
            tvRedPacketPeoples.setText(dataEntity.getHongbao().getPeoples());
            tvRedPacketMType.setText(dataEntity.getHongbao().getUse_text());
            tvRedPacketUse.setText(dataEntity.getHongbao().getLimit_text());

            // Clears any listener from a previous response before the claim state decides whether
            // to set a new one.
            viewRedPacket.setOnClickListener(null);
            String get = dataEntity.getHongbao().getGet();
            // get must be non-null, because a switch on a null String throws NullPointerException.
            // "2" shows the red packet and makes the section claimable; "1" and any other value
            // show it grayed with no listener.
            switch (get) {
                case "1":
                    viewGetType.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_packet_gray));
                    tvMoney.setTextColor(getResources().getColor(R.color.text_999999));
                    tvRedPacketMoney.setTextColor(getResources().getColor(R.color.text_999999));
                    tvRedPacketMType.setTextColor(getResources().getColor(R.color.text_999999));
                    break;
                case "2":
                    viewGetType.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_packet_red));
                    viewRedPacket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // checkLogin starts the login screen when logged out, so a claim is
                            // sent only for a logged-in user. After login, onActivityResult
                            // reloads the page.
                            if (checkLogin()) {
                                getRedPacket(dataEntity.getHongbao());
                            }
                        }
                    });
                    break;
                default:
                    viewGetType.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_packet_gray));
                    tvMoney.setTextColor(getResources().getColor(R.color.text_999999));
                    tvRedPacketMoney.setTextColor(getResources().getColor(R.color.text_999999));
                    tvRedPacketMType.setTextColor(getResources().getColor(R.color.text_999999));
                    break;
            }
        }

        // An empty news value leaves the earlier text in the view rather than clearing it.
        if (!StringUtil.isNullOrEmpty(dataEntity.getNews())) {
            tvHouseNews.setText(dataEntity.getNews());
        }

        tvPrimarySchool.setText("小学：" + dataEntity.getElementary_school());
        tvMiddleSchool.setText("中学：" + dataEntity.getMiddle_school());
        tvSchoolTime.setText(dataEntity.getBorough_completion());
        tvHousePropertyType.setText(StringUtil.list2String(dataEntity.getBorough_type_array()));
        tvHouseType.setText(StringUtil.list2String(dataEntity.getPropertytype_array()));
        tvHouseDecorateType.setText(dataEntity.getDeliverystandards_text());
        tvHouseNum.setText(dataEntity.getBorough_hs());
        tvPlotRatio.setText(dataEntity.getBorough_volume());
        tvGreeningRate.setText(dataEntity.getBorough_green());
        tvParkingSpace.setText(dataEntity.getBorough_parking());
        tvHouseYears.setText(dataEntity.getPropertyyear());
        tvDevelopers.setText(dataEntity.getBorough_developer());
        tvPropertyCompany.setText(dataEntity.getBorough_company());
        tvPropertyFee.setText(dataEntity.getBorough_costs());
        tvHousePriceTrendChart.setText(dataEntity.getBorough_name() + "房价走势");

        // The banner is sized before the gallery starts. The following calls each read their own
        // part of this response.
        initBannerHeight();
        initBanner(dataEntity.getPictureList());
        initHouseTypeImage(dataEntity.getHxList());
        initHouseRunChat(dataEntity.getPricemovement());
        initImageMap(dataEntity.getLat(), dataEntity.getLng());

        // appendToList adds to what the adapter holds, so a reload relies on reinitialize having
        // cleared it.
        if (dataEntity.getOtherList() != null && dataEntity.getOtherList().size() > 0) {
            otherAdapter.appendToList(dataEntity.getOtherList());

            //列表填充后滚回顶部
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main queue, so it runs after the current call returns and the
                    // new rows are in place.
                    myScrollView.scrollTo(0, 0);
                }
            });

        } else {
            // With no related properties, the list, its divider and its heading are hidden;
            // reinitialize shows them again for the next load.
            listviewOther.setVisibility(View.GONE);
            diverLikeList.setVisibility(View.GONE);
            tvLikeList.setVisibility(View.GONE);
        }

        // Favourite state is taken from the server on each load, replacing any local toggle.
        isCollect = dataEntity.isCollect();
        if (isCollect) {
            ivCollect.setImageResource(R.mipmap.house_icon_favorite_selected);
        } else {
            ivCollect.setImageResource(R.mipmap.house_icon_favorite_normal);
        }
    }

    /**
     * Any successful response is treated as a claim, whatever its body. The section is grayed and
     * made non-clickable, and the share prompt opens with the amount. On error the exception text
     * is shown as a tip.
     */
    private void getRedPacket(final RedPacketEntity redPacketEntity) {
        OkHttpUtils.
                post(UrlConstants.getRedPacketUrl()).tag(this).
                params(JsonTags.hongbaoId, redPacketEntity.getHongbao_id()).
                execute(new JsonCallback<String>(String.class) {

                    @Override
                    public void onResponse(boolean fromCart, String s, Request request, @Nullable Response response) {
                        viewGetType.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_packet_gray));
                        tvMoney.setTextColor(getResources().getColor(R.color.text_999999));
                        tvRedPacketMoney.setTextColor(getResources().getColor(R.color.text_999999));
                        tvRedPacketMType.setTextColor(getResources().getColor(R.color.text_999999));
                        // Blocks further claims on this screen until a later load sets a new
                        // listener, which makes the view clickable again.
                        viewRedPacket.setClickable(false);
                        shareRedPacket(redPacketEntity.getMoney(), houseName);
                    }

                    @Override
                    public void onError(boolean fromCart, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(NewHouseDetailActivity.this, e.toString());
                    }
                });
    }

    /**
     * Two dialogs chain here. The red packet dialog's share action opens a ShareDialog with its
     * own listener, which shares red-packet texts built from money rather than the property texts.
     * That ShareDialog opens only when both property share strings are set.
     */
    private void shareRedPacket(final String money, String houseName) {
        ShareRedPacketDialog dialog = new ShareRedPacketDialog(NewHouseDetailActivity.this, money, houseName, new ShareRedPacketDialog.ShareListener() {
            @Override
            public void onShare() {
                if (!StringUtil.isNullOrEmpty(shareContent) && !StringUtil.isNullOrEmpty(shareContent1)) {
                    ShareDialog shareDialog = new ShareDialog(NewHouseDetailActivity.this, new ShareDialog.OnShareDialogClickListener() {
                        @Override
                        public void onShareQq() {
                            // Each channel refreshes the share config first. QQ, Qzone and both
                            // WeChat targets get the titled data; QQ Weibo, Sina and SMS get the
                            // untitled data.
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToQq(getShareRedPacketData(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareQqWb() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToQqWb(getShareRedPacketData1(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareQzone() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToQzone(getShareRedPacketData(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareSina() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToSina(getShareRedPacketData1(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareWx() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToWeiXin(getShareRedPacketData(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareWxcircle() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToWeiXinCircle(getShareRedPacketData(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareSms() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            ShareUtil.shareToSms(getShareRedPacketData1(money), NewHouseDetailActivity.this);
                        }

                        @Override
                        public void onShareCopy() {
                            ShareUtil.initShareConfig(NewHouseDetailActivity.this);
                            // Copy here passes a fixed address, while the activity's own copy
                            // action passes mobile_Url.
                            ShareUtil.shareToCopy("http://app.example/mobile/3g/", NewHouseDetailActivity.this);
                        }
                    });
                    shareDialog.show();
                }
            }
        });
        dialog.show();
    }

    private void initBanner(final List<HouseDetailEntity.DataEntity.PictureListEntity> pictureList) {
        // A null or empty list leaves the banner's earlier pictures and click listener in place.
        if (pictureList != null && pictureList.size() > 0) {
            int size = pictureList.size();
            imgList = new String[size];

            for (int i = 0; i < size; i++) {
                HouseDetailEntity.DataEntity.PictureListEntity pictureListEntity = pictureList.get(i);
                imgList[i] = pictureListEntity.getPic_url();
                // getIs_item must be non-null. img_url ends up as the URL of the last picture
                // whose is_item equals "nkt", and is later used as the share image.
                if (pictureListEntity.getIs_item().equals("nkt")) {
                    img_url = pictureListEntity.getPic_url();
                }
            }

            myAdGallery.start(this, imgList, null, 4000, lyMyAdGalleryOval,
                    R.drawable.adfallery_dot_focused, R.drawable.adfallery_dot_normal,
                    null, null, true, 2);

            myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int curIndex) {
                    Bundle bundle = new Bundle();
                    // pictureList is captured per response, so curIndex indexes the pictures of
                    // the response that set this listener.
                    bundle.putString(JsonTags.imgId, pictureList.get(curIndex).getId());
                    bundle.putString(JsonTags.houseId, houseId);
                    bundle.putString(JsonTags.imgType, pictureList.get(curIndex).getIs_item());
                    startActivity(HouseTypePicActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Appends one HouseTypeImageView per entry to layoutImgList, each with a 10 dp left margin.
     * Nothing here removes old thumbnails, so a reload relies on reinitialize having emptied the
     * row.
     */
    private void initHouseTypeImage(List<HouseDetailEntity.DataEntity.HxListEntity> houseTypeImageList) {
        if (houseTypeImageList != null && houseTypeImageList.size() > 0) {
            layoutHouseType.setVisibility(View.VISIBLE);
            for (final HouseDetailEntity.DataEntity.HxListEntity hxListEntity : houseTypeImageList) {
                HouseTypeImageView houseTypeImageView = new HouseTypeImageView(this);
                houseTypeImageView.initView(hxListEntity.getPic_thumb(), hxListEntity.isAccord(), hxListEntity.getPic_desc()
                        , hxListEntity.getXx_sumprice(), hxListEntity.getIs_sell());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dip2px(this, 10), 0, 0, 0);
                layoutImgList.addView(houseTypeImageView, params);
                houseTypeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(JsonTags.imgId, hxListEntity.getId());
                        bundle.putString(JsonTags.houseId, houseId);
                        // Thumbnails always open with type "hxt", while banner taps pass the
                        // picture's own is_item.
                        bundle.putString(JsonTags.imgType, "hxt");
                        startActivity(HouseTypePicActivity.class, bundle);
                    }
                });
            }
        } else {
            layoutHouseType.setVisibility(View.GONE);
        }
    }

    /**
     * Needs at least two entries; with fewer, the whole chart block is hidden. Entries are drawn
     * right to left: item i goes to x = size - i - 1, with its date label in the same slot. For
     * example, three entries put item 0 at x 2 and item 2 at x 0.
     */
    private void initHouseRunChat(List<HouseDetailEntity.DataEntity.PricemovementEntity> priceList) {
        if (priceList != null && priceList.size() >= 2) {
            llPriceTrendChart.setVisibility(View.VISIBLE);
            int numColumns = priceList.size();
            List<AxisValue> axisValues = new ArrayList<>();
            List<PointValue> values = new ArrayList<>();
            String[] months = new String[numColumns];

            for (int i = 0; i < numColumns; i++) {
                HouseDetailEntity.DataEntity.PricemovementEntity priceListEntity = priceList.get(i);
                float price = 0;
                // A price that fails to parse takes the previous entry's value, or 0 for the first
                // entry, so one bad value keeps the line continuous.
                try {
                    price = Float.valueOf(priceListEntity.getCurr_price());
                } catch (Exception e) {
                    if (i > 0) {
                        price = compareSizeList.get(i - 1);
                    }
                }
                values.add(new PointValue(numColumns - i - 1, price));
                months[numColumns - i - 1] = DateUtil.MS2strData(priceListEntity.getTime(), "yy-MM-dd");
                // Stored in response order and truncated to int. The fallback above reads the
                // previous entry from here, and the viewport bounds come from these values.
                compareSizeList.add((int) price);
            }
            Line line = new Line(values).setColor(getResources().getColor(R.color.text_ffb950));
            line.setCubic(true);  //曲线是否平滑
            line.setHasLabels(true);  //曲线的数据坐标是否加上备注
            line.setHasLines(true);  //是否用线显示。如果为false 则没有曲线只有点显示
            line.setHasPoints(true);  //是否显示圆点
            line.setStrokeWidth(1);//设置线条宽度
            line.setPointRadius(2);//设置点半径

            List<Line> lines = new ArrayList<>();
            lines.add(line);
            LineChartData lineChartData = new LineChartData();
            lineChartData.setLines(lines);

            // Labels are added in x order 0 to n-1, which matches the reversed months array.
            for (int i = 0; i < numColumns; ++i) {
                axisValues.add(new AxisValue(i).setLabel(months[i]));
            }
            lineChartData.setAxisXBottom(new Axis(axisValues).setHasLines(true).setName("年月"));

            Axis axisY = new Axis().setHasLines(true);
            axisY.setName(" ");
            lineChartData.setAxisYLeft(axisY);

            lineChartView.setLineChartData(lineChartData);
            lineChartView.setInteractive(true);
            lineChartView.setZoomType(ZoomType.HORIZONTAL);
            lineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

            // Copies the maximum viewport and rounds the vertical range outward to multiples of
            // 200 with integer division. The bottom always ends below the minimum and the top
            // above the maximum. For example, prices 8530 to 9100 give bottom (42-1)*200 = 8200
            // and top (45+1)*200 = 9200.
            Viewport v = new Viewport(lineChartView.getMaximumViewport());
            v.bottom = (Collections.min(compareSizeList) / 200 - 1) * 200;
            v.top = (Collections.max(compareSizeList) / 200 + 1) * 200;
            lineChartView.setMaximumViewport(v);
            // Setting the current viewport to the same range makes the chart start out showing the
            // whole rounded range.
            lineChartView.setCurrentViewport(v);
        } else {
            llPriceTrendChart.setVisibility(View.GONE);
        }
    }

    //获取地图
    private void initImageMap(String latString, String lngString) {
        // If either coordinate is empty, nothing changes: lat and lng keep their earlier values
        // and ivMap keeps its image.
        if (!TextUtils.isEmpty(latString) && !TextUtils.isEmpty(lngString)) {
            // The raw coordinates are treated as COMMON type and converted. The converted values,
            // not the raw ones, are stored for the surround map screen.
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.COMMON);
            // The static-map URL below passes desLatLng.longitude first and then latitude.
            // Double.valueOf throws on non-numeric, non-empty input.
            LatLng latLng = new LatLng(Double.valueOf(latString), Double.valueOf(lngString));
            converter.coord(latLng);
            LatLng desLatLng = converter.convert();
            lat = desLatLng.latitude;
            lng = desLatLng.longitude;
            String url = "http://api.map.baidu.com/staticimage?" +
                    "ak=YOUR_BAIDU_MAP_AK" +
                    "&width=720" +
                    "&height=320" +
                    "&markers=" +
                    desLatLng.longitude + "," + desLatLng.latitude +
                    "&zoom=16" +
                    "&markerStyles=-1,http://app.example/mobile/images/map_icon_house_sign.png";
            // Glide shows the placeholder until the static map arrives, then center-crops the
            // image into ivMap.
            Glide.with(this).load(url).placeholder(R.mipmap.house_icon_placehold).centerCrop().crossFade().into(ivMap);
        }
    }

    private void collect() {
        HttpParams params = new HttpParams();
        // Sends type 3 and the property id, with hand chosen from the current isCollect.
        params.put(JsonTags.type, "3");
        params.put(JsonTags.collectid, houseId);
        if (isCollect) {
            params.put(JsonTags.hand, "cancel");
        } else {
            params.put(JsonTags.hand, "add");
        }
        OkHttpUtils.
                post(UrlConstants.getCollectUrl()).tag(this).
                params(params).
                execute(new JsonCallback<BaseEntity>(BaseEntity.class) {
                    @Override
                    public void onResponse(boolean fromCart, BaseEntity baseEntity, Request request, @Nullable Response response) {
                        if (baseEntity.getSuccess()) {
                            if (isCollect) {
                                TipsUtil.show(NewHouseDetailActivity.this, "取消收藏");
                                isCollect = false;
                                ivCollect.setImageResource(R.mipmap.house_icon_favorite_normal);
                                // A result is set only when a favourite is removed, so a calling
                                // screen gets RESULT_OK for removals and nothing for additions.
                                setResult(RESULT_OK, new Intent());
                            } else {
                                TipsUtil.show(NewHouseDetailActivity.this, "收藏成功");
                                isCollect = true;
                                ivCollect.setImageResource(R.mipmap.house_icon_favorite_selected);
                            }
                        } else {
                            // A failure leaves isCollect and the icon unchanged and shows the
                            // server's tip.
                            TipsUtil.show(NewHouseDetailActivity.this, baseEntity.getTips());
                        }
                    }

                    @Override
                    public void onError(boolean fromCart, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(NewHouseDetailActivity.this, e.toString());
                    }
                });
    }

    @Override
    public void onScroll(int scrollY) {
        // Called by MyScrollView with the current vertical scroll in pixels.
        interpolate(scrollY);
    }

    /**
     * Maps scroll position to title bar opacity with offset = scrollY / headerHeight, kept between
     * 0 and 0.9, then alpha = offset*255 truncated. With headerHeight 810, scrollY 405 gives 0.5
     * and alpha 127, and at 810 or more the cap gives 229. While headerHeight is still 0, any
     * scrollY of 0 or more takes the first branch and gives 0.9.
     */
    private void interpolate(int scrollY) {
        float offset;
        if (scrollY >= headerHeight) {
            offset = 0.9f;
        } else if (scrollY < 0) {
            offset = 0;
        } else {
            offset = (float) scrollY / headerHeight;
        }
        // The middle branch can yield up to just under 1; for example, scrollY 780 of 810 gives
        // 0.96, so it is capped here as well.
        if (offset > 0.9f) {
            offset = 0.9f;
        }
        ryTitle.setBackgroundColor(Color.argb((int) (offset * 255), 255, 255, 255));
        tvTitle.setTextColor(Color.argb((int) (offset * 255), 51, 51, 51));
        // Icons switch to the second drawables from offset 0.75, which is scrollY 607.5 for a 810
        // px banner.
        if (offset >= 0.75) {
            ivTitleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back2));
            ivTitleShare.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_share2));
        } else {
            ivTitleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back1));
            ivTitleShare.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_share1));
        }
    }

    //检查用户是否登录
    public boolean checkLogin() {
        // Uses the same stored-user test as the favourite button. When it is empty, login starts
        // with request code 1001 and false is returned, so callers must not go on.
        UserPreferences preferences = Treasure.get(NewHouseDetailActivity.this, UserPreferences.class);
        if (TextUtils.isEmpty(preferences.getUserInfo())) {
            startActivityForResult(LoginActivity.class, 1001);
            return false;
        } else {
            return true;
        }
    }

    //分享红包
    public ShareData getShareRedPacketData(String money) {
        // Titled red-packet text with the claimed money and the property name. The image is added
        // only when a banner picture supplied img_url.
        ShareData data = new ShareData();
        data.setContent("刚刚用安居看房抢到了一个" + money + "元的" + houseName + "购房红包！手快有！手慢无！");
        data.setUrl("http://app.example/mobile/3g/");
        data.setTitle("房价飙升不要慌，安居红包帮你忙！");
        if (!StringUtil.isNullOrEmpty(img_url)) {
            data.setImgPath(img_url);
        }
        return data;
    }

    public ShareData getShareRedPacketData1(String money) {
        // Same text as getShareRedPacketData but with no title, for the channels that take
        // untitled data.
        ShareData data = new ShareData();
        data.setContent("刚刚用安居看房抢到了一个" + money + "元的" + houseName + "购房红包！手快有！手慢无！");
        data.setUrl("http://app.example/mobile/3g/");
        if (!StringUtil.isNullOrEmpty(img_url)) {
            data.setImgPath(img_url);
        }
        return data;
    }

    /**
     * Property share data: shareContent, the mobile page URL and the property name as title.
     */
    public ShareData getShareData() {
        ShareData data = new ShareData();
        data.setContent(shareContent);
        data.setUrl(mobile_Url);
        data.setTitle(houseName);
        if (!StringUtil.isNullOrEmpty(img_url)) {
            data.setImgPath(img_url);
        }
        return data;
    }

    /**
     * Uses shareContent1, which adds the property name to the text, for the QQ Weibo, Sina and SMS
     * channels.
     */
    public ShareData getShareData1() {
        ShareData data = new ShareData();
        data.setContent(shareContent1);
        data.setUrl(mobile_Url);
        data.setTitle(houseName);
        if (!StringUtil.isNullOrEmpty(img_url)) {
            data.setImgPath(img_url);
        }
        return data;
    }

    /**
     * The activity's own ShareDialog callbacks. Each refreshes the share config, then sends
     * getShareData or getShareData1 depending on the channel.
     */
    @Override
    public void onShareQq() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToQq(getShareData(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareQqWb() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToQqWb(getShareData1(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareQzone() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToQzone(getShareData(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareSina() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToSina(getShareData1(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareWx() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToWeiXin(getShareData(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareWxcircle() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToWeiXinCircle(getShareData(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareSms() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        ShareUtil.shareToSms(getShareData1(), NewHouseDetailActivity.this);
    }

    @Override
    public void onShareCopy() {
        ShareUtil.initShareConfig(NewHouseDetailActivity.this);
        // Copy hands mobile_Url to ShareUtil.shareToCopy; it is null if no response has loaded.
        ShareUtil.shareToCopy(mobile_Url, NewHouseDetailActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can complete callbacks from the apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 1001 is the login request from the favourite button and checkLogin. Any result,
        // including a cancelled login, reloads the same property and clears the accumulated views.
        if (requestCode == 1001) {
            getData(houseId, hsizeids);
            reinitialize();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels pending requests that were started with .tag(this).
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the VM for a collection on every resume; the VM may ignore the request.
        System.gc();
    }
}
