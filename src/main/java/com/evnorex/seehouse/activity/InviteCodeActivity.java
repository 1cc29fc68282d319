/*
 * Shows the user's invite code and reward records fetched from the server, and lets the user share
 * the code through several channels. onCreate calls initView, which sets the title and posts the
 * request. On success, setView stores the code in inviteCode, fills the text views and, when
 * rewards exist, builds the list. inviteCode is the state the other paths depend on: onClickShare
 * refuses to share until it is set, and getShareData puts it into the share link. Sharing
 * therefore works only after a successful response. The options menu adds a help entry that opens
 * a web page.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.InviteRewardListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.InviteListEntity;
import com.evnorex.seehouse.entity.ShareData;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.ShareUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ListViewToScrollView;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的邀请码
 */
public class InviteCodeActivity extends BaseActivity {


    @BindView(R.id.text_invite_code)
    TextView textInviteCode;
    @BindView(R.id.list_reward)
    ListViewToScrollView listReward;

    /**
     * The adapter is created only when the response has at least one reward entry, so it stays
     * null otherwise.
     */
    InviteRewardListAdapter adapter;
    @BindView(R.id.text_label)
    TextView textLabel;

    @BindView(R.id.scrollview_invite)
    ScrollView scrollView;

    /**
     * This stays null until setView runs. A failed request leaves it null, which makes every share
     * attempt show the failure tip.
     */
    private String inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    public void initView() {
        setHeaderTitle(getString(R.string.my_invite_code));
        getInviteCode();
    }


    public void getInviteCode() {
        OkHttpUtils.post(UrlConstants.getInviteCode())
                .tag(this)
                .execute(new DialogCallback<InviteListEntity>(this, InviteListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, InviteListEntity inviteListEntity, Request request, @Nullable Response response) {
                        setView(inviteListEntity);
                    }

                    // Failure is ignored here. The screen keeps its empty views and inviteCode
                    // stays unset.
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }

    public void setView(InviteListEntity entity) {
        inviteCode = entity.getData().getInvite_code();
        textInviteCode.setText(inviteCode);
        textLabel.setText(entity.getData().getReward_title());
        // With a null or empty reward list, no header, adapter or scroll reset is set up, and the
        // list stays empty.
        if (entity.getData().getReward_list() != null && entity.getData().getReward_list().size() > 0) {

            // The header is inflated without a parent because the list adds it as its header view.
            View view = getLayoutInflater().inflate(R.layout.headerview_reward_list, null);
            TextView amount = (TextView) view.findViewById(R.id.text_amount);
            amount.setText("奖励记录");
            adapter = new InviteRewardListAdapter(this);
            listReward.addHeaderView(view);
            adapter.appendToList(entity.getData().getReward_list());
            listReward.setAdapter(adapter);

            //列表填充后滚回顶部
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    /**
     * 构造分享内容
     *
     * @return 分享数据
     */
    public ShareData getShareData() {
        ShareData shareData = new ShareData();

        String str = "下载注册青禾看房APP，输入我的邀请码" + textInviteCode.getText().toString() + "，领取奖励，购房还可领取现金红包哦！";
        shareData.setContent(str);//文本
        shareData.setTitle("购房送红包，注册赢好礼！");//主题
        // For example, with invite code AB12 the link is BASE_APP_URL followed by
        // /yqmnew/index.php?invitecode=AB12. The content text takes the code from the text view,
        // which setView filled with the same value.
        shareData.setUrl(UrlConstants.BASE_APP_URL + "/yqmnew/index.php?invitecode=" + inviteCode);
        return shareData;
    }

    public void onClickShare(View view) {
        if (TextUtils.isEmpty(inviteCode))
            TipsUtil.show(this, "邀请码获取失败");
        else {
            // Share settings are set up on every click, before the chosen channel is called. Ids
            // not listed below do nothing after that.
            ShareUtil.initShareConfig(this);//初始化分享配置
            switch (view.getId()) {
                case R.id.share_wx:
                    ShareUtil.shareToWeiXin(getShareData(), this);
                    break;
                case R.id.share_qzone:
                    ShareUtil.shareToQzone(getShareData(), this);
                    break;
                case R.id.share_wxcircle:
                    ShareUtil.shareToWeiXinCircle(getShareData(), this);
                    break;
                case R.id.share_sina:
                    ShareUtil.shareToSina(getShareData(), this);
                    break;
                case R.id.share_qq:
                    ShareUtil.shareToQq(getShareData(), this);
                    break;
                case R.id.share_sms:
                    ShareUtil.shareToSms(getShareData(), this);
                    break;
                case R.id.share_copy:
                    // The copy option copies the app download URL, not the share text or the
                    // invite link.
                    ShareUtil.shareToCopy(UrlConstants.APK_DOWNLOAD_URL, this);
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_red_packet_list, menu);
        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_red_packet_help:
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.url, UrlConstants.getInviteCodeHelpUrl());
                startActivity(WebViewActivity.class, bundle);
                return true;
        }
        // Every item reports handled, whether or not it is the help entry.
        return true;
    }

}
