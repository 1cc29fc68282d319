/*
 * Lets the user type feedback and a contact phone number, then posts them to the server. initView
 * fills in the phone from the stored login info and attaches one watcher to both inputs. The
 * watcher keeps the submit button enabled only while both inputs are non-empty, and it shows a
 * character count. submit checks the content and the phone format, then posts the three fields. It
 * closes the screen on success or shows a retry message on failure.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AdviceFeedBackActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle(getString(R.string.advice_feedback));
        // Both inputs share one watcher because the button state depends on the two texts
        // together.
        editContent.addTextChangedListener(editTextWatcher);
        editPhone.addTextChangedListener(editTextWatcher);
        //获取手机号
        String str = Treasure.get(this, UserPreferences.class).getUserInfo();
        if (!StringUtil.isNullOrEmpty(str)) {
            LoginEntity loginEntity = new Gson().fromJson(str, LoginEntity.class);
            String phoneNumString = loginEntity.getData().getUser_phone();
            if (!StringUtil.isNullOrEmpty(phoneNumString))
                editPhone.setText(phoneNumString);
        }
    }

    //监听EditText
    private TextWatcher editTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read fresh instead of using s, because s is only the field that
            // changed.
            String content = editContent.getText().toString();
            String phone = editPhone.getText().toString();
            if (!StringUtil.isNullOrEmpty(content) && !StringUtil.isNullOrEmpty(phone)) {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.selector_btn_login);
            } else {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundColor(getResources().getColor(R.color.btn_unable));
            }
            // This shows the content length against 100; for example, 37 typed characters display
            // as 37/100.
            textNum.setText(content.length() + "/100");

        }
    };

    public void submit(View v) {
        String content = editContent.getText().toString();
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(content)) {
            TipsUtil.show(this, "反馈内容不能为空！");
            return;
        }

        // The watcher only required a non-empty phone, so the format is checked here before any
        // request is sent.
        if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(this, "手机号码格式不正确！");
            return;
        }

        HttpParams params = new HttpParams();
        params.put(JsonTags.feedback_content, content);
        params.put(JsonTags.feedback_phone, phone);
        // The source is fixed to android for every request from this screen.
        params.put(JsonTags.feedback_from, "android");

        OkHttpUtils.post(UrlConstants.getAdviceFeedBack()).tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    // The reply is read as a plain String and its content is not used; any
                    // successful response counts as accepted.
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        TipsUtil.show(AdviceFeedBackActivity.this, getString(R.string.submit_success));
                        finish();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On failure the screen stays open with the typed text, so the user can
                        // try again.
                        TipsUtil.show(AdviceFeedBackActivity.this, "提交失败，请稍后重试！");
                    }
                });
    }
}
