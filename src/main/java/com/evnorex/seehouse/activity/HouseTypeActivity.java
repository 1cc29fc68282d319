/*
 * Shows a set of floor-plan images in a swipeable pager and tracks which one is on screen. The
 * image list comes either as JSON in the launching extras or, when that is absent, from a POST
 * request keyed by the villageid extra. Either way, the groups in the response are flattened into
 * one list, the start page is found by the imgId extra, and the pager plus its title, description
 * and "n/total" labels are filled. The flattened list and the current index also supply the file
 * name and URL for the current image.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.HouseImgListEntity;
import com.evnorex.seehouse.fragment.ImageDetailFragment;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 户型图查看入口
 */
public class HouseTypeActivity extends HouseImageDetailActivity {
    /**
     * Flattened images from every group, in group order; the pager adapter receives this same list
     * reference.
     */
    private List<HouseImgListEntity.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Index of the image on screen; it is set from the imgId extra at setup and updated on every
     * page change.
     */
    private int currentPosition = 0;
    private String villageId;
    private String currentImgId;

    @Override
    public String getFileName() {
        // Builds the name from description, then title, then ".jpg", so a description "South" and
        // title "A1" give "SouthA1.jpg"; it returns an empty string before any image is loaded.
        return dataList.size() > 0 ? (dataList.get(currentPosition).getPic_desc() + dataList.get(currentPosition).getTitle() + ".jpg") : "";
    }

    @Override
    public String getFileUrl() {
        // Returns null, not an empty string, when no images are loaded.
        return dataList.size() > 0 ? dataList.get(currentPosition).getPic_thumb() : null;
    }

    @Override
    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //选中的图片ID
            if (bundle.containsKey(JsonTags.imgId)) {
                currentImgId = bundle.getString(JsonTags.imgId);
            }
            //传递过来的图片列表
            if (bundle.containsKey(JsonTags.imgList)) {
                // A list passed in by the caller is used as is, so no request is made and any
                // villageid extra is ignored.
                String dataString = bundle.getString(JsonTags.imgList);
                Gson gson = new Gson();
                // This local list shadows the field; initListData appends its contents to the
                // field.
                List<HouseImgListEntity.DataEntity> dataList = gson.fromJson(dataString, HouseImgListEntity.class).getData();
                initListData(dataList);
            } else {
                if (bundle.containsKey(JsonTags.villageid)) {
                    villageId = bundle.getString(JsonTags.villageid);
                }
                // Runs even without a villageid extra; getData then shows a tip and stops.
                getData();
            }
        }
    }

    private void getData() {
        if (StringUtil.isNullOrEmpty(villageId)) {
            TipsUtil.show(this,"没有获取到小区ID");
            return;
        }
        PostRequest request = OkHttpUtils.post(UrlConstants.getVillageHouseTypeImgList())
                .tag(this).params(JsonTags.villageid, villageId);
        request.execute(new DialogCallback<HouseImgListEntity>(this,HouseImgListEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseImgListEntity houseImgListEntity, Request request, @Nullable Response response) {
                // An empty or missing data list shows the empty view and leaves the pager unset.
                List<HouseImgListEntity.DataEntity> dataList = houseImgListEntity.getData();
                if (dataList == null || dataList.size() <= 0){
                    progressActivity.showEmpty(getResources().getDrawable(R.mipmap.search_icon_empty),"抱歉！没有相关信息","");
                } else {
                    initListData(dataList);
                    progressActivity.showContent();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(HouseTypeActivity.this,e.toString());
            }
        });
    }

    private void initListData(List<HouseImgListEntity.DataEntity> dataList){
        // Group lists are joined in order, so groups of 2 and 3 images make 5 pages, and page
        // index 3 is the second image of the second group.
        for (HouseImgListEntity.DataEntity data : dataList) {
            this.dataList.addAll(data.getList());
        }
        // With no images at all, the pager and labels are left untouched.
        if (this.dataList.size() > 0) {
            initImageList();
        }
    }

    private void initImageList() {
        if (!TextUtils.isEmpty(currentImgId)){
            // The loop does not stop at a match, so with duplicate ids the last one wins; with no
            // match the position stays where it was, 0 at first.
            for (int index = 0; index < dataList.size(); index++) {
                if (currentImgId.equals(dataList.get(index).getId())){
                    currentPosition = index;
                }
            }
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), dataList);
        viewPager.setAdapter(adapter);
        // Keeps currentPosition in step with the visible page so getFileName and getFileUrl refer
        // to what is shown.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                int nowPageNum = position + 1;
                tvTitle.setText(dataList.get(position).getTitle());
                tvImgDesc.setText(dataList.get(position).getPic_desc());
                tvImgPosition.setText(nowPageNum + "/" + dataList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The labels are written here directly as well, so they are filled for the start page even
        // when no page change is reported, as when it is page 0.
        viewPager.setCurrentItem(currentPosition);
        tvTitle.setText(dataList.get(currentPosition).getTitle());
        tvImgDesc.setText(dataList.get(currentPosition).getPic_desc());
        // The addition runs before the string concatenation, so position 2 of 5 images shows
        // "3/5".
        tvImgPosition.setText(currentPosition + 1 + "/" + dataList.size());
    }

    /**
     * Gives each image its own ImageDetailFragment built from the image's thumbnail URL.
     */
    public static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<HouseImgListEntity.DataEntity.ListEntity> list;

        public ImagePagerAdapter(FragmentManager fm, List<HouseImgListEntity.DataEntity.ListEntity> imgList) {
            super(fm);
            this.list = imgList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(list.get(position).getPic_thumb());
        }
    }
}
