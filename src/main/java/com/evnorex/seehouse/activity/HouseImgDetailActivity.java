/*
 * Shows a house's images as swipeable pages, one ViewpagerFragment per image group, under a
 * scrollable strip of custom tabs that highlights the current group. onCreate reads houseId, imgId
 * and imgType from the intent extras and posts them to the server. The response is first filtered
 * by initDataEntityList and then turned into fragments, adapter, tabs and an initial page by
 * initValidData, so that order matters. After that, the page listener and onSelect keep
 * currentIndex and the tab styling in step with the pager. finish clears Glide's memory cache and
 * cancels requests tagged with this activity.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MyViewPagerAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.ImgDetailEntity;
import com.evnorex.seehouse.fragment.ViewpagerFragment;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.FixedSpeedScroller;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseImgDetailActivity extends BaseActivity implements ViewpagerFragment.ChangeSelectListener {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.parent_viewPager)
    ViewPager parentViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ry_title_house_img_detail)
    RelativeLayout ryTitleHouseImgDetail;

    /**
     * These are the request parameters from the intent; getData sends nothing unless all three are
     * non-empty.
     */
    private String houseId, imgId, imgType;

    /**
     * Only groups with at least one image are kept here, so position i in this list is also page i
     * and tab i.
     */
    private List<ImgDetailEntity.DataEntity> dataEntityList = new ArrayList<>(); //数据（有数据的）
    private int listSize = 0;

    /**
     * -1 means no group came back marked as selected.
     */
    private int currentIndex = -1; //当前选中的位置

    /**
     * These flags start true and are only switched to false, by initDataEntityList, when an hxt or
     * pmt group arrives with no images. Both are copied into every fragment's arguments.
     */
    private boolean hasHXT = true; // 是否包含户型图，
    private boolean hasPMT = true; // 是否包含平面图，

    /**
     * These hold the page of the last hxt or pmt group kept and are used by onSelect. Each stays
     * -1 if no such group survived filtering.
     */
    private int indexHXT = -1;// hxt的位置
    private int indexPMT = -1;// pmt的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_img_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBundleData();

        StatusBarCompat.translucentStatusBar(this);//设置状态栏透明

        // Like the bound onClick, this listener only calls finish().
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 用来获取bundle数据
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();// 获取Bundle
        // Without extras no request is made and the screen stays empty.
        if (bundle != null) {
            if (bundle.containsKey(JsonTags.houseId))
                houseId = bundle.getString(JsonTags.houseId);

            if (bundle.containsKey(JsonTags.imgId))
                imgId = bundle.getString(JsonTags.imgId);

            if (bundle.containsKey(JsonTags.imgType))
                imgType = bundle.getString(JsonTags.imgType);

            getData();// 网络请求
        }
    }

    /**
     * 处理数据
     */
    private void initValidData() {
        // This can be zero even after a non-empty response, when every group had no images; then
        // nothing is built.
        listSize = dataEntityList.size();
        if (listSize != 0) {
            List<Fragment> fragments = new ArrayList<>();

            for (int i = 0; i < listSize; i++) {
                ViewpagerFragment viewpagerFragment = new ViewpagerFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(JsonTags.imgList, dataEntityList.get(i));
                bundle.putBoolean("hasHXT",hasHXT);
                bundle.putBoolean("hasPMT",hasPMT);
                viewpagerFragment.setArguments(bundle);
                fragments.add(viewpagerFragment);

                // If several groups are marked selected, the last one wins; if none is,
                // currentIndex stays -1.
                if (dataEntityList.get(i).isSelect()) // 选中
                    currentIndex = i;

                if (dataEntityList.get(i).getType().equals("hxt")) {// 记录hxt的位置
                    indexHXT = i;
                }

                if (dataEntityList.get(i).getType().equals("pmt")) {// 记录pmt的位置
                    indexPMT = i;
                }
            }

            MyViewPagerAdapter mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
            mPagerAdapter.setFragments(fragments);

            // Replaces ViewPager's private mScroller by reflection with a FixedSpeedScroller using
            // an accelerating interpolator, so page changes animate with that scroller. If the
            // field cannot be set, the exception is only printed and the default scroller remains.
            try {
                Field mField = ViewPager.class.getDeclaredField("mScroller");
                mField.setAccessible(true);
                FixedSpeedScroller mScroller = new FixedSpeedScroller(this, new AccelerateInterpolator());
                mField.set(parentViewPager, mScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Puts a gap of 10 dp, converted to pixels for this screen, between adjacent pages.
            parentViewPager.setPageMargin(DensityUtil.dip2px(this, 10)); //设置viewpager 间距

            parentViewPager.setAdapter(mPagerAdapter);
            parentViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

            // Tabs are created from the adapter's pages; the loop below swaps each one's content
            // for an inflated custom view.
            tabLayout.setupWithViewPager(parentViewPager);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            for (int i = 0; i < listSize; i++) { //改变tablayout样式,设置自定义item
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View view = getTabView(i);
                tab.setCustomView(view);
                // The preselected tab is styled directly here; later changes go through
                // setTabViewSelected and setTabViewNoSelected.
                if (i == currentIndex) {
                    TextView tab_title = (TextView) view.findViewById(R.id.tab_title);
                    tab_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tab_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_border_radius_6px));
                }
            }

            // When no group was selected, -1 is passed, which ViewPager clamps to the first page,
            // while no tab has been highlighted.
            parentViewPager.setCurrentItem(currentIndex);

            // Scrolling the tab strip is deferred by 100 ms, after the freshly set-up tabs have
            // had a chance to lay out.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    tabLayout.setScrollPosition(currentIndex, 0F, true);
                }
            }, 100);

        }

    }

    @OnClick(R.id.iv_title_back)
    @Override
    public void onClick(View view) {
        finish();
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * For example, moving from page 2 to page 4 resets tab 2 to white text on a transparent
         * background, gives tab 4 the primary colour and bordered background, and sets
         * currentIndex to 4.
         */
        @Override
        public void onPageSelected(int position) {
            // currentIndex is -1 when no tab was highlighted, so there is nothing to un-style.
            if (currentIndex >= 0)
                setTabViewNoSelected(currentIndex);
            setTabViewSelected(position);
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 获取自定义的tabview
     * @param position
     */
    private View getTabView(int position) {
        // Inflated without a parent; the tab adopts it through setCustomView, and it shows the
        // group's name.
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null);
        TextView title = (TextView) v.findViewById(R.id.tab_title);
        title.setText(dataEntityList.get(position).getName());
        return v;
    }

    /**
     * 使tab选中
     *
     * @param index
     */
    private void setTabViewSelected(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // Assumes initValidData already gave this tab a custom view containing tab_title.
        View view = tab.getCustomView();
        TextView tab_title = (TextView) view.findViewById(R.id.tab_title);
        tab_title.setTextColor(getResources().getColor(R.color.colorPrimary));
        tab_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_border_radius_6px));
    }

    /**
     * 使TAb取消选中
     *
     * @param index
     */
    private void setTabViewNoSelected(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        View view = tab.getCustomView();
        TextView tab_title = (TextView) view.findViewById(R.id.tab_title);
        tab_title.setTextColor(getResources().getColor(R.color.text_white));
        tab_title.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
    }

    /**
     * 获取服务器数据
     */
    private void getData() {
        // All three values are required; if any is missing, no request is sent and the page stays
        // empty.
        if (StringUtil.isNullOrEmpty(imgId) || StringUtil.isNullOrEmpty(houseId) ||
                StringUtil.isNullOrEmpty(imgType)) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(JsonTags.imgId, imgId);
        params.put(JsonTags.houseId, houseId);
        params.put(JsonTags.imgType, imgType);

        OkHttpUtils.post(UrlConstants.getHouseImgDetailUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<ImgDetailEntity>(ImgDetailEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ImgDetailEntity imgDetailEntity, Request request, @Nullable Response response) {
                        List<ImgDetailEntity.DataEntity> entityList = imgDetailEntity.getData();
                        // A missing or empty data list leaves the screen unchanged. The filtering
                        // step must run before initValidData, because initValidData reads both the
                        // filtered list and the flags.
                        if (entityList != null && entityList.size() > 0) {
                            initDataEntityList(entityList);
                            initValidData();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The exception's text is shown through TipsUtil.
                        TipsUtil.show(HouseImgDetailActivity.this, e.toString());
                    }

                });

    }

    /**
     * Appends kept groups in response order. For example, groups [hxt with 0 images, pmt with 3,
     * another type with 2] leave two entries (pmt first), with hasHXT false and hasPMT true.
     */
    private void initDataEntityList(List<ImgDetailEntity.DataEntity> entityList) {
        for (ImgDetailEntity.DataEntity entity : entityList) {
            if (entity.getImglist().size() > 0) { //有图片就加入集合
                dataEntityList.add(entity);
            } else {
                if (entity.getType().equals("hxt")) {// 没有户型图
                    hasHXT = false;
                }

                if (entity.getType().equals("pmt")) {// 没有平面图
                    hasPMT = false;
                }
            }
        }
    }

    /**
     * Called from a ViewpagerFragment to jump to the hxt or pmt page. If that type kept no page,
     * the stored index is -1, which the pager clamps to the first page. Any other type is ignored.
     */
    @Override
    public void onSelect(String type) {
        if (type.equals("hxt")) {
            parentViewPager.setCurrentItem(indexHXT);
        } else if (type.equals("pmt")) {
            parentViewPager.setCurrentItem(indexPMT);
        }
    }

    @Override
    public void finish() {
        // After finishing, this frees Glide's in-memory image cache and cancels pending requests
        // tagged with this activity, so their callbacks are not delivered.
        super.finish();
        Glide.get(this).clearMemory();
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
