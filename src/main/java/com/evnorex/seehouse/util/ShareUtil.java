/*
 * Builds and posts social-share requests through the Umeng socialize ShareAction API, and copies
 * text to the clipboard. Each shareTo* method turns a ShareData into title, media, target URL and
 * text for one platform, replaces the static shareAction, records its SHARE_* code in shareType,
 * and then calls postShare. postShare reads that shared static action, so it must run after a
 * shareTo* method has built one. Results are shown to the user through TipsUtil toasts.
 */
package com.evnorex.seehouse.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.ShareData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtil {


    /**
     * Codes that the shareTo* methods store in shareType to record which target was chosen most
     * recently.
     */
    public final static int SHARE_QQ = 0;
    public final static int SHARE_QQWB = 1;
    public final static int SHARE_QZONE = 2;
    public final static int SHARE_SINA = 3;
    public final static int SHARE_WX = 4;
    public final static int SHARE_WXCIRCLE = 5;
    public final static int SHARE_SMS = 6;
    public final static int SHARE_COPY = 7;

    /**
     * Shared by all methods: each shareTo* call replaces it, and postShare sends whichever action
     * was built last.
     */
    private static ShareAction shareAction;
    private static int shareType = -1;
    /**
     * The six platforms passed to setDisplayList on every postShare call.
     */
    static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
            { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE ,SHARE_MEDIA.SMS};

    /**
     * Returns the action that the most recent shareTo* method left behind.
     */
    public static ShareAction getController(Context mContext){
        if(shareAction == null){
            initShareConfig(mContext);
        }
        return shareAction;
    }

    public static void initShareConfig(Context context) {
    }

    /**
     * A null shareData does nothing. The context is cast to Activity, so any other Context throws
     * ClassCastException. An empty title falls back to getDefaultTitle, and the text is the raw
     * content with no suffix added.
     */
    public static void shareToWeiXin(ShareData shareData, Context context) {
        if(shareData != null){
            // A fresh action on each call stops the title, media or URL of an earlier share from
            // carrying over.
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_WX;

            // weixin
            // 设置微信好友分享内容
            if(TextUtils.isEmpty(shareData.getTitle())){
                shareAction.withTitle(shareData.getDefaultTitle());
            }else{
                shareAction.withTitle(shareData.getTitle());
            }
            // Without an image path, the bundled logo_right_angle mipmap is decoded into a bitmap
            // and used as the share image. Every media-carrying method here uses this same
            // fallback.
            if (TextUtils.isEmpty(shareData.getImgPath()))
                shareAction.withMedia(new UMImage(context,  BitmapFactory.decodeResource(context.getResources(),
                        com.evnorex.seehouse.R.mipmap.logo_right_angle)));
            else
                shareAction.withMedia(new UMImage(context, shareData.getImgPath()));
            shareAction.withTargetUrl(shareData.getUrl());
            shareAction.withText(StringUtil.getEmptyOrSrc(shareData.getContent()));
            postShare(SHARE_MEDIA.WEIXIN,context);
        }
    }

    /**
     * The title from shareData is ignored here: content plus the fixed suffix is used as both the
     * title and the text. For example, content "A" becomes "A" followed by the suffix in both
     * fields.
     */
    public static void shareToWeiXinCircle(ShareData shareData, Context context) {
        if(shareData != null){
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_WXCIRCLE;

            // wexin circle
            // 设置微信朋友圈分享内容
            StringBuilder strbuld = new StringBuilder();
            strbuld.append(shareData.getContent());
            strbuld.append(" 分享自乐家APP");
            if (TextUtils.isEmpty(shareData.getImgPath()))
                shareAction.withMedia(new UMImage(context,  BitmapFactory.decodeResource(context.getResources(),
                        com.evnorex.seehouse.R.mipmap.logo_right_angle)));
            else
                shareAction.withMedia(new UMImage(context, shareData.getImgPath()));
            shareAction.withTitle(StringUtil.getEmptyOrSrc(strbuld.toString()));
            shareAction.withTargetUrl(shareData.getUrl());
            shareAction.withText(StringUtil.getEmptyOrSrc(strbuld.toString()));
            postShare(SHARE_MEDIA.WEIXIN_CIRCLE,context);
        }
    }

    /**
     * The title falls back as in shareToWeiXin, while the text gets the suffix and
     * UrlConstants.APK_DOWNLOAD_URL appended after the content.
     */
    public static void shareToSina(ShareData shareData, Context context) {
        if(shareData != null){
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_SINA;

            // sina
            // 设置新浪微博分享内容
            StringBuilder strbuld = new StringBuilder();
            strbuld.append(shareData.getContent());
            if(TextUtils.isEmpty(shareData.getTitle())){
                shareAction.withTitle(shareData.getDefaultTitle());
            }else{
                shareAction.withTitle(shareData.getTitle());
            }
            if (TextUtils.isEmpty(shareData.getImgPath()))
                shareAction.withMedia(new UMImage(context,  BitmapFactory.decodeResource(context.getResources(),
                        com.evnorex.seehouse.R.mipmap.logo_right_angle)));
            else
                shareAction.withMedia(new UMImage(context, shareData.getImgPath()));
            shareAction.withTargetUrl(shareData.getUrl());
            strbuld.append(" 分享自乐家APP,下载客户端："+UrlConstants.APK_DOWNLOAD_URL);
            shareAction.withText(StringUtil.getEmptyOrSrc(strbuld.toString()));
            postShare(SHARE_MEDIA.SINA,context);
        }
    }

    /**
     * Uses the same field rules as shareToWeiXin but posts to SHARE_MEDIA.QQ.
     */
    public static void shareToQq(ShareData shareData, Context context) {
        if(shareData != null){
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_QQ;

        //qq
            if(TextUtils.isEmpty(shareData.getTitle())){
                shareAction.withTitle(shareData.getDefaultTitle());
            }else{
                shareAction.withTitle(shareData.getTitle());
            }
            if (TextUtils.isEmpty(shareData.getImgPath()))
                shareAction.withMedia(new UMImage(context,  BitmapFactory.decodeResource(context.getResources(),
                        com.evnorex.seehouse.R.mipmap.logo_right_angle)));
            else
                shareAction.withMedia(new UMImage(context, shareData.getImgPath()));
            shareAction.withTargetUrl(shareData.getUrl());
            shareAction.withText(StringUtil.getEmptyOrSrc(shareData.getContent()));

            postShare(SHARE_MEDIA.QQ,context);
        }
    }

    /**
     * The title falls back to the default when empty, and the text is content plus the suffix and
     * the download URL, as in shareToSina.
     */
    public static void shareToQzone(ShareData shareData, Context context) {
        if(shareData != null){
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_QZONE;

            //qzone
            StringBuilder strbuld = new StringBuilder();
            strbuld.append(shareData.getContent());
            strbuld.append(" 分享自乐家APP,下载客户端："+UrlConstants.APK_DOWNLOAD_URL);
            if(TextUtils.isEmpty(shareData.getTitle())){
                shareAction.withTitle(shareData.getDefaultTitle());
            }else{
                shareAction.withTitle(shareData.getTitle());
            }
            if (TextUtils.isEmpty(shareData.getImgPath()))
                shareAction.withMedia(new UMImage(context,  BitmapFactory.decodeResource(context.getResources(),
                        com.evnorex.seehouse.R.mipmap.logo_right_angle)));
            else
                shareAction.withMedia(new UMImage(context, shareData.getImgPath()));
            shareAction.withTargetUrl(shareData.getUrl());
            shareAction.withText(StringUtil.getEmptyOrSrc(strbuld.toString()));
            postShare(SHARE_MEDIA.QZONE,context);
        }
    }

    /**
     * Sets only media, target URL and the suffixed text, with no title. It stores SHARE_QQWB but
     * posts to SHARE_MEDIA.TENCENT.
     */
    public static void shareToQqWb(ShareData shareData, Context context) {
        if(shareData != null){
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_QQWB;

            // qqwb
            // 设置腾讯微博分享内容
            StringBuilder strbuld = new StringBuilder();
            strbuld.append(shareData.getContent());
            strbuld.append(" 分享自乐家APP,下载客户端："+UrlConstants.APK_DOWNLOAD_URL);
            if (TextUtils.isEmpty(shareData.getImgPath()))
                shareAction.withMedia(new UMImage(context,  BitmapFactory.decodeResource(context.getResources(),
                        com.evnorex.seehouse.R.mipmap.logo_right_angle)));
            else
                shareAction.withMedia(new UMImage(context, shareData.getImgPath()));
            shareAction.withTargetUrl(shareData.getUrl());
            shareAction.withText(StringUtil.getEmptyOrSrc(strbuld.toString()));

            postShare(SHARE_MEDIA.TENCENT,context);
        }
    }


    /**
     * Sends text only, with no title, media or target URL: the content concatenated directly with
     * the suffix and download URL.
     */
    public static void shareToSms(ShareData shareData, Context context) {
        if(shareData != null){
            shareAction = new ShareAction((Activity)context);
            shareType = SHARE_SMS;

            // sms
            // 设置短信分享内容
            String content = shareData.getContent();
            String str = " 分享自乐家APP,下载客户端："+UrlConstants.APK_DOWNLOAD_URL;
            shareAction.withText(StringUtil.getEmptyOrSrc(content + str));
            postShare(SHARE_MEDIA.SMS,context);
        }
    }


    /**
     * Below API 11 it uses the legacy android.text.ClipboardManager; otherwise it uses
     * android.content.ClipboardManager with a labelled plain-text ClipData. In both cases a
     * confirmation toast follows.
     */
    public static void shareToCopy(String content, Context context) {
// 当 sdk 版本比 11 低时, 导包得 android.text.ClipboardManager...
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("乐家APP", content);
            clipboard.setPrimaryClip(clip);
        }
        TipsUtil.show(context, "复制成功，请粘贴到需要的地方");

    }



    /**
     * Precondition: a shareTo* method has just set shareAction. The platform, display list and
     * callback are chained onto that action before share() sends it. The context is final because
     * the anonymous listener captures it for its toasts.
     */
    public static void postShare(SHARE_MEDIA platform,final Context context){

    shareAction.setPlatform(platform).setDisplayList(displaylist)
    .setCallback(new UMShareListener() {
        @Override

        public void onResult(SHARE_MEDIA platform) {

        TipsUtil.show(context, "分享成功啦");

    }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        // On failure, the platform and the throwable are logged before the failure toast is shown.
        // Cancelling the share shows nothing.
        LogUtil.printLog("onError-----"+platform+"-----"+t.toString());

        TipsUtil.show(context, "分享失败啦");


    }

        @Override
        public void onCancel(SHARE_MEDIA platform) {


    }

    }).share();
}

}
