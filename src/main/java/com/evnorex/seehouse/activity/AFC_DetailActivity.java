/*
 * Shows one group-purchase property. It reads the house id from the launching intent, posts it to
 * the team-buy info endpoint, and fills the header image, price, opening info, features, hotline,
 * offer, a red-packet block and a list of other properties from the reply. The reply also fills
 * the fields that later clicks and share callbacks read: phone number, name, image, mobile URL and
 * the two share texts. These stay null until a successful load, so sharing and calling show
 * nothing or a tip before then. Scrolling fades in the title bar over the header image. Claiming a
 * red packet requires login, then greys out the block and offers a share dialog. A return from the
 * login screen (request 1001) reloads the data.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.GroupPurchaseAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.SignUpUtil;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.AFC_DetailEntity;
import com.evnorex.seehouse.entity.RedPacketEntity;
import com.evnorex.seehouse.entity.ShareData;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.ShareUtil;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.DropsSpecialCarDialog;
import com.evnorex.seehouse.views.dialog.ShareDialog;
import com.evnorex.seehouse.views.dialog.ShareRedPacketDialog;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 团购楼盘详情
 */
public class AFC_DetailActivity extends BaseActivity implements MyScrollView.OnScrollListener, ShareDialog.OnShareDialogClickListener {

    @BindView(R.id.iv_houseImg)
    ImageView houseImg;//楼盘图片
    @BindView(R.id.tv_see_house_detail)
    TextView tvSeeHouseDetail;//查看楼盘信息
    @BindView(R.id.tv_price_afc)
    TextView tvPrice;//楼盘价格
    @BindView(R.id.tv_house_sell_no_afc)
    TextView tvHouseSellNo;//开盘信息
    @BindView(R.id.tv_house_feature)
    TextView tvHouseFeature;//楼盘特点
    @BindView(R.id.tv_house_hot_line)
    TextView tvHouseHotLine;//楼盘热线
    @BindView(R.id.tv_house_privilege)
    TextView tvHousePrivilege;//楼盘优惠
    @BindView(R.id.tv_get_privilege)
    TextView tvGetPrivilege;//获取优惠
    @BindView(R.id.listView_other_afc)
    ListViewToScrollView listView;//其它团购楼盘
    @BindView(R.id.scrollView_afc_detail)
    MyScrollView myScrollView;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_house_detail)
    TextView tvTitle;
    @BindView(R.id.iv_title_share)
    ImageView ivShare;
    @BindView(R.id.ry_title_house_detail)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_guess_like)
    TextView tvGuessLike;
    @BindView(R.id.progress_activity_afc_detail)
    ProgressActivity progressActivity;

    @BindView(R.id.view_red_packet)
    LinearLayout viewRedPacket;
    @BindView(R.id.diver_view_middle)
    View diverMiddle;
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
    @BindView(R.id.tv_money_)
    TextView tvMoney;

    private GroupPurchaseAdapter groupPurchaseAdapter;
    /**
     * Set from the intent extras and again by each getData call. Used by retries, the login reload
     * and the pages opened from onClick.
     */
    private String houseId;
    private String phoneNum;
    /**
     * Height in pixels of the header image. It is computed once in initHouseImgHeight and used by
     * interpolate as the scroll distance over which the title bar becomes opaque.
     */
    private float headerHeight;
    private String mobile_Url;
    /**
     * Area plus price. Used by getShareData for the share targets that also get a title.
     */
    private String shareContent;
    /**
     * Same text with a lead-in and the house name added. Used by getShareData1 for the targets
     * that get no separate title.
     */
    private String shareContent1;
    private String houseName;
    private String img_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_afc_detail;
    }

    /**
     * getBundleData starts the request before initView creates the adapter and scroll listener.
     * The adapter is only needed once the response is handled in initHouseDetailInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
        initView();
    }

    /**
     * With no extras at all nothing is requested. With extras but no house id key, getData
     * receives null and only shows the missing-id tip.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(JsonTags.houseId)) {
                houseId = bundle.getString(JsonTags.houseId);
            }
            getData(houseId);
        }
    }

    private void initView() {
        initHouseImgHeight();
        StatusBarCompat.translucentStatusBar(this);

        groupPurchaseAdapter = new GroupPurchaseAdapter(this);
        // The list's per-item button opens SignUpUtil's dialog for that item's house id, passing 6
        // as given. The row itself opens the full detail page below.
        groupPurchaseAdapter.btnOnClickListener = new GroupPurchaseAdapter.BtnOnClickListener() {
            @Override
            public void onClick(final int position, String houseId, int controlID) {
                SignUpUtil.showToastDialog(AFC_DetailActivity.this,6,houseId);
            }
        };
        listView.setAdapter(groupPurchaseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.houseId, groupPurchaseAdapter.getList().get(position).getHouse_id());
                startActivity(NewHouseDetailActivity.class,bundle);
            }
        });

        // The activity is its own scroll listener, so every scroll goes through onScroll to
        // interpolate.
        myScrollView.setOnScrollListener(this);
    }

    /**
     * 设置顶部图片高度
     */
    private void initHouseImgHeight() {
        ViewGroup.LayoutParams para = houseImg.getLayoutParams();
        // Fixes a 4:3 aspect ratio against the screen width. For example, a width of 1080 gives
        // 1080 × 300 / 400 = 810 pixels of height.
        headerHeight = SeeHouseApplication.mScreenWidth * 300 / 400;//计算高度
        para.width = SeeHouseApplication.mScreenWidth;
        para.height = (int) headerHeight;
        houseImg.setLayoutParams(para);
    }

    /**
     * 获取楼盘详情页数据
     */
    private void getData(final String houseId1) {
        // A null or empty id only shows a tip. The progress view is not switched to loading, empty
        // or error in that case.
        if (StringUtil.isNullOrEmpty(houseId1)) {
            TipsUtil.show(this, "没有获取到楼盘ID");
        } else {
            progressActivity.showLoading();

            // The id is stored again so the retry closure and onActivityResult reload the same
            // property.
            this.houseId = houseId1;
            HttpParams params = new HttpParams();
            params.put(JsonTags.houseId, houseId1);
            OkHttpUtils.post(UrlConstants.getTeamBuyInfo())
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<AFC_DetailEntity>(AFC_DetailEntity.class) {

                        @Override
                        public void onResponse(boolean isFromCache, AFC_DetailEntity afc_detailEntity, Request request, @Nullable Response response) {
                            // A parsed reply fills the page and reveals it. A null body switches
                            // to the empty state instead of the error state.
                            if (afc_detailEntity != null) {
                                initHouseDetailInfo(afc_detailEntity.getData());
                                progressActivity.showContent();
                            } else {
                                progressActivity.showEmpty();
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // The retry button calls getData again with the same id, which returns
                            // the view to loading and sends a new request.
                            progressActivity.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(houseId1);
                                }
                            });
                        }
                    });
        }
    }


    /**
     * 添加楼盘数据
     */
    private void initHouseDetailInfo(final AFC_DetailEntity.DataEntity dataEntity) {

        // These fields are cached here because the share callbacks, the hotline click and the
        // red-packet share read them later, long after this entity is gone.
        img_url = dataEntity.getPicture();
        houseName = dataEntity.getBorough_name();
        phoneNum = dataEntity.getSell_phone();
        mobile_Url = dataEntity.getMobileurl();
        shareContent = dataEntity.getCityarea_id_text() + "  价格 " + dataEntity.getBorough_avgprice();
        shareContent1 = "这个楼盘挺不错的：" + houseName + "，所在区域：" + dataEntity.getCityarea_id_text() + "  价格 " + dataEntity.getBorough_avgprice();


        Glide.with(this).load(img_url).placeholder(R.mipmap.house_icon_placehold).centerCrop().crossFade().into(houseImg);

        tvTitle.setText(houseName);
        tvPrice.setText(dataEntity.getBorough_avgprice());
        // When the opening number is the placeholder "待定", only that placeholder is shown.
        // Otherwise the number and date are joined with no separator.
        if (!dataEntity.getKp_house_no().equals("待定")) {
            tvHouseSellNo.setText(dataEntity.getKp_house_no() + dataEntity.getKp_house_date());
        } else {
            tvHouseSellNo.setText("待定");
        }
        tvHouseFeature.setText(StringUtil.list2String(dataEntity.getBorough_ts_array()));
        tvHouseHotLine.setText(dataEntity.getSell_phone());
        tvHousePrivilege.setText(dataEntity.getCx_info());

        // A non-empty other-properties list is appended to the adapter. The scroll to top is
        // posted so it runs after the current message, once the grown list is in place, and the
        // page opens at its header.
        if (dataEntity.getOtherList() != null && dataEntity.getOtherList().size() > 0) {
            groupPurchaseAdapter.appendToList(dataEntity.getOtherList());
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    myScrollView.scrollTo(0, 0);
                }
            });

        }else {
            // With no other properties the "guess you like" heading is hidden, since the list
            // below it is empty.
            tvGuessLike.setVisibility(View.GONE);
        }
        // When red packets are not supported, both the block and the divider above it are hidden
        // and none of the packet texts are filled.
        if (!dataEntity.getHongbao().isSupport()){
            viewRedPacket.setVisibility(View.GONE);
            diverMiddle.setVisibility(View.GONE);
        }else {
            tvRedPacketMoney.setText(dataEntity.getHongbao().getMoney()+"元");
            tvRedPacketPeoples.setText(dataEntity.getHongbao().getPeoples());
            tvRedPacketMType.setText(dataEntity.getHongbao().getUse_text());
            tvRedPacketUse.setText(dataEntity.getHongbao().getLimit_text());
            // "1" and any unknown value show the grey background and grey text. Only "2" shows the
            // red background and makes the block claimable.
            switch (dataEntity.getHongbao().getGet()){
                case "1":
                    viewGetType.setBackgroundResource(R.drawable.house_packet_gray);
                    tvMoney.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                    tvRedPacketMoney.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                    tvRedPacketMType.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                    break;
                case "2":
                    viewGetType.setBackgroundResource(R.drawable.house_packet_red);
                    viewRedPacket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // checkLogin starts the login screen and returns false when no user is
                            // stored. The claim then waits for the reload that onActivityResult
                            // triggers after login.
                            if (checkLogin()){
                                getRedPacket(dataEntity.getHongbao());
                            }
                        }
                    });
                    break;
                default:
                    viewGetType.setBackgroundResource(R.drawable.house_packet_gray);
                    tvMoney.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                    tvRedPacketMoney.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                    tvRedPacketMType.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                    break;
            }
        }

    }

    /**
     * Posts the packet's id through a DialogCallback, which takes this activity as a context for
     * its dialog. On success the block is switched to the same grey look as an unclaimable packet
     * and the share prompt opens with the packet's amount.
     */
    private void getRedPacket(final RedPacketEntity redPacketEntity) {
        OkHttpUtils.post(UrlConstants.getRedPacketUrl())
                .tag(this)
                .params(JsonTags.hongbaoId, redPacketEntity.getHongbao_id())
                .execute(new DialogCallback<String>(AFC_DetailActivity.this,String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        viewGetType.setBackgroundResource(R.drawable.house_packet_gray);
                        tvMoney.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                        tvRedPacketMoney.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                        tvRedPacketMType.setTextColor(ContextCompat.getColor(AFC_DetailActivity.this,R.color.text_999999));
                        // Turning off clickability stops further claims from this block for the
                        // rest of this screen's life.
                        viewRedPacket.setClickable(false);
                        shareRedPacket(redPacketEntity.getMoney(),houseName);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(AFC_DetailActivity.this,e.getMessage());
                    }
                });
    }

    /**
     * Opens the packet dialog. Its share action opens the normal share dialog but with
     * packet-specific data. As in the page's own share handlers, the QQ Weibo, Sina and SMS
     * targets get the untitled variant. Copy puts a fixed link on the clipboard rather than
     * mobile_Url.
     */
    private void shareRedPacket(final String money, String houseName) {
        ShareRedPacketDialog dialog = new ShareRedPacketDialog(this, money, houseName, new ShareRedPacketDialog.ShareListener() {
            @Override
            public void onShare() {
                // Both share texts are set only by a successful load, so this guard keeps the
                // share dialog closed until the page has its details.
                if (!StringUtil.isNullOrEmpty(shareContent) && !StringUtil.isNullOrEmpty(shareContent1)) {
                    // 显示分享对话框
                    ShareDialog shareDialog = new ShareDialog(AFC_DetailActivity.this, new ShareDialog.OnShareDialogClickListener() {
                        @Override
                        public void onShareQq() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToQq(getShareRedPacketData(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareQqWb() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToQqWb(getShareRedPacketData1(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareQzone() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToQzone(getShareRedPacketData(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareSina() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToSina(getShareRedPacketData1(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareWx() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToWeiXin(getShareRedPacketData(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareWxcircle() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToWeiXinCircle(getShareRedPacketData(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareSms() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToSms(getShareRedPacketData1(money), AFC_DetailActivity.this);
                        }

                        @Override
                        public void onShareCopy() {
                            ShareUtil.initShareConfig(AFC_DetailActivity.this);
                            ShareUtil.shareToCopy("http://app.demo-house.example/mobile/3g/",AFC_DetailActivity.this);
                        }
                    });
                    shareDialog.show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Differs from getShareRedPacketData1 only by setting a title. The image is attached only when
     * the loaded picture URL is non-empty.
     */
    public ShareData getShareRedPacketData(String money) {
        ShareData shareData = new ShareData();
        shareData.setContent("刚刚用示例看房抢到了一个" + money + "元的" + houseName + "购房红包！手快有！手慢无！");
        shareData.setUrl("http://app.demo-house.example/mobile/3g/");
        shareData.setTitle("房价飙升不要慌，示例红包帮你忙！");
        if (!StringUtil.isNullOrEmpty(img_url)) {
            shareData.setImgPath(img_url);
        }
        return shareData;
    }
    public ShareData getShareRedPacketData1(String money) {
        ShareData shareData = new ShareData();
        shareData.setContent("刚刚用示例看房抢到了一个" + money + "元的" + houseName + "购房红包！手快有！手慢无！");
        shareData.setUrl("http://app.demo-house.example/mobile/3g/");
        if (!StringUtil.isNullOrEmpty(img_url)) {
            shareData.setImgPath(img_url);
        }
        return shareData;
    }
    @Override
    public void onScroll(int scrollY) {
        interpolate(scrollY);
    }

    /**
     * 插值运算，设置alpha
     *
     * @param scrollY 滚动距离
     */
    private void interpolate(int scrollY) {
        // Maps scroll to title-bar opacity, capped at 0.9. With headerHeight 810: scrollY 405
        // gives 0.5, alpha (int)(0.5 × 255) = 127. Negative scroll gives 0. Scroll of 810 or more
        // gives 0.9, alpha 229.
        float i;
        if (scrollY >= headerHeight) {
            i = 0.9f;
        } else if (scrollY < 0) {
            i = 0;
        } else {
            i = scrollY / headerHeight;
        }
        // The division can exceed 0.9 for scroll just under the header height. For example, 800 /
        // 810 ≈ 0.99 is clamped to 0.9 here.
        if (i > 0.9f) {
            i = 0.9f;
        }
        layoutTitle.setBackgroundColor(Color.argb((int) (i * 255), 255, 255, 255));
        tvTitle.setTextColor(Color.argb((int) (i * 255), 51, 51, 51));

        // From 0.75, which is scrollY ≥ 608 for an 810 header, the second pair of back and share
        // icon selectors replaces the first. They are reloaded on every scroll event.
        if (i >= 0.75) {
            ivTitleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back2));
            ivShare.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_share2));
        } else {
            ivTitleBack.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_back1));
            ivShare.setImageDrawable(getResources().getDrawable(R.drawable.selector_house_detail_share1));
        }
    }


    /**
     * 监听点击事件
     */
    @Override
    @OnClick({R.id.tv_see_house_detail, R.id.tv_house_hot_line, R.id.tv_get_privilege, R.id.iv_title_back, R.id.iv_title_share
        , R.id.tv_get_didi})
    public void onClick(View view) {
        // Handles all six views wired in the view binder. Each branch reads the fields stored by
        // getData or initHouseDetailInfo, so before a load the detail and order pages get the
        // intent's id and the hotline shows its tip.
        switch (view.getId()) {
            case R.id.tv_see_house_detail:
                Bundle bundle_house = new Bundle();
                bundle_house.putString(JsonTags.houseId, houseId);
                startActivity(NewHouseDetailActivity.class,bundle_house);
                break;
            case R.id.tv_house_hot_line:
                if (!StringUtil.isNullOrEmpty(phoneNum)) {
                    AppUtils.callPhoneNum(this,phoneNum);
                } else {
                    TipsUtil.show(this,"暂时没有联系电话");
                }
                break;
            case R.id.tv_get_privilege:
                // LoginUtil decides when onLogin runs. Only inside it is the order page opened
                // with the current house id.
                LoginUtil.checkLogin(this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLogin() {
                        Bundle bundle = new Bundle();
                        bundle.putString(JsonTags.houseId, houseId);
                        startActivity(CommitOrderActivity.class, bundle);
                    }
                });
                break;
            case R.id.tv_get_didi:
                // Shows the shared dialog instance, passing 1 as given plus the loaded house name
                // and id.
                DropsSpecialCarDialog dialog = DropsSpecialCarDialog.getInstance();
                dialog.showDialog(this, 1, houseName, houseId);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_share:
                // Same guard as the red-packet share: without a loaded reply the share icon does
                // nothing. Here the activity itself receives the dialog's callbacks.
                if (!StringUtil.isNullOrEmpty(shareContent) && !StringUtil.isNullOrEmpty(shareContent1)) {
                    // 显示分享对话框
                    ShareDialog shareDialog = new ShareDialog(this, this);
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * A stored user-info string counts as logged in. When it is empty, LoginActivity is started
     * for request 1001 and false is returned so the caller stops.
     */
    public boolean checkLogin() {
        boolean flg = true;
        UserPreferences pre = Treasure.get(this, UserPreferences.class);
        if (TextUtils.isEmpty(pre.getUserInfo())) {
            startActivityForResult(LoginActivity.class,1001);
            flg = false;
        }
        return flg;
    }

    /**
     * 设置分享内容
     *
     * @return ShareData
     */
    public ShareData getShareData() {
        // Uses shareContent with a title. getShareData1 below differs only in using shareContent1.
        ShareData shareData = new ShareData();
        shareData.setContent(shareContent);
        shareData.setUrl(mobile_Url);
        shareData.setTitle(houseName);
        if (!StringUtil.isNullOrEmpty(img_url)) {
            shareData.setImgPath(img_url);
        }
        return shareData;
    }
    public ShareData getShareData1() {
        ShareData shareData = new ShareData();
        shareData.setContent(shareContent1);
        shareData.setUrl(mobile_Url);
        shareData.setTitle(houseName);
        if (!StringUtil.isNullOrEmpty(img_url)) {
            shareData.setImgPath(img_url);
        }
        return shareData;
    }

    /**
     * QQ, Qzone, WeChat and WeChat Moments use getShareData. QQ Weibo, Sina and SMS use
     * getShareData1. Each handler reinitialises the share config before sharing.
     */
    @Override
    public void onShareQq() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQq(getShareData(), this);
    }

    @Override
    public void onShareQqWb() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQqWb(getShareData1(), this);
    }

    @Override
    public void onShareQzone() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQzone(getShareData(), this);
    }

    @Override
    public void onShareSina() {
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToSina(getShareData1(), this);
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
        ShareUtil.shareToSms(getShareData1(), this);
    }

    @Override
    public void onShareCopy() {
        ShareUtil.initShareConfig(this);
        // Copy shares only the property's mobile URL, which stays null until a load succeeds.
        ShareUtil.shareToCopy(mobile_Url,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, so the share SDK receives results from any share screen it launched
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
        // Request 1001 comes only from checkLogin. The page reloads on any result code, so it
        // refreshes its login-dependent state after the user returns from the login screen.
        if (requestCode == 1001){
            getData(houseId);
        }
    }
}
