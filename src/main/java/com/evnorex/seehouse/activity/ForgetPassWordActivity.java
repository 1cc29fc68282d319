/*
 * Lets a user reset a password with a phone number and an SMS verification code. A click on the
 * code label validates the phone number and posts it to the SMS endpoint. On success it starts a
 * 60-second countdown on that label, and on error it re-enables the label. A click on the submit
 * button validates phone, code and password, then posts them to the change-password endpoint. On
 * success it hands the phone, the password and a remember flag back to the caller with RESULT_OK
 * and finishes.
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
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.CountDown;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ForgetPassWordActivity extends BaseActivity {


    /**
     * These views are filled in by the generated ViewBinder above and set back to null when it
     * unbinds.
     */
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
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The launching Intent must carry extras, because getExtras() returning null would throw
        // here. The "title" string becomes the header text.
        setHeaderTitle(getIntent().getExtras().getString("title"));

        ckShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the field shows the password as plain text and the eye icon
                // switches to its selected drawable. When unchecked, the text is masked again.
                if (isChecked) {
                    ckShowPwd.setButtonDrawable(getResources().getDrawable(R.mipmap.login_icon_eye_selected));
                    // Visible variation keeps the typed text readable; both branches set
                    // TYPE_CLASS_TEXT so the field stays a text field.
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ckShowPwd.setButtonDrawable(getResources().getDrawable(R.mipmap.login_icon_eye));
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                }
                // Moves the cursor to the end of the text, so it stays after the last character
                // once the input type changes.
                editPwd.setSelection(editPwd.length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids other than these two are ignored.
        switch (v.getId()) {
            case R.id.tv_sms_code:
                getSmsCode();
                break;
            case R.id.btn_login:
                getChangePasswordData();
                break;
        }
    }

    private void getSmsCode() {
        final String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(this, "请输入手机号");
        } else if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(this, "请输入正确的手机号");
        } else {
            // The label is disabled straight away so that repeated taps cannot send more requests
            // while this one is in flight.
            tvSmsCode.setEnabled(false);
            tvSmsCode.setText("加载中...");
            PostRequest request = OkHttpUtils.post(UrlConstants.getSmsCodeUrl())
                    .tag(this)
                    .params("admin_mobile", phone);
            // A one-element array lets the anonymous callbacks assign and later read the
            // countdown, since a captured local variable must be final.
            final CountDown[] countDown = new CountDown[1];
            request.execute(new DialogCallback<String>(this, String.class) {
                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    //验证码发送成功,开启倒计时
                    countDown[0] = new CountDown(tvSmsCode, "%s秒后重新获取", 60);
                    // onStart greys out and disables the label, and onStop restores its text,
                    // orange colour and enabled state once the 60 seconds have run out.
                    countDown[0].setCountDownListener(new CountDown.OnCountDownListener() {
                        @Override
                        public void onStart() {
                            tvSmsCode.setEnabled(false);
                            tvSmsCode.setTextColor(Color.parseColor("#999999"));
                        }

                        @Override
                        public void onUpdate(int second) {

                        }

                        @Override
                        public void onStop() {
                            tvSmsCode.setText("获取验证码");
                            tvSmsCode.setEnabled(true);
                            tvSmsCode.setTextColor(Color.parseColor("#ffb950"));
                        }
                    });
                    countDown[0].start();
                    TipsUtil.show(ForgetPassWordActivity.this, "验证码已发送,请查收");

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    TipsUtil.show(ForgetPassWordActivity.this, e.getMessage());
                    // If the error arrives before any success, countDown[0] was never created, and
                    // the empty catch absorbs the exception from calling stop(). In every case the
                    // label is then re-enabled and its text reset so the user can retry.
                    try {
                        countDown[0].stop();
                    } catch (Exception e1) {
                    }
                    //获取验证码失败
                    tvSmsCode.setEnabled(true);
                    tvSmsCode.setText("获取验证码");

                }
            });
        }
    }

    private void getChangePasswordData() {
        final String phone = editPhone.getText().toString().trim();
        final String pwd = editPwd.getText().toString().trim();
        String smsCode = editSmsCode.getText().toString().trim();

        // Checks run in order and only the first failure is shown. For example, a valid phone and
        // code with the password "  abc12 " trims to 5 characters and stops at the length check.
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(this, "请输入手机号");
        } else if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            TipsUtil.show(this, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            TipsUtil.show(this, "请输入密码");
        } else if (pwd.length() < 6) {
            TipsUtil.show(this, "密码不能低于6位");
        } else {
            // The three values are sent under the JsonTags keys expected by the change-password
            // request.
            HttpParams params = new HttpParams();
            params.put(JsonTags.telephone, phone);
            params.put(JsonTags.verify_code, smsCode);
            params.put(JsonTags.password, pwd);
            PostRequest request = OkHttpUtils.post(UrlConstants.getChangePasswordUrl())
                    .tag(this)
                    .params(params);
            request.execute(new DialogCallback<BaseEntity>(this, BaseEntity.class) {



                @Override
                public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                    // Shows the server's tip text, then returns the phone number and the new
                    // password with isRemember set to true. The calling screen can use these to
                    // fill in its login fields.
                    TipsUtil.show(ForgetPassWordActivity.this, baseEntity.getTips());
                    Bundle bundle = new Bundle();
                    bundle.putString(JsonTags.telephone, phone);
                    bundle.putString(JsonTags.password, pwd);
                    bundle.putBoolean(JsonTags.isRemember,true);
                    setResult(RESULT_OK,bundle);
                    finish();
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // On failure the screen stays open and keeps what the user typed.
                    TipsUtil.show(ForgetPassWordActivity.this, e.getMessage());
                }
            });
        }
    }
}
