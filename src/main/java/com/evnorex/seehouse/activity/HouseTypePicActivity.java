/*
 * Shows the images of one house, grouped into type tabs, in a swipeable pager with a caption and a
 * counter; the hxt type also gets a price, area and sell-status panel. The house, starting image
 * and starting type come from the launching intent. getPicData posts them, and on success
 * initHouseTypeView builds one tab per returned type and calls initTypePic. Every later type
 * change also goes through initTypePic: a tab tap, the prototype or type buttons, or a swipe past
 * either end of the pager. initTypePic stores the chosen type's images in the static imglist;
 * ImageDetailFragment reads that list by index to load each page with Glide, and downLoadImg reads
 * it to save the current picture.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.ImgDetailEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.FileUtil;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.ThreadUitls;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ExtendedViewPager;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.TouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.example.administrator.loancalculate.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * Class: 房屋类型页面
 */
public class HouseTypePicActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ly_house_type)
    LinearLayout lyHouseType;
    @BindView(R.id.hScorollview_house_type)
    HorizontalScrollView hScorollviewHouseType;

    @BindView(R.id.ivBtn_back)
    ImageButton ivBtnBack;
    @BindView(R.id.img_desc_price)
    TextView imgDescPrice;
    @BindView(R.id.img_desc_sell_status)
    TextView imgDescSellStatus;
    @BindView(R.id.img_desc_area)
    TextView imgDescArea;
    @BindView(R.id.tv_img_desc_prototype)
    TextView tvImgDescPrototype;
    @BindView(R.id.tv_img_desc_loan)
    TextView tvImgDescLoan;
    @BindView(R.id.rl_img_desc_parent)
    RelativeLayout rlImgDescParent;
    @BindView(R.id.tv_img_desc_type)
    TextView tvImgDescType;
    @BindView(R.id.rl_img_desc_type)
    RelativeLayout rlImgDescType;

    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    @BindView(R.id.ry_title_view)
    RelativeLayout ryTitleView;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_img_desc_content)
    RelativeLayout rlImgDescContent;

    /**
     * Rebuilt on every initTypePic call and sized to the current type's image count.
     */
    private ImagePagerAdapter adapter;

    private String houseId;
    private String imgId;
    private String imgType;

    /**
     * Both values are cached lazily: 0 means not yet computed, and the first use fills them from
     * the screen width.
     */
    private int scrllViewWidth = 0;
    private int scrollViewMiddle = 0;

    private int typePosition = 0;

    /**
     * Static so the page fragments, which hold only an index, can reach the current type's images.
     * initTypePic replaces it whenever the type changes.
     */
    private static List<ImgDetailEntity.DataEntity.ImglistEntity> imglist;

    /**
     * 户型描述图片信息
     */
    private List<ImgDetailEntity.DataEntity> dataEntityList;


    /**
     * Parallel arrays indexed by tab position. Each tab view's id is set to its index so
     * dataItemListener can recover that index.
     */
    private TextView[] dataTextViews;
    private View[] dataViews;

    /**
     * Set false when a drag starts and true on settling or idle. An idle state reached while it is
     * still false means the drag ended without a page settle, which the page listener treats as
     * swiping past an end.
     */
    private Boolean flag;

    /**
     * Tab indexes of the hxt and pmt types, or -1 when the response has none. They decide which
     * description panel and which cross-link button appear.
     */
    private int hxtPosition = -1;
    private int pmtPosition = -1;
    private int picPosition = -1;

    private DiskLruCacheHelper diskLruCacheHelper;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_type_pic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ryTitleView.bringToFront();
        try {
            // On failure the helper stays null and the loan button then finds no cached config.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each extra is read only when present, so a missing one leaves its field null.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey(JsonTags.houseId)) {
            houseId = bundle.getString(JsonTags.houseId);
        }
        if (bundle.containsKey(JsonTags.imgId)) {
            imgId = bundle.getString(JsonTags.imgId);
        }
        if (bundle.containsKey(JsonTags.imgType)) {
            imgType = bundle.getString(JsonTags.imgType);
        }
        getPicData();
    }

    /**
     * @desc 获取户型详情信息
     */
    private void getPicData() {
        HttpParams params = new HttpParams();
        params.put(JsonTags.imgId, imgId);
        params.put(JsonTags.houseId, houseId);
        params.put(JsonTags.imgType, imgType);
        // The request is tagged with the activity so onDestroy can cancel it by that tag.
        OkHttpUtils.post(UrlConstants.getHouseImgDetailUrl()).tag(this)
                .params(params)
                .execute(new DialogCallback<ImgDetailEntity>(HouseTypePicActivity.this, ImgDetailEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ImgDetailEntity imgDetailEntity, Request request, @Nullable Response response) {
                        // An empty data list shows the empty state and builds no tabs, so
                        // initTypePic never runs for this response.
                        dataEntityList = imgDetailEntity.getData();
                        if (dataEntityList.isEmpty()) {
                            progressActivity.showEmpty();
                        } else {
                            progressActivity.showContent();
                            initHouseTypeView();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The error view's retry action repeats the whole request with the same
                        // ids.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPicData();
                            }
                        });
                    }
                });
    }

    /**
     * @desc 初始化户型信息
     */
    private void initHouseTypeView() {
        int count = dataEntityList.size();
        dataTextViews = new TextView[count];
        dataViews = new View[count];
        // While the tabs are built, each tab's type is compared with imgType to choose the
        // starting tab, and also checked for hxt and pmt. When several tabs match, the last one
        // wins. With no imgType match, typePosition keeps its initial 0.
        for (int i = 0; i < count; i++) {
            ImgDetailEntity.DataEntity dataEntity = dataEntityList.get(i);
            View view = LayoutInflater.from(HouseTypePicActivity.this).inflate(R.layout.tab_item_layout, null);
            // The view id doubles as the tab index that dataItemListener reads back.
            view.setId(i);
            view.setOnClickListener(dataItemListener);
            TextView tab_title = (TextView) view.findViewById(R.id.tab_title);
            tab_title.setText(dataEntity.getName());
            lyHouseType.addView(view);
            dataTextViews[i] = tab_title;
            dataViews[i] = view;
            String type = dataEntity.getType();
            if (type.equals(imgType)) {
                typePosition = i;
            }
            if (type.equals("hxt")) {
                hxtPosition = i;
            }
            if (type.equals("pmt")) {
                pmtPosition = i;
            }
        }
        initTypePic(typePosition);
    }

    private View.OnClickListener dataItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = v.getId();
            initTypePic(position);
        }
    };

    /**
     * @desc 初始化户型图片
     */
    private void initTypePic(int position) {
        LogUtil.printLog("-initTypePic--------position------" + position);
        if (position <= dataEntityList.size() && position >= -1) {
            // Switching type first resets picPosition to 0. The loop then picks the last image
            // whose id equals the intent's imgId, so the launching image is preselected only in
            // the tab that contains it.
            typePosition = position;
            picPosition = 0;
            imglist = dataEntityList.get(position).getImglist();
            for (int i = 0; i < imglist.size(); i++) {
                ImgDetailEntity.DataEntity.ImglistEntity imgItem = imglist.get(i);
                if (imgId.equals(imgItem.getId())) {
                    picPosition = i;
                }
            }
            // Panel rules. On the hxt tab the price panel shows, and its prototype button shows
            // only if a pmt tab exists. On the pmt tab the panel becomes INVISIBLE, keeping its
            // space, and the type bar shows, with its button only if an hxt tab exists. Any other
            // tab hides both.
            rlImgDescType.setVisibility(View.GONE);
            if (hxtPosition == position) {
                rlImgDescParent.setVisibility(View.VISIBLE);
                if (pmtPosition == -1) {
                    tvImgDescPrototype.setVisibility(View.GONE);
                } else {
                    tvImgDescPrototype.setVisibility(View.VISIBLE);
                }
                // This runs after rlImgDescParent is made visible, because initImgDesc fills the
                // price fields only when that panel is VISIBLE.
                initImgDesc(picPosition);
            } else if (pmtPosition == position) {
                if (hxtPosition == -1) {
                    tvImgDescType.setVisibility(View.GONE);
                } else {
                    tvImgDescType.setVisibility(View.VISIBLE);
                }
                rlImgDescParent.setVisibility(View.INVISIBLE);
                rlImgDescType.setVisibility(View.VISIBLE);
            } else {
                rlImgDescParent.setVisibility(View.GONE);
            }

            // A new adapter replaces the old one rather than refreshing it. The pages it creates
            // read the imglist assigned above.
            adapter = new ImagePagerAdapter(getSupportFragmentManager(), imglist.size());
            viewPager.setOnPageChangeListener(pageChangeListener);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(picPosition);
            tvNumber.setText(imglist.get(picPosition).getPic_desc());
            // The counter is one-based: picPosition 2 of 5 images shows "3/5".
            tvPosition.setText((picPosition + 1) + "/" + imglist.size());
            changeDataTextColor(position);
            changeDataLocation(position);
        }
    }

    /**
     * Resets every other tab to white text on a transparent background, then highlights the chosen
     * tab. id must be a valid index into dataTextViews.
     */
    private void changeDataTextColor(int id) {
        for (int i = 0; i < dataTextViews.length; i++) {
            if (i != id) {
                dataTextViews[i].setTextColor(
                        getResources().getColor(R.color.text_white));
                dataTextViews[i].setBackgroundDrawable(
                        getResources().getDrawable(R.color.transparent));
            }
        }
        dataTextViews[id].setTextColor(
                getResources().getColor(R.color.colorPrimary));
        dataTextViews[id].setBackgroundDrawable(
                getResources().getDrawable(R.drawable.bg_black_border_radius_6px));

    }

    private void changeDataLocation(int id) {
        // The loop only finds the child at index id; no other tab is touched.
        for (int i = 0; i < dataTextViews.length; i++) {
            if (i == id) {
                final View myView = lyHouseType.getChildAt(i);
                // The 100 ms delay lets tabs just added in initHouseTypeView be laid out, so they
                // report real width and left values.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int width = myView.getWidth() / 2;
                        // Centres the tab on screen. With a 1080 px screen the middle is 540, so a
                        // tab at left 900 that is 200 wide scrolls to 900 - 540 + 100 = 460.
                        int x = myView.getLeft() - getScrollViewMiddle() + width;
                        hScorollviewHouseType.smoothScrollTo(x, 0);
                    }
                }, 100);
            }
        }
    }

    /**
     * @return 获取户型列表控件宽度的一半
     */
    private int getScrollViewMiddle() {
        // Half of the width from getScrollViewheight, computed once and then cached.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    /**
     * @return 获取户型列表控件宽度
     */
    private int getScrollViewheight() {
        // Returns the screen width stored on SeeHouseApplication, which is used here as the tab
        // strip's visible width.
        if (scrllViewWidth == 0) {
            scrllViewWidth = SeeHouseApplication.mScreenWidth;
        }
        return scrllViewWidth;
    }


    /**
     * @desc 初始化户型描述信息
     */
    private void initImgDesc(int position) {
        // Called from initTypePic and on every page selection, so it keeps picPosition in step
        // with the pager for the download and loan actions.
        picPosition = position;
        tvNumber.setText(imglist.get(position).getPic_desc());
        tvPosition.setText((position + 1) + "/" + imglist.size());
        if (rlImgDescParent.getVisibility() == View.VISIBLE) {
            ImgDetailEntity.DataEntity.ImglistEntity imgItem = imglist.get(position);
            imgDescPrice.setText(imgItem.getXx_sumprice());
            imgDescArea.setText(imgItem.getPingmi());

            // An empty sell value shows a grey placeholder text. Each of the three known values
            // gets its own color, and any other value keeps whatever color the view already had.
            if (TextUtils.isEmpty(imgItem.getSell())) {
                imgDescSellStatus.setTextColor(getResources().getColor(R.color.text_999999));
                imgDescSellStatus.setText("未知");
            } else {
                imgDescSellStatus.setText(imgItem.getSell());
                switch (imgItem.getSell()) {
                    case "在售":
                        imgDescSellStatus.setTextColor(getResources().getColor(R.color.text_5fd7ff));
                        break;
                    case "待售":
                        imgDescSellStatus.setTextColor(getResources().getColor(R.color.text_73c850));
                        break;
                    case "售罄":
                        imgDescSellStatus.setTextColor(getResources().getColor(R.color.text_999999));
                        break;
                }
            }
        }
    }


    /**
     * Holds only a page count. Each page's content comes from the static imglist through
     * ImageDetailFragment.
     */
    public static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private final int mSize;

        public ImagePagerAdapter(FragmentManager fm, int size) {
            super(fm);
            mSize = size;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            // Passes only the index, and the fragment looks up the image URL later. The count must
            // therefore match imglist when the page loads.
            return ImageDetailFragment.newInstance(position);
        }
    }

    public static class ImageDetailFragment extends Fragment {
        private static final String IMAGE_DATA_EXTRA = "resId";
        private int mImageNum;
        private TouchImageView mImageView;

        public static ImageDetailFragment newInstance(int imageNum) {
            final ImageDetailFragment f = new ImageDetailFragment();
            final Bundle args = new Bundle();
            args.putInt(IMAGE_DATA_EXTRA, imageNum);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The value is -1 when no arguments exist; newInstance always supplies them.
            mImageNum = getArguments() != null ? getArguments().getInt(IMAGE_DATA_EXTRA) : -1;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The zoomable image view is built in code and fills the page.
            mImageView = new TouchImageView(getActivity());
            mImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            return mImageView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Loading is skipped while no type has been chosen, so the page shows no image.
            if (imglist == null) {
                return;
            }
            String url = imglist.get(mImageNum).getPic_url();
            // Glide shows the placeholder until the URL finishes loading.
            Glide.with(getActivity())
                    .load(url)
                    .placeholder(R.mipmap.house_icon_placehold)
                    .into(mImageView);
        }
    }

    @OnClick(R.id.iv_down_load_pic)
    public void onClick() {
        // downLoadImg blocks for up to 10 seconds and sends its UI work through runOnUiThread, so
        // the tap hands it to ThreadUitls.execute instead of calling it directly.
        ThreadUitls.execute(new Runnable() {
            @Override
            public void run() {
                downLoadImg();
            }
        });
    }

    public void downLoadImg() {
        // Nothing happens until a type's images are loaded.
        if (null != imglist) {
            if (picPosition >= 0) {
                // The saved name is the caption plus the image id plus ".jpg"; for example,
                // caption "A" and id "12" give "A12.jpg" under App.IMG_UPLOAD_SAVE_PATH.
                final String fileName = imglist.get(picPosition).getPic_desc() + imglist.get(picPosition).getId() + ".jpg";
                String url = imglist.get(picPosition).getPic_url();
                if (!StringUtils.isNullOrEmpty(url)) {
                    // Integer.MIN_VALUE keeps the original image size
                    FutureTarget<File> future = Glide.with(this).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    try {
                        // Waits at most 10 seconds; on timeout or failure the exception is
                        // printed and the user sees a failure message.
                        File file = future.get(10, TimeUnit.SECONDS);
                        // A state of 0 counts as success: the user is told where the file went,
                        // and the media scanner is asked to index it. Any other state shows the
                        // failure message.
                        final int state = FileUtil.CopySdcardFile(file.getAbsolutePath(), App.IMG_UPLOAD_SAVE_PATH + fileName);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (state == 0) {
                                    TipsUtil.show(HouseTypePicActivity.this, "图片已保存到" + App.IMG_UPLOAD_SAVE_PATH + "目录下!");
                                    // 最后通知图库更新
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(App.IMG_UPLOAD_SAVE_PATH + fileName))));
                                } else {
                                    TipsUtil.show(HouseTypePicActivity.this, "图片保存失败！");
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        // Each failure path reports through showSaveFailed, which shows the
                        // message on the UI thread.
                        e.printStackTrace();
                        showSaveFailed();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        showSaveFailed();
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                        showSaveFailed();
                    }

                }
            }
        }
    }

    /**
     * Posts to the UI thread because downLoadImg calls it from outside the click handler.
     */
    private void showSaveFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipsUtil.show(HouseTypePicActivity.this, "图片保存失败！");
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Back closes the screen. The prototype and type buttons jump to the pmt or hxt tab, and
        // the loan button opens the loan calculator for the current image.
        switch (view.getId()) {
            case R.id.ivBtn_back:
                finish();
                break;
            case R.id.tv_img_desc_prototype:
                initTypePic(pmtPosition);
                break;
            case R.id.tv_img_desc_loan:
                // The loan calculator config is read from the disk cache. When there is no helper
                // or the config is empty, the tap does nothing.
                String xdkzsfgConfig = diskLruCacheHelper == null ? null : new String(diskLruCacheHelper.getAsBytes(DiskLruCacheTags.loanCalculateConfig));
                if (!StringUtil.isNullOrEmpty(xdkzsfgConfig)) {
                    ImgDetailEntity.DataEntity.ImglistEntity imgItem = imglist.get(picPosition);
                    // Expects a JSON object whose data member holds business and public arrays of
                    // rate entries; these are passed on as the two rate lists.
                    JsonObject config = new Gson().fromJson(xdkzsfgConfig, JsonObject.class);
                    JsonObject data = config.getAsJsonObject("data");
                    ArrayList<RateInfoBean> rateInfoBusiness = new Gson().fromJson(data.getAsJsonArray("business").toString(), new TypeToken<List<RateInfoBean>>() {
                    }.getType());
                    ArrayList<RateInfoBean> rateInfoProvident = new Gson().fromJson(data.getAsJsonArray("public").toString(), new TypeToken<List<RateInfoBean>>() {
                    }.getType());
                    Bundle bundle = new Bundle();
                    // The price is added only when it is positive; otherwise the bundle has no
                    // price key.
                    if (imgItem.getSumprice() > 0) {
                        bundle.putInt("price", imgItem.getSumprice());
                    }
                    bundle.putParcelableArrayList("rate_list_business", rateInfoBusiness);
                    bundle.putParcelableArrayList("rate_list_provident", rateInfoProvident);
                    startActivity(com.example.administrator.loancalculate.MainActivity.class, bundle);
                }
                break;
            case R.id.tv_img_desc_type:
                initTypePic(hxtPosition);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending getPicData request by its tag, so its callbacks do not reach this
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        System.gc();
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the caption, counter and description panel in step with the swiped page.
            initImgDesc(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // 空闲状态
                case ViewPager.SCROLL_STATE_IDLE:
                    // A drag that reaches idle on the first page without settling moves to the
                    // previous tab, wrapping to the last tab. On the last page it moves to the
                    // next tab, wrapping to 0. With one image, page 0 is both ends and the
                    // previous-tab branch wins; for example, typePosition 0 with 3 tabs goes to
                    // tab 2.
                    if (viewPager.getCurrentItem() == 0 && !flag) {
                        if (typePosition == 0)
                            initTypePic(dataEntityList.size() - 1);
                        else
                            initTypePic(typePosition - 1);
                    } else if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !flag) {
                        if (typePosition == dataEntityList.size() - 1)
                            initTypePic(0);
                        else
                            initTypePic(typePosition + 1);
                    }
                    // Set to true so another idle state without a new drag does not switch tabs
                    // again.
                    flag = true;
                    break;
                // 拖动状态
                case ViewPager.SCROLL_STATE_DRAGGING:
                    flag = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    flag = true;
                    break;
            }

        }
    };
}
