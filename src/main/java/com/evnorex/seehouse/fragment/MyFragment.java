/*
 * Shows the account page. It binds the layout, checks stored user info to decide whether someone
 * is logged in, and switches between the logged-in and logged-out sets of views. When logged in it
 * fills in the avatar, name and phone number. It also asks the server for counts of collections,
 * red packets and orders. initView runs on view creation, on every resume and on every activity
 * result, so each of these reloads stored state and sends a new request. onClick sends a
 * logged-out user to the login screen for most entries and opens the chosen screen otherwise.
 */
package com.evnorex.seehouse.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.InviteCodeActivity;
import com.evnorex.seehouse.activity.LoginActivity;
import com.evnorex.seehouse.activity.MainActivity;
import com.evnorex.seehouse.activity.MyCollectActivity;
import com.evnorex.seehouse.activity.MyHousingReleaseListActivity;
import com.evnorex.seehouse.activity.MyHousingSeekListActivity;
import com.evnorex.seehouse.activity.MyOrderListActivity;
import com.evnorex.seehouse.activity.MyProblemListActivity;
import com.evnorex.seehouse.activity.MySeeHouseListActivity;
import com.evnorex.seehouse.activity.PersonalInfoActivity;
import com.evnorex.seehouse.activity.PushMessageListActivity;
import com.evnorex.seehouse.activity.RedPacketListActivity;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.entity.MyEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.GlideCircleTransform;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.PasswordCharSequence;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {
    /**
     * These fields are filled by MyFragment$$ViewBinder during ButterKnife.bind and must stay
     * non-private so it can assign them.
     */
    @BindView(R.id.title)
    View title;
    @BindView(R.id.iv_user_head_my)
    ImageView ivUserHeadMy;
    @BindView(R.id.tv_not_login_my)
    TextView tvNotLoginMy;
    @BindView(R.id.tv_userName_my)
    TextView tvUserNameMy;
    @BindView(R.id.tv_user_phone_my)
    TextView tvUserPhoneMy;
    @BindView(R.id.ll_has_logged_on_my)
    LinearLayout llHasLoggedOnMy;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.rl_user_info_my)
    RelativeLayout rlUserInfoMy;
    @BindView(R.id.tv_collect_my)
    TextView tvCollectMy;
    @BindView(R.id.tv_red_packet_my)
    TextView tvRedPacketMy;
    @BindView(R.id.tv_order_my)
    TextView tvOrderMy;
    @BindView(R.id.tv_condo_tour_my)
    TextView tvCondoTourMy;
    @BindView(R.id.tv_entrust_my)
    TextView tvEntrustMy;
    @BindView(R.id.tv_record_my)
    TextView tvRecordMy;
    @BindView(R.id.tv_invitation_code_my)
    TextView tvInvitationCodeMy;
    @BindView(R.id.tv_message_center_my)
    TextView tvMessageCenterMy;
    @BindView(R.id.tv_collect_number)
    TextView tvCollectNumber;
    @BindView(R.id.tv_collect_icon)
    ImageView tvCollectIcon;
    @BindView(R.id.ly_collect_my)
    LinearLayout lyCollectMy;
    @BindView(R.id.tv_red_packet_number)
    TextView tvRedPacketNumber;
    @BindView(R.id.tv_red_packet_icon)
    ImageView tvRedPacketIcon;
    @BindView(R.id.ly_red_packet_my)
    LinearLayout lyRedPacketMy;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_icon)
    ImageView tvOrderIcon;
    @BindView(R.id.ly_order_my)
    LinearLayout lyOrderMy;


    /**
     * Written only by initView and read by onClick to choose between the login screen and the
     * requested screen.
     */
    private boolean isLogin = false;
    private UserPreferences preferences;
    /**
     * Stays null until initView finds stored user info; it is then reparsed on every run and
     * passed to the profile screen.
     */
    private LoginEntity loginEntity;
    /**
     * The cast assumes the host activity is a MainActivity; any other host throws
     * ClassCastException here.
     */
    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before initView, which reads the bound fields immediately.
        ButterKnife.bind(this, view);//绑定
        mainActivity = (MainActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        // The counts request is sent before the login check, so it goes out in both states.
        myCenter();
        preferences = Treasure.get(mainActivity, UserPreferences.class);
        String userInfoString = preferences.getUserInfo();
        // TextUtils.isEmpty is true for both null and "", so a missing entry and an empty one both
        // count as logged out.
        if (TextUtils.isEmpty(userInfoString)) {//没登录
            tvNotLoginMy.setVisibility(View.VISIBLE);
            tvNoLogin.setVisibility(View.VISIBLE);
            llHasLoggedOnMy.setVisibility(View.GONE);
            tvCollectIcon.setVisibility(View.VISIBLE);
            tvRedPacketIcon.setVisibility(View.VISIBLE);
            tvOrderIcon.setVisibility(View.VISIBLE);
            tvCollectNumber.setVisibility(View.GONE);
            tvRedPacketNumber.setVisibility(View.GONE);
            tvOrderNumber.setVisibility(View.GONE);
            isLogin = false;
        } else {
            // The JSON saved in preferences is parsed again on each run, so a profile edit saved
            // elsewhere shows up on the next resume.
            loginEntity = new Gson().fromJson(userInfoString, LoginEntity.class);
            tvNotLoginMy.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.GONE);
            llHasLoggedOnMy.setVisibility(View.VISIBLE);
            tvCollectIcon.setVisibility(View.GONE);
            tvRedPacketIcon.setVisibility(View.GONE);
            tvOrderIcon.setVisibility(View.GONE);
            tvCollectNumber.setVisibility(View.VISIBLE);
            tvRedPacketNumber.setVisibility(View.VISIBLE);
            tvOrderNumber.setVisibility(View.VISIBLE);
            // initInfo reads loginEntity, so it must run after the parse above.
            initInfo();
            isLogin = true;
        }

    }

    /**
     * 我的中心
     */
    private void myCenter() {
        OkHttpUtils.post(UrlConstants.getMyCenter())
                .tag(this)
                .execute(new JsonCallback<MyEntity>(MyEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MyEntity myEntity, Request request, @Nullable Response response) {
                        // The counts are written even when logged out; they then land in number
                        // views that are GONE until the logged-in branch shows them.
                        MyEntity.DataEntity dataEntity = myEntity.getData();

                        tvCollectNumber.setText(dataEntity.getCollect());
                        tvRedPacketNumber.setText(dataEntity.getHongbao());
                        tvOrderNumber.setText(dataEntity.getOrder());
                    }

                    // Failures are ignored, so the number views keep whatever text they held
                    // before.
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    }
                });
    }

    private void initInfo() {
        // The avatar is cropped by GlideCircleTransform, and the placeholder shows while it loads.
        // DiskCacheStrategy.ALL caches both the downloaded image and the transformed result.
        Glide.with(mainActivity)
                .load(loginEntity.getData().getUser_head())
                .transform(new GlideCircleTransform(mainActivity))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.user_icon_head)
                .into(ivUserHeadMy);
        tvUserNameMy.setText(loginEntity.getData().getUser_name());
        tvUserPhoneMy.setText(loginEntity.getData().getUser_phone());
        // A TransformationMethod changes only what is drawn, so getText on this view still returns
        // the full stored number.
        tvUserPhoneMy.setTransformationMethod(starTransformation);
    }

    /**
     * Created once per fragment instance at construction, well before initInfo can attach it, and
     * reused on every call.
     */
    private TransformationMethod starTransformation = new TransformationMethod() {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Each time the view renders, the text is wrapped in a PasswordCharSequence with 3 and
            // 6; that class decides what is displayed, and the source text itself is not changed.
            return new PasswordCharSequence(source, 3, 6);
        }

        // Focus changes do not affect the displayed form, so nothing happens here.
        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect
                previouslyFocusedRect) {

        }
    };

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onResume() {
        // Rerunning initView here picks up a login or logout made on another screen while this
        // fragment was paused.
        super.onResume();
        initView();
    }

    /**
     * All eleven clickable ids arrive here through the binder's listeners, and the view id selects
     * the branch.
     */
    @Override
    @OnClick({R.id.rl_user_info_my, R.id.tv_not_login_my, R.id.ly_collect_my, R.id.ly_red_packet_my, R.id
            .tv_condo_tour_my, R.id.tv_entrust_my, R.id.tv_record_my, R.id.ly_order_my, R.id.tv_invitation_code_my,
            R.id.tv_message_center_my, R.id.tv_problem_my})
    public void onClick(View view) {
        switch (view.getId()) {
            // Without a break, the not-logged-in label falls through to the same branch as the
            // user-info row.
            case R.id.tv_not_login_my:
            case R.id.rl_user_info_my://登录/注册
                if (isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(JsonTags.userInfo, loginEntity);
                    // Request code 1004 opens the profile and 1001 opens login; onActivityResult
                    // does not check either code.
                    startActivityForResult(PersonalInfoActivity.class, 1004, bundle);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;

            case R.id.ly_collect_my://我的收藏
                if (isLogin) {
                    startActivity(MyCollectActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.ly_red_packet_my://红包
                if (isLogin) {
                    startActivity(RedPacketListActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.ly_order_my://订单
                if (isLogin) {
                    startActivity(MyOrderListActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.tv_condo_tour_my://看房记录
                if (isLogin) {
                    startActivity(MySeeHouseListActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.tv_entrust_my://我的委托
                if (isLogin) {
                    startActivity(MyHousingReleaseListActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.tv_record_my://求租记录
                if (isLogin) {
                    startActivity(MyHousingSeekListActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.tv_problem_my://常见问题
                if (isLogin) {
                    startActivity(MyProblemListActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.tv_invitation_code_my://邀请码
                if (isLogin) {
                    startActivity(InviteCodeActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 1001);
                }
                break;
            case R.id.tv_message_center_my://消息中心
                // Only this entry skips the login check, so the message list opens in either
                // state.
                startActivity(PushMessageListActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        initView();
    }
}
