/*
 * Runs the settings screen: it shows the cache size, version and update hint, and lets the user
 * toggle push, clear caches, check for updates, share the app and log out. onCreate calls
 * initView, which loads preferences and fills the views; the views must already be bound, because
 * initView dereferences them straight away. The preferences object is shared by the push listener
 * and the logout confirmation. The static App.appUpdate text is shared too: initView reads it and
 * checkVersion writes it. Share callbacks from ShareDialog arrive through the onShare methods, and
 * onActivityResult forwards results to the Umeng share API.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.AppManager;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.ShareData;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DataCleanManager;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.ShareUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.UISwitchButton;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.evnorex.seehouse.views.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.IOException;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements ShareDialog.OnShareDialogClickListener{

    /**
     * Assigned in initView and used later by the push switch listener and the logout confirmation;
     * it is null until initView has run.
     */
    UserPreferences preferences;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ck_push)
    UISwitchButton ckPush;
    @BindView(R.id.ly_clean)
    LinearLayout lyClean;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_updata_hint)
    TextView tvUpdataHint;
    @BindView(R.id.ly_check_update)
    LinearLayout lyCheckUpdate;
    @BindView(R.id.tv_about_we)
    TextView tvAboutWe;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.tv_data_size)
    TextView tvDataSize;



    /**
     * Only assigned when the user confirms clearing the cache, and replaced by a new helper on
     * each confirmation.
     */
    DiskLruCacheHelper diskLruCacheHelper ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("设置");
        // Runs after super.onCreate and setHeaderTitle, because it writes to the bound view
        // fields.
        initView();
    }

    private void initView(){
        // App.appUpdate is static and is set by checkVersion, so an update found on an earlier
        // visit is shown again when this screen reopens.
        tvUpdataHint.setText(App.appUpdate);
        try {
            // If computing the size throws, the row's size text is hidden rather than left showing
            // a blank or wrong value.
            tvDataSize.setText(DataCleanManager.getTotalCacheSize(this));//获取缓存
        }catch (Exception e){
            e.printStackTrace();
            tvDataSize.setVisibility(View.GONE);
        }
        tvVersion.setText("V"+ AppUtils.getAppVersionName(this));
        preferences = Treasure.get(this,UserPreferences.class);
        String userStr = preferences.getUserInfo();
        // The logout entry only appears when stored user info is non-empty; null or "" hides it.
        if(TextUtils.isEmpty(userStr)){
            tvLoginOut.setVisibility(View.GONE);
        }else{
            tvLoginOut.setVisibility(View.VISIBLE);
        }
        /**
         * 推送
         *
         */
        ckPush.setChecked(preferences.getPushState());
        // The listener is attached after setChecked, so restoring the saved state does not write
        // the preference or call JPush.
        ckPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is saved first. JPush is then only resumed if it is currently
                // stopped, and only stopped if it is currently running.
                preferences.setPushState(isChecked);
                if(isChecked){
                    if (JPushInterface.isPushStopped(SeeHouseApplication.mContext)){
                        JPushInterface.resumePush(SeeHouseApplication.mContext);
                    }
                }else{
                    if (!JPushInterface.isPushStopped(SeeHouseApplication.mContext)){
                        JPushInterface.stopPush(SeeHouseApplication.mContext);
                    }
                }
            }
        });
    }

    //检测更新
    private void checkVersion() {
        UmengUpdateAgent.setUpdateOnlyWifi(false); //非wifi条件下也检测新版本
        // The listener is set again before each forced check. Only status 0, 1 and 3 are handled;
        // any other status falls through with no toast and no text change.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // has update
                        // A status of 0 with a null response changes nothing.
                        if (updateInfo != null) {
                            // For example, a response whose version is 2.1 gives "发现新版本V2.1".
                            // Storing it in App.appUpdate lets initView show it on the next visit.
                            App.appUpdate = "发现新版本V" + updateInfo.version;
                            tvUpdataHint.setText(App.appUpdate);
                        }
                        break;
                    case 1: // has no update
                        TipsUtil.show(SettingActivity.this, "当前已是最新版本");
                        tvUpdataHint.setText("当前已是最新版本");
                        break;
                    case 3: // time out
                        TipsUtil.show(SettingActivity.this, "请求失败，请重试！");
                        tvUpdataHint.setText("请求失败，请重试");
                        break;
                }
            }
        });
        UmengUpdateAgent.forceUpdate(this); // 立即检查更新
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_clean:
                // The callback hides the dialog whatever the choice, and acts only when i equals
                // 1.
                myDialog.dialogshow(this, "温馨提示", "清除全部缓存？", true, new MyDialog.DialogOnClick() {
                    @Override
                    public void onClick(View view, int i) {
                        myDialog.hideDialog();
                        if (i == 1) {
                            //清除下载页面缓存
                            try {
                                // A new helper is built on each confirmation. An IOException is
                                // only printed, and the image caches below are still cleared.
                                diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
                                diskLruCacheHelper.delete();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            //清除图片缓存
                            Glide.get(SettingActivity.this).clearMemory();
                            // Glide's clearDiskCache must run off the main thread, so it gets its
                            // own thread. clearMemory above runs on the calling thread.
                            Thread mThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.get(SettingActivity.this).clearDiskCache();
                                }
                            });
                            mThread.start();
                            // Set to "0KB" at once, without waiting for the disk-clearing thread
                            // or recomputing the size.
                            tvDataSize.setText("0KB");
                        }
                    }
                });
                break;
            case R.id.ly_check_update:
                // The toast appears immediately; the result arrives later through the listener set
                // in checkVersion.
                TipsUtil.show(this, "开始检查更新，请稍等");
                checkVersion();
                break;
            case R.id.tv_about_we:
                startActivity(AboutWeActivity.class);
                break;
            case R.id.tv_opinion:
                startActivity(AdviceFeedBackActivity.class);
                break;
            case R.id.tv_recommend:
                // This activity is passed as the dialog's listener, so a chosen channel calls one
                // of the onShare methods below.
                ShareDialog shareDialog = new ShareDialog(this,this);
                shareDialog.show();
                break;
            case R.id.tv_login_out:
                // As with clearing, the dialog closes on any choice, and only i equal to 1 logs
                // out.
                myDialog.dialogshow(this, "温馨提示", "退出登录并清空用户信息？", true, new MyDialog.DialogOnClick() {
                    @Override
                    public void onClick(View view, int i) {
                        myDialog.hideDialog();
                        if (i == 1) {
                            //图片缓存
                            Glide.get(SettingActivity.this).clearMemory();
                            Thread mThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.get(SettingActivity.this).clearDiskCache();
                                }
                            });
                            mThread.start();

                            // clear() wipes the stored preferences first. The two values set on
                            // the next lines are written afterwards, so they are what remains.
                            preferences.clear();//清除用户数据
                            preferences.setIsShowGuid("2");
                            preferences.setIsShowHongBaoGuilde(false);

                            // Finishes the activities AppManager tracks before opening
                            // MainActivity, so the new screen starts on an emptied stack.
                            AppManager.getAppManager().finishAllActivity();//结束之前Activity
                            startActivity(MainActivity.class);
                        }
                    }
                });
                break;
        }
    }

    /**
     *
     *  分享数据PopWindow操作
     *
     */
    public ShareData getShareData() {
        // Every channel except copy shares this same fixed title and text.
        ShareData shareData = new ShareData();
        shareData.setContent("快来和我一起使用安家找房吧！上安家，买房更优惠！");
        shareData.setTitle("安家找房，优惠买房！");
        return shareData;
    }

    @Override
    public void onShareQq() {
        // Each share handler initialises the share configuration again before sending.
        ShareUtil.initShareConfig(this);
        ShareUtil.shareToQq(getShareData(),this);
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
        ShareUtil.initShareConfig(this);
        // Copy puts the APK download URL on the clipboard instead of the text from getShareData.
        ShareUtil.shareToCopy(UrlConstants.APK_DOWNLOAD_URL, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to UMShareAPI, so share flows that return through an activity result
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
