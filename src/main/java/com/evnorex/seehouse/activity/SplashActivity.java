/*
 * Runs the startup screen that leads to MainActivity. Offline, it jumps straight there. Otherwise
 * getLoginData may first log in again with a saved password, and then getPicInfo shows a splash
 * image from the disk cache and asks the server for a new one. Depending on the reply, getPicInfo
 * either jumps straight to MainActivity or starts a countdown whose end opens MainActivity.
 * Control passes between steps only through async callbacks, so the destroyed flag stops images,
 * countdowns and navigation once the activity has been destroyed.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.entity.SpalshEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.CountDown;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.NetWorkUtils;
import com.evnorex.seehouse.util.StatusBarCompat;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 开机引导页面
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    //缓存数据
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * Loaded in onCreate before getLoginData runs, and read and written by the login callbacks.
     */
    private UserPreferences preferences;
    /**
     * Set in onDestroy and checked by getPicInfo, the network callbacks and the countdown's stop
     * handler before they touch views or navigate.
     */
    private boolean destroyed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the cache cannot open, diskLruCacheHelper stays null, and getPicInfo then works
            // without the cache.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        toolbar.setTitle("");
        StatusBarCompat.translucentStatusBar(this);

        preferences = Treasure.get(this,UserPreferences.class);
        getLoginData();
    }

    //登陆数据更新
    private void getLoginData(){
        // Both are hidden until the image step. Every path below also keeps tvSkip hidden.
        tvCountDown.setVisibility(View.GONE);
        tvSkip.setVisibility(View.GONE);
        // With no network, both login and the image request are skipped.
        if (!NetWorkUtils.isNetworkConnected(this)){
            jumpActivity();
            return;
        }

        // If auto-login is set to "2" or there is no saved user, the stored user info is blanked
        // and only the image step runs.
        if (preferences.getAutoLogin().equals("2") || TextUtils.isEmpty(preferences.getUserInfo())){
            preferences.setUserInfo("");
            getPicInfo();
            return;
        }

        LogUtil.printLog(preferences.getUserInfo());
        // The phone number used for the login request comes from the stored user JSON.
        LoginEntity loginEntity = new Gson().fromJson(preferences.getUserInfo(),LoginEntity.class);
        String username = loginEntity.getData().getUser_phone();

        // With no saved accounts at all, login is skipped.
        final String allAccountPwd = preferences.getAllAccoutNamePwd();
        if(TextUtils.isEmpty(allAccountPwd)){
            getPicInfo();
            return;
        }

        Map<String ,Object> allAccountPwdMap = new HashMap<String ,Object>();
        // The saved accounts string becomes a map from phone number to password. Without an entry
        // for the current phone, login is skipped as with no saved accounts.
        allAccountPwdMap = StringUtil.toMap(allAccountPwd);

        HttpParams params = new HttpParams();
        params.put(JsonTags.telephone,username);
        Object savedPwd = allAccountPwdMap.get(username);
        if (savedPwd == null){
            getPicInfo();
            return;
        }
        // Every double-quote character is removed from the saved value before it is sent; for
        // example, "\"pw1\"" is sent as pw1.
        params.put(JsonTags.password,savedPwd.toString().replaceAll("\"",""));

        OkHttpUtils.post(UrlConstants.getPWDLoginUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // The raw reply replaces the stored user info, and the secret key from it
                        // is saved as the only id, before moving on to the image.
                        preferences.setUserInfo(s);
                        LoginEntity loginResult = new Gson().fromJson(s, LoginEntity.class);
                        preferences.setOnlyId(loginResult.getData().getUser_app_secretkey());
                        hideWaitDialog();

                        getPicInfo();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed login still continues to the image step; afterwards the saved
                        // login data is cleared.
                        getPicInfo();

                        hideWaitDialog();

                        //清空登录依据
                        preferences.clearUserInfo();
                    }
                });
    }


    private void getPicInfo(){
        // This is also reached from async login callbacks, so it stops if the activity has already
        // been destroyed.
        if (destroyed){
            return;
        }
        // A cached reply from an earlier launch is shown at once, before the network answers. A
        // null helper or an empty cache skips this.
        String cache = diskLruCacheHelper == null ? null : diskLruCacheHelper.getAsString(DiskLruCacheTags.splash);
        if (!TextUtils.isEmpty(cache)){
            SpalshEntity spalshEntity = new Gson().fromJson(cache,SpalshEntity.class);
            Glide
                    .with(this)
                    .load(spalshEntity.getData().getImgAddress())
                    .crossFade()
                    .into(ivPic);
        }

        // The ad request is sent with fixed parameter values.
        HttpParams httpParams = new HttpParams();
        httpParams.put(JsonTags.appName,"brkf");
        httpParams.put(JsonTags.advType,"ydy");
        httpParams.put(JsonTags.advSize,"1080_1660");

        OkHttpUtils
                .post(UrlConstants.getSplashPicUrl())
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<String>(String.class) {

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (destroyed){
                            return;
                        }
                        // The fresh reply is cached before it is parsed, so even a reply with an
                        // empty image address overwrites the cache.
                        if (diskLruCacheHelper != null){
                            diskLruCacheHelper.put(DiskLruCacheTags.splash,s);
                        }
                        SpalshEntity spalshEntity = new Gson().fromJson(s, SpalshEntity.class);
                        // An empty image address jumps straight to MainActivity with no countdown.
                        if (spalshEntity.getData().getImgAddress().isEmpty()){
                            jumpActivity();
                        }else{
                            Glide
                                    .with(SplashActivity.this)
                                    .load(spalshEntity.getData().getImgAddress())
                                    .crossFade()
                                    .into(ivPic);
                            tvCountDown.setVisibility(View.VISIBLE);
                            tvSkip.setVisibility(View.GONE);
                            startCuontDown();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (destroyed){
                            return;
                        }
                        // On failure the countdown still runs, so any cached image from above
                        // stays on screen until it ends.
                        tvCountDown.setVisibility(View.VISIBLE);
                        tvSkip.setVisibility(View.GONE);
                        startCuontDown();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so any callback arriving afterwards already sees it.
        destroyed = true;
        super.onDestroy();
    }

    private void jumpActivity(){
        startActivity(MainActivity.class);
        // finish removes the splash, so going back from MainActivity does not return here.
        finish();
    }

    private void startCuontDown(){
        // CountDown is given the count view, the display format and 4. Its onUpdate and onStart
        // hooks do nothing here.
        final CountDown[] countDown = {new CountDown(tvCountDown, "倒计时：%s秒",4)};
        countDown[0].setCountDownListener(new CountDown.OnCountDownListener() {
            @Override
            public void onUpdate(int remindSecond) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                // The count view is hidden even after destruction, but navigation happens only
                // while the activity is alive.
                tvCountDown.setVisibility(View.GONE);
                if (destroyed){
                    return;
                }
                jumpActivity();
            }
        });
        countDown[0].start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Skipping opens MainActivity right away.
            case R.id.tv_skip:
                jumpActivity();
                break;
        }
    }
}
