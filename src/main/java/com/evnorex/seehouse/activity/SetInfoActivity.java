/*
 * Lets the user edit a name and a sex choice, prefilled from a serializable user record passed in
 * the intent extras. Submitting through the toolbar menu action validates the input and, when
 * nothing changed, finishes with RESULT_OK at once. Otherwise it posts the name and sex and, on a
 * response, writes them into the record and returns it as the result. Selection is held in sexFlag
 * (1 for the rl_man row, 2 for rl_woman), and oldSexFlag snapshots the prefilled value for the
 * change check.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SetInfoActivity extends BaseActivity {

    @BindView(R.id.et_user_name_set)
    EditText etUserNameSet;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.rl_man)
    RelativeLayout rlMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;
    @BindView(R.id.rl_woman)
    RelativeLayout rlWoman;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * -1 means no sex is selected, and changeUserInfo refuses to submit while it stays -1.
     */
    private int sexFlag = -1;
    private int oldSexFlag;
    private LoginEntity.DataEntity userData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView reads userData to prefill the fields.
        getBundleData();
        initView();
    }

    private void getBundleData() {
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {

            if (bundle.containsKey(JsonTags.userInfo)) {
                userData = (LoginEntity.DataEntity) bundle.getSerializable((JsonTags.userInfo));
            }
        }
    }

    private void initView() {
        setHeaderTitle("个人信息");
        toolbar.setOnMenuItemClickListener(onMenuItemClick);

        if (userData != null) {
            etUserNameSet.setText(userData.getUser_name());
            // Places the cursor after the last character of the prefilled name.
            etUserNameSet.setSelection(userData.getUser_name().length());

            // When the stored sex string matches neither literal, sexFlag stays -1 and no check
            // mark is shown.
            if (userData.getUser_sex().equals("男")) {
                ivSexMan.setVisibility(View.VISIBLE);
                sexFlag = 1;
            }

            if (userData.getUser_sex().equals("女")) {
                ivSexWoman.setVisibility(View.VISIBLE);
                sexFlag = 2;
            }
        }

        // Taken after prefill, so notChange compares against the loaded value: if the record
        // prefilled 1 and the user then taps rl_woman, sexFlag becomes 2 and a request is sent.
        oldSexFlag = sexFlag;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_personal_info_commit, menu);

        return true;
    }


    /**
     * menu点击事件
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {

                case R.id.action_add:

                    changeUserInfo();

                    break;

                default:
                    break;
            }
            // Returns true for every item, including ones other than action_add.
            return true;
        }
    };


    private void changeUserInfo() {

        final String nameString = etUserNameSet.getText().toString();


        if (StringUtil.isNullOrEmpty(nameString)) {

            TipsUtil.show(SetInfoActivity.this, "姓名不能为空！");
            return;
        }

        if (sexFlag == -1) {

            TipsUtil.show(SetInfoActivity.this, "请选择性别！");
            return;
        }

        // When nothing has changed, the activity finishes with RESULT_OK but with no data intent.
        if (notChange(nameString, sexFlag)) {

            setResult(RESULT_OK);

            finish();

            return;
        }


        onCreateLodingView();


        HttpParams params = new HttpParams();
        params.put(JsonTags.name, nameString);
        // The sex is sent as the text "1" or "2".
        params.put(JsonTags.sex, String.valueOf(sexFlag));

        OkHttpUtils.post(UrlConstants.getChangeBasicInfo())
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {

                        // The response body is parsed only to get the tips message shown to the
                        // user.
                        BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);

                        TipsUtil.show(SetInfoActivity.this, baseEntity.getTips());

                        Intent intent = new Intent();

                        Bundle bundle = new Bundle();

                        // The record is updated with the submitted values only after a response
                        // arrives, so the caller receives the edited record.
                        userData.setUser_name(nameString);

                        // Any flag other than 1 maps to the second literal; by this point the flag
                        // can only be 1 or 2, because -1 was rejected earlier.
                        if (sexFlag == 1) {
                            userData.setUser_sex("男");
                        } else {
                            userData.setUser_sex("女");
                        }

                        bundle.putSerializable(JsonTags.userInfo, userData);

                        bundle.putSerializable(JsonTags.userInfo, userData);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);

                        finish();

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                        TipsUtil.show(SetInfoActivity.this, e.toString());

                    }
                });

    }


    /**
     * Returns true only when a record was loaded and both the name and the sex equal the loaded
     * values. With no record it returns false, so the request is always sent. The sexFlag
     * parameter shadows the field.
     */
    private boolean notChange(String nameString, int sexFlag) {

        if (userData != null) {

            // For example, a loaded name with trailing spaces, entered without them, counts as a
            // change, because equals compares the strings exactly.
            if (nameString.equals(userData.getUser_name()) && sexFlag == oldSexFlag) {
                return true;
            }
        }

        return false;
    }

    /**
     * Bound to both rows. Each tap shows its own check mark and hides the other, so only the
     * chosen row appears selected, and the last tap decides sexFlag.
     */
    @OnClick({R.id.rl_man, R.id.rl_woman})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_man:
                ivSexMan.setVisibility(View.VISIBLE);
                ivSexWoman.setVisibility(View.GONE);
                sexFlag = 1;

                break;

            case R.id.rl_woman:
                ivSexMan.setVisibility(View.GONE);
                ivSexWoman.setVisibility(View.VISIBLE);
                sexFlag = 2;

                break;

            default:
                break;


        }
    }

}
