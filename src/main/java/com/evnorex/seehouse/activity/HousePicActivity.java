/*
 * Loads the pictures of one listing from the server and pages through them full-screen, with one
 * fragment per image. getBundleData reads the request type, the id and an optional starting image
 * id from the intent, then starts the fetch. On success the list is stored and the starting page
 * is found by image id. The pager and its title, caption and "n/total" labels are then set up.
 * currentPosition follows the page on screen, and getFileName and getFileUrl read it to describe
 * the current image.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.HousePicEntity;
import com.evnorex.seehouse.fragment.ImageDetailFragment;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 楼盘图片浏览
 */
public class HousePicActivity extends HouseImageDetailActivity {
    /**
     * These are intent extra keys. REQUEST_TYPE picks both the endpoint and the name of the id
     * parameter sent with the request.
     */
    public static final String REQUEST_TYPE = "request_type";
    public static final String REQUEST_ID = "request_id";

    /**
     * Defaults to JsonTags.esfid, so without a REQUEST_TYPE extra the getESFImg endpoint is used;
     * any other value selects getVillageImg.
     */
    private String requestType = JsonTags.esfid;
    private String requestId;
    private String currentImgId;

    private List<HousePicEntity.ImgsBean> imgList;

    private int currentPosition = 0;

    @Override
    public String getFileName() {
        // The name joins title and image id and adds ".jpg"; for example, title "A" and imgid "12"
        // give "A12.jpg". An empty list gives an empty name.
        return imgList.size() > 0 ? imgList.get(currentPosition).getTitle() + imgList.get(currentPosition).getImgid() + ".jpg" : "";
    }

    @Override
    public String getFileUrl() {
        // Uses the same size check as getFileName, but returns null instead of an address when
        // there are no images.
        return imgList.size() > 0 ? imgList.get(currentPosition).getAddress() : null;
    }

    @Override
    public void getBundleData() {

        Bundle b = getIntent().getExtras();
        // Missing keys keep the field defaults. A missing REQUEST_ID leaves requestId null, so
        // getData stops with a tip.
        if (b != null){
            if (b.containsKey(REQUEST_TYPE)){
                requestType = b.getString(REQUEST_TYPE);
            }
            if (b.containsKey(REQUEST_ID)){
                requestId = b.getString(REQUEST_ID);
            }
            if (b.containsKey(JsonTags.imgId)){
                currentImgId = b.getString(JsonTags.imgId);
            }
        }

        getData();
    }

    /**
     * 获取图片列表
     */
    private void getData() {
        // Without an id, nothing is requested and the loading view is never shown.
        if (StringUtil.isNullOrEmpty(requestId)){
            TipsUtil.show(this,"没有获取到ID");
            return;
        }

        progressActivity.showLoading();

        String url;
        if (requestType.equals(JsonTags.esfid)){
            url = UrlConstants.getESFImg();
        }else {
            url = UrlConstants.getVillageImg();
        }

        // The parameter key is the value of requestType itself and its value is requestId; with
        // the default type the id is sent under JsonTags.esfid.
        OkHttpUtils.post(url).tag(this)
                .params(requestType,requestId)
                .execute(new JsonCallback<HousePicEntity>(HousePicEntity.class){
                    @Override
                    public void onResponse(boolean isFromCache, HousePicEntity housePicEntity, Request request, @Nullable Response response) {
                        // The list is stored before the check so that getFileName and getFileUrl
                        // read the same list the pager shows. A null or empty list shows the empty
                        // view and skips pager setup.
                        imgList = housePicEntity.getData();
                        if (imgList == null || imgList.size() <=0){
                            progressActivity.showEmpty();
                        }else {
                            progressActivity.showContent();
                            initImageList();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry runs the whole fetch again, which shows the loading view
                                // first.
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initImageList(){

        // The search has no break, so with duplicate ids the last match wins. With no match,
        // currentPosition keeps its value, which is 0 on the first load.
        if (!TextUtils.isEmpty(currentImgId)){
            for (int i = 0;i < imgList.size(); i ++){
                if (currentImgId.equals(imgList.get(i).getImgid())){
                    currentPosition = i;
                }
            }
        }

        // The adapter and the activity share one list object, so a pager position indexes the same
        // image that currentPosition points to.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imgList);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting position 2 of 5 images sets currentPosition to 2 and the
                // counter to "3/5".
                currentPosition = position;
                int nowPageNum = position + 1;
                tvTitle.setText(imgList.get(position).getType());
                tvImgDesc.setText(imgList.get(position).getTitle());
                tvImgPosition.setText(nowPageNum + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(currentPosition);

        // The labels for the starting page are filled in directly, because the listener only
        // handles later page selections.
        tvTitle.setText(imgList.get(currentPosition).getType());
        tvImgDesc.setText(imgList.get(currentPosition).getTitle());
        tvImgPosition.setText((currentPosition + 1) + "/" + imgList.size());
    }

    /**
     * Being static, it holds no reference to the activity. Each page is a new ImageDetailFragment
     * built from the image address, and FragmentStatePagerAdapter may destroy and rebuild pages as
     * they scroll out of view.
     */
    public static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<HousePicEntity.ImgsBean> list;

        public ImagePagerAdapter(FragmentManager fm, List<HousePicEntity.ImgsBean> imgList) {
            super(fm);
            list = imgList;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(list.get(position).getAddress());
        }

    }

}
