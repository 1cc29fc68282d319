/*
 * Registration screen: the user enters a phone number, requests an SMS code, sets a password,
 * optionally adds an invite code, and submits. onClick sends the code label to getSmsCode and the
 * submit button to getRegisterData. Each of these checks the inputs in a fixed order and posts to
 * its URL only when every check passes. A successful SMS request starts a countdown on the code
 * label. A successful registration returns the phone, the password and the remember-password
 * choice to the caller, then closes the screen.
 */
package com.evnorex.seehouse.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.CountDown;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.edit_pwd)
    EditTextWithDelete editPwd;
    @BindView(R.id.ck_show_pwd)
    CheckBox ckShowPwd;

    @BindView(R.id.ck_is_remember_password)
    CheckBox ckIsRememberPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.view_sms_line)
    View viewSmsLine;
    @BindView(R.id.edit_invite_code)
    EditText editInviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate because it dereferences ckShowPwd and editPwd, which
        // must not be null by then.
        initView();
    }

    private void initView() {
        //初始化标题
        setHeaderTitle("注册");
        ckShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckShowPwd.setButtonDrawable(getResources().getDrawable(R.mipmap.login_icon_eye_selected));
                    // Visible-password input keeps TYPE_CLASS_TEXT here, as the hidden branch
                    // below sets it together with the password variation; keep the two branches
                    // paired so toggling back restores masking.
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ckShowPwd.setButtonDrawable(getResources().getDrawable(R.mipmap.login_icon_eye));
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text. For an 8-character password, the selection becomes 8.
                editPwd.setSelection(editPwd.length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the code label and the submit button are handled; any other id reaches default and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_sms_code://获取验证码
                getSmsCode();
                break;
            case R.id.btn_login://注册

                getRegisterData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        // The number is trimmed before both checks, so surrounding spaces neither count as input
        // nor fail the format check.
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(this, "请输入手机号");
        } else if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(this, "请输入正确的手机号");
        } else {
            // The label is disabled before the request goes out so repeated taps cannot send a
            // second request while one is pending. onError re-enables it immediately, and onStop
            // re-enables it when the countdown ends.
            tvSmsCode.setEnabled(false);
            tvSmsCode.setText("加载中...");

            // A one-element array lets the anonymous callbacks both assign and read the countdown,
            // since captured locals must be effectively final.
            final CountDown[] countDown = new CountDown[1];
            OkHttpUtils.post(UrlConstants.getSmsCodeUrl())
                    .tag(this)
                    .params("admin_mobile", phone)
                    .execute(new JsonCallback<String>(String.class) {
                        @Override
                        public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                            // The countdown is created only inside the success callback, so a
                            // failed send starts no timer.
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
                                    // This restores the label's text, enabled state and accent
                                    // color, undoing both the loading text set before the request
                                    // and the grey set in onStart.
                                    tvSmsCode.setText("获取验证码");
                                    tvSmsCode.setEnabled(true);
                                    tvSmsCode.setTextColor(Color.parseColor("#ffb950"));
                                }
                            });
                            countDown[0].start();

                            TipsUtil.show(RegisterActivity.this, "验证码已发送,请查收");
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // countDown[0] is assigned only in onResponse, so it is null when an
                            // error arrives first. The empty catch absorbs the resulting exception
                            // so that the label is still reset below.
                            try {
                                countDown[0].stop();
                            } catch (Exception ex) {

                            }
                            tvSmsCode.setEnabled(true);
                            tvSmsCode.setText("获取验证码");
                            TipsUtil.show(RegisterActivity.this, e.getMessage());
                        }
                    });
        }
    }

    /**
     * 注册
     */
    private void getRegisterData() {
        // phone and pwd are final because the success callback puts them into the result bundle.
        final String phone = editPhone.getText().toString().trim();
        final String pwd = editPwd.getText().toString().trim();
        String smsCode = editSmsCode.getText().toString().trim();
        String inviteCode = editInviteCode.getText().toString().trim();
        // The checks run in this order, and only the first failing one shows a tip. For example,
        // an empty phone field reports that alone, even if every other field is also empty.
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(this, "请输入手机号");
        } else if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            TipsUtil.show(this, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            TipsUtil.show(this, "请输入6-16位密码");
        } else if (pwd.length() < 6) {
            TipsUtil.show(this, "密码不少于6位");
        } else {
            HttpParams params = new HttpParams();
            params.put(JsonTags.telephone, phone);
            params.put(JsonTags.verify_code, smsCode);
            params.put(JsonTags.password, pwd);
            // An empty invite code is left out of the parameters entirely rather than sent as an
            // empty value.
            if (!TextUtils.isEmpty(inviteCode))
                params.put(JsonTags.inviteCode, inviteCode);
            OkHttpUtils.post(UrlConstants.getRegisterUrl())
                    .tag(this)
                    .params(params)
                    .execute(new DialogCallback<BaseEntity>(this, BaseEntity.class) {
                        @Override
                        public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                            // The server's tip text is shown before the screen closes.
                            TipsUtil.show(RegisterActivity.this, baseEntity.getTips());
                            Bundle bundle = new Bundle();
                            bundle.putString(JsonTags.telephone, phone);
                            bundle.putString(JsonTags.password, pwd);
                            bundle.putBoolean(JsonTags.isRemember, ckIsRememberPassword.isChecked());
                            // Activity's own setResult takes an Intent, so this Bundle overload is
                            // inherited from the base class. The caller gets the phone, the
                            // password and the remember flag under the JsonTags keys.
                            setResult(RESULT_OK, bundle);
                            finish();
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // On failure the screen stays open with its fields intact, so the user
                            // can correct them and submit again.
                            TipsUtil.show(RegisterActivity.this, e.getMessage());
                        }
                    });
        }
    }

}
