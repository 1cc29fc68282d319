/*
 * Shows a swipeable gallery of one image group inside a HouseImgDetailActivity, with a title and
 * an "n/total" counter. For the "hxt" type it also shows price, sale-status and area captions. The
 * arguments bundle supplies the group and the hasHXT/hasPMT flags. onCreateView binds views, reads
 * the arguments, inflates one page view per image, installs a FixedSpeedScroller through
 * reflection and opens the page flagged as selected. Page changes update currentIndex and the
 * captions. The buttons either ask the host, via ChangeSelectListener, to switch to the other
 * type, or open the loancalculate MainActivity with the cached rate config.
 */
package com.evnorex.seehouse.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HouseImgDetailActivity;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.ImgDetailEntity.DataEntity;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.FixedSpeedScroller;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.views.ChildViewPager;
import com.example.administrator.loancalculate.MainActivity;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewpagerFragment extends BaseFragment {

    /**
     * These fields are assigned by the generated binder during ButterKnife.bind and are nulled by
     * its unbinder.
     */
    @BindView(R.id.img_title)
    TextView imgTitle;
    @BindView(R.id.ry_title_img_detail_child)
    RelativeLayout ryTitleImgDetailChild;
    @BindView(R.id.childViewPager)
    ChildViewPager childViewPager;
    @BindView(R.id.img_desc_price)
    TextView imgDescPrice;
    @BindView(R.id.img_desc_sell_status)
    TextView imgDescStatus;
    @BindView(R.id.img_desc_area)
    TextView imgDescArea;
    @BindView(R.id.rl_img_desc_content)
    RelativeLayout rlImgDescContent;
    @BindView(R.id.tv_img_desc_prototype)
    TextView tvImgDescPrototype;
    @BindView(R.id.tv_img_desc_loan)
    TextView tvImgDescLoan;
    @BindView(R.id.tv_img_desc_type)
    TextView tvImgDescType;
    @BindView(R.id.rl_img_desc_parent)
    RelativeLayout rlImgDescParent;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    private View mView;
    private HouseImgDetailActivity mActivity;
    private DataEntity dataEntity;
    private ArrayList<View> viewList;
    /**
     * This is the index of the page on screen. It starts at the image flagged as selected and
     * follows page selection, and the loan button reads it.
     */
    private int currentIndex = 0;
    private ChangeSelectListener changeSelectListener;
    /**
     * Both flags stay true only when there is no arguments bundle. With a bundle, a missing key
     * makes getBoolean return false.
     */
    private boolean hasHXT=true;
    private boolean hasPMT=true;
    private DiskLruCacheHelper diskLruCacheHelper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails at attach time when the host does not implement ChangeSelectListener, rather
            // than later on the first button click.
            changeSelectListener = (ChangeSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.layout_view_fragment, container, false);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this, mView);
        // The host must be a HouseImgDetailActivity, otherwise this cast throws.
        mActivity= (HouseImgDetailActivity) getActivity();
        try {
            // If the cache cannot be opened, diskLruCacheHelper stays null and the loan button
            // then finds no cached config.
            diskLruCacheHelper=new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The arguments must be read before initView, which depends on dataEntity and the two
        // flags.
        getBundleData();
        initView();
        return mView;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            // When the key is absent this leaves dataEntity null, and initView then only pads the
            // title bar.
            dataEntity= bundle.getParcelable(JsonTags.imgList);
            hasHXT=bundle.getBoolean("hasHXT");
            hasPMT=bundle.getBoolean("hasPMT");
        }
    }

    private void initView() {
        setStatusBarBg(ryTitleImgDetailChild);
        // With no images, the method returns before the adapter, the listeners and the captions
        // are set, so the pager stays empty.
        if (dataEntity == null || dataEntity.getImglist().size() <= 0 ) {
            return;
        }
        int imgListSize = dataEntity.getImglist().size();
        initImgDesc();
        viewList = new ArrayList<>();
        for (int i = 0; i < imgListSize; i++) {
            DataEntity.ImglistEntity imglistEntity = dataEntity.getImglist().get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_child_view_pager, null);
            viewList.add(view);
            // If several images are flagged, the last flagged one wins.
            if (imglistEntity.isSelect()) {
                currentIndex=i;
            }
        }

        try {
            // Replaces ViewPager's private mScroller so page changes animate with
            // FixedSpeedScroller. If the field cannot be found or set, the error is only printed
            // and the default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(mActivity,
                    new AccelerateInterpolator());
            mField.set(childViewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts a 10dp gap between pages, converted to pixels for the device density.
        childViewPager.setPageMargin(DensityUtil.dip2px(mActivity, 10f));
        childViewPager.setAdapter(mPagerAdapter);
        childViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // The page-change listener is already registered, so later swipes update currentIndex.
        childViewPager.setCurrentItem(currentIndex);
        // Called directly so the captions are filled for the first page whether or not
        // setCurrentItem reports a page change.
        setImgDesc(currentIndex);

    }

    private void initImgDesc() {
        //添加按钮的点击监听
        tvImgDescPrototype.setOnClickListener(clickListener);
        tvImgDescLoan.setOnClickListener(clickListener);
        tvImgDescType.setOnClickListener(clickListener);
        // "hxt" shows the price block and the loan button, and shows the sample-room button only
        // when hasPMT. "pmt" shows only the floor-plan button, and only when hasHXT, otherwise the
        // whole panel is hidden. Any other type hides the panel.
        switch (dataEntity.getType()) {
            case "hxt"://户型图
                rlImgDescParent.setVisibility(View.VISIBLE);
                rlImgDescContent.setVisibility(View.VISIBLE);
                if(hasPMT) {
                    tvImgDescPrototype.setVisibility(View.VISIBLE);
                }else{
                    tvImgDescPrototype.setVisibility(View.GONE);
                }
                tvImgDescLoan.setVisibility(View.VISIBLE);
                tvImgDescType.setVisibility(View.GONE);
                break;
            case "pmt"://样板房
                if(hasHXT) {
                    rlImgDescParent.setVisibility(View.VISIBLE);

                    rlImgDescContent.setVisibility(View.GONE);
                    tvImgDescPrototype.setVisibility(View.GONE);
                    tvImgDescLoan.setVisibility(View.GONE);
                    tvImgDescType.setVisibility(View.VISIBLE);
                }else{
                    rlImgDescParent.setVisibility(View.GONE);
                }
                break;
            default:
                rlImgDescParent.setVisibility(View.GONE);
                break;
        }
    }

    private void setImgDesc(int position) {
        imgTitle.setText(dataEntity.getImglist().get(position).getPic_desc());
        // For example, position 2 in a list of 5 images shows "3/5".
        tvPosition.setText((position + 1) + "/" + dataEntity.getImglist().size());
        //判断是否户型图,户型图的话要显示下面的描述
        if (dataEntity.getType().equals("hxt")) {
            final DataEntity.ImglistEntity imglistEntity = dataEntity.getImglist().get(position);
            imgDescPrice.setText(imglistEntity.getXx_sumprice());
            imgDescStatus.setText(imglistEntity.getSell());
            // A status other than these three leaves the text colour set for an earlier page.
            switch (imglistEntity.getSell()) {
                case "在售":
                    imgDescStatus.setTextColor(getResources().getColor(R.color.text_5fd7ff));
                    break;
                case "待售":
                    imgDescStatus.setTextColor(getResources().getColor(R.color.text_73c850));
                    break;
                case "售罄":
                    imgDescStatus.setTextColor(getResources().getColor(R.color.text_999999));
                    break;
            }
            imgDescArea.setText(imglistEntity.getPingmi());
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {//按钮的监听
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_img_desc_prototype://查看样板房
                    changeSelectListener.onSelect("pmt");
                    break;
                case R.id.tv_img_desc_loan://贷款计算
                    // With no cache helper or no cached config, cacheStr is null or empty and the
                    // tap does nothing.
                    String cacheStr = diskLruCacheHelper == null ? null : diskLruCacheHelper.getAsString(DiskLruCacheTags.loanCalculateConfig);
                    if (!StringUtil.isNullOrEmpty(cacheStr)) {
                        // Uses the image on screen, tracked by currentIndex.
                        DataEntity.ImglistEntity imglistEntity = dataEntity.getImglist().get(currentIndex);
                        // The cached JSON must hold a "data" object with "business" and "public"
                        // arrays. Each array is parsed into a list of RateInfoBean.
                        JsonObject jsonObject = new Gson().fromJson(cacheStr, JsonObject.class);
                        JsonObject jsonData = jsonObject.getAsJsonObject("data");
                        ArrayList<RateInfoBean> pro = new Gson().fromJson(jsonData.getAsJsonArray("business").toString(),
                                new TypeToken<List<RateInfoBean>>() {
                                }.getType());
                        ArrayList<RateInfoBean> gong = new Gson().fromJson(jsonData.getAsJsonArray("public").toString(),
                                new TypeToken<List<RateInfoBean>>() {
                                }.getType());
                        Bundle bundle1 = new Bundle();
                        // The price is put only when it is positive, so a zero or negative
                        // sumprice leaves the "price" key out.
                        if (imglistEntity.getSumprice() > 0) {
                            bundle1.putInt("price", imglistEntity.getSumprice());
                        }
                        bundle1.putParcelableArrayList("rate_list_business", pro);
                        bundle1.putParcelableArrayList("rate_list_provident", gong);
                        startActivity(MainActivity.class, bundle1);
                    }

                    break;
                case R.id.tv_img_desc_type://查看户型图
                    changeSelectListener.onSelect("hxt");
                    break;
            }
        }
    };

    /**
     * The host receives "pmt" or "hxt" from the two switch buttons.
     */
    public interface ChangeSelectListener{
        void onSelect(String type);
    }
    /**
     * Serves the pre-inflated views in viewList. Each view is its own key object, which is why
     * isViewFromObject compares identity. The adapter is attached only after initView has built
     * viewList.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 显示的个数
        @Override
        public int getCount() {
            return viewList.size();
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(viewList.get(position));
            Log.d("destroyItem", position + "");
        }


        // Adds the cached view for this position and returns it as the key that isViewFromObject
        // matches.
        public Object instantiateItem(View container, int position) {

            ((ViewPager)container).addView(viewList.get(position));

            Log.d("instantiateItem", position + "");

            return viewList.get(position);

        }

    };

    /**
     * Only onPageSelected acts; scroll progress and state are ignored.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeping currentIndex in step lets the loan button use the image now on screen.
            currentIndex = position;
            //设置图片描述信息
            setImgDesc(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Walks the whole view tree so that drawables and child views drop their links to this
        // fragment's views once the view is destroyed.
        unbindDrawables(mView);
    }

    private void unbindDrawables(View view) {
        // Clearing the callback detaches the background drawable from the view that drew it.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView subclasses are skipped because calling removeAllViews on them throws
        // UnsupportedOperationException.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    /**
     * 设置状态栏背景
     */
    protected void setStatusBarBg(View parentView) {
        //顶部填充状态栏高度
        int statusBarHeight = DensityUtil.getStatusBarHeight(mActivity);
        // The top padding equals the status-bar height so the title content sits below the status
        // bar. The other padding values are reset to zero.
        parentView.setPadding(0, statusBarHeight, 0, 0);
    }

    @OnClick(R.id.iv_down_load)
    public void onClick() {
    }


}
