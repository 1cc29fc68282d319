/*
 * Drives login by phone number and SMS code. Clicks reach onClick, which either requests a code,
 * logs in, or opens the register or forgotten-password screen for a result. getSmsCode and
 * getLoginData each check the phone field first and post through OkHttpUtils; the code request
 * disables the code label until it either fails or a countdown started on success stops. A
 * successful login stores the raw response and the key parsed from it in UserPreferences, and a
 * successful register or recovery screen feeds its phone number back into getLoginData.
 */
package com.evnorex.seehouse.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.ForgetPassWordActivity;
import com.evnorex.seehouse.activity.RegisterActivity;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.CountDown;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LoginForSMSCodeFragment extends BaseFragment {

    /**
     * These are compile-time constants, so onActivityResult can use them as switch labels;
     * requestCodeRegister and requestCodeForget are the ones matched there.
     */
    public final int requestCodeLogin = 1;

    public final int requestCodeRegister = 2;

    public final int requestCodeForget = 3;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tvr_forget_password)
    TextView tvrForgetPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_for_sms_code, container, false);
        // Binding here fills the @BindView fields and routes clicks on the four listed ids into
        // onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    @OnClick({R.id.btn_login, R.id.btn_register, R.id.tv_sms_code, R.id.tvr_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                getSmsCode();
                break;
            case R.id.btn_login:
                getLoginData();
                break;
            case R.id.tvr_forget_password:
                // The title string travels in the Bundle handed to the base-class
                // startActivityForResult helper for ForgetPassWordActivity.
                Bundle bundle = new Bundle();
                bundle.putString("title", "找回密码");
                startActivityForResult(ForgetPassWordActivity.class, requestCodeForget, bundle);
                break;
            case R.id.btn_register:
                startActivityForResult(RegisterActivity.class, requestCodeRegister);
                break;
        }
    }

    /**
     * Checks run in order (empty, then phone format) and the first failure shows a tip and returns
     * before any request is sent.
     */
    private void getSmsCode() {
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(getActivity(), "请输入手机号");
            return;
        }
        if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(getActivity(), "请输入正确的手机号");
            return;
        }
        // The label stays disabled while the request is in flight, so repeated taps cannot send a
        // second request before a reply.
        tvSmsCode.setEnabled(false);
        tvSmsCode.setText("加载中...");
        // A one-element array lets the anonymous callback assign the countdown in onResponse and
        // read it in onError, since captured locals must be effectively final.
        final CountDown[] countDown = new CountDown[1];
        OkHttpUtils.post(UrlConstants.getSmsCodeUrl()).tag(this)
                .params("admin_mobile", phone)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // The countdown is built only after the server accepts the request, with
                        // the label, a format string and 60 as its arguments.
                        countDown[0] = new CountDown(tvSmsCode, "%s秒后重新获取", 60);
                        countDown[0].setCountDownListener(new CountDown.OnCountDownListener() {
                            @Override
                            public void onStart() {
                                tvSmsCode.setEnabled(false);
                                tvSmsCode.setTextColor(Color.parseColor("#999999"));
                            }

                            @Override
                            public void onUpdate(int remindSecond) {

                            }

                            @Override
                            public void onStop() {
                                // On stop the label text, enabled state and colour are restored,
                                // making a new code request possible.
                                tvSmsCode.setText("获取验证码");
                                tvSmsCode.setEnabled(true);
                                tvSmsCode.setTextColor(Color.parseColor("#ffb950"));
                            }
                        });
                        countDown[0].start();
                        TipsUtil.show(getActivity(), "验证码已发送,请查收");
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // countDown[0] is still null unless onResponse has run on this callback,
                        // so stop() can throw here; the empty catch absorbs that and the label is
                        // reset directly below.
                        try {
                            countDown[0].stop();
                        } catch (Exception e1) {
                        }
                        tvSmsCode.setEnabled(true);
                        tvSmsCode.setText("获取验证码");
                        TipsUtil.show(getActivity(), e.toString());
                    }
                });
    }

    /**
     * Validates phone, then phone format, then a non-empty code, then posts both under the
     * JsonTags keys through a DialogCallback built on the current activity.
     */
    private void getLoginData() {
        final String phone = editPhone.getText().toString().trim();
        String smsCode = editSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(getActivity(), "请输入手机号");
            return;
        }
        if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(getActivity(), "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            TipsUtil.show(getActivity(), "请输入验证码");
            return;
        }
        OkHttpUtils.post(UrlConstants.getVerifyLoginUrl()).tag(this)
                .params(JsonTags.telephone, phone)
                .params(JsonTags.verify_code, smsCode)
                .execute(new DialogCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String info, Request request, @Nullable Response response) {
                        // The whole response string is saved as user info, then parsed into
                        // LoginEntity only to pull user_app_secretkey out as the stored only-id.
                        UserPreferences userPreferences = Treasure.get(getActivity(), UserPreferences.class);
                        userPreferences.setUserInfo(info);
                        LoginEntity user = new Gson().fromJson(info, LoginEntity.class);
                        userPreferences.setOnlyId(user.getData().getUser_app_secretkey());
                        hideWaitDialog();
                        TipsUtil.show(getActivity(), "登录成功");
                        // Success is reported as result code 1001 with no data through the base
                        // class's setResult.
                        setResult(1001, null);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * Both handled cases copy the returned telephone extra into the phone field and call
     * getLoginData at once; with the code field still empty, that call stops at the code check and
     * shows the prompt. Other request or result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodeRegister:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Bundle bundle = data.getExtras();
                        editPhone.setText(bundle.getString(JsonTags.telephone));
                        getLoginData();
                        break;
                }
                break;
            case requestCodeForget:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Bundle bundle = data.getExtras();
                        editPhone.setText(bundle.getString(JsonTags.telephone));
                        getLoginData();
                        break;
                }
                break;
        }
    }
}
