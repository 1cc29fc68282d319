/*
 * Screen where the user scores a house viewing on three rating bars, writes a comment and submits
 * it. initView reads the launching intent's extras and registers the activity as the listener of
 * all three bars. A click on the submit button runs getSeeSubmit, which checks the comment and
 * then posts the viewing id, the three scaled scores and the text. On success it shows a tip and
 * reports RESULT_OK. The viewing id comes from the stored bundle, so the starting intent must
 * carry it under JsonTags.seeid.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.TipsUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 看房评价
 */
public class HousingSeekEvaluateActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.rb_real)
    RatingBar rbReal;
    @BindView(R.id.rb_satisfaction)
    RatingBar rbSatisfaction;
    @BindView(R.id.rb_specialty)
    RatingBar rbSpecialty;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private Bundle bundle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_seek_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("看房评价");
        // The extras are kept in a field because the viewing id is read only later, when the user
        // submits.
        bundle = getIntent().getExtras();
        rbReal.setOnRatingBarChangeListener(this);
        rbSatisfaction.setOnRatingBarChangeListener(this);
        rbSpecialty.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Every case only breaks, so rating changes do nothing here. The scores are read from the
        // bars at submit time instead.
        switch (ratingBar.getId()) {
            case R.id.rb_real:
                break;
            case R.id.rb_satisfaction:
                break;
            case R.id.rb_specialty:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                getSeeSubmit();
                break;
            default:
                break;
        }
    }

    public void getSeeSubmit() {
        String description = editInfo.getText().toString();
        // An empty comment stops the submission. Only a tip is shown, and no request is sent.
        if (TextUtils.isEmpty(description))
            TipsUtil.show(this, "快来说说这次看房怎么样吧~");
        else {
            HttpParams params = new HttpParams();
            params.put(JsonTags.seeid, bundle.getString(JsonTags.seeid));
            // Each score is the bar's star rating times 20, sent as a float string. For example,
            // 3.5 stars becomes 70.0 and is sent as "70.0".
            params.put(JsonTags.really, String.valueOf(rbReal.getRating() * 20));
            params.put(JsonTags.satisfied, String.valueOf(rbSatisfaction.getRating() * 20));
            params.put(JsonTags.specialty, String.valueOf(rbSpecialty.getRating() * 20));
            params.put(JsonTags.description, description);

            OkHttpUtils.post(UrlConstants.getSeeSubmit()).tag(this).params(params).execute(new DialogCallback<BaseEntity>(HousingSeekEvaluateActivity.this, BaseEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response response) {
                    TipsUtil.show(HousingSeekEvaluateActivity.this, "提交成功");
                    // This reports RESULT_OK to whatever started this screen, through the base
                    // class helper.
                    setResultNoData(RESULT_OK);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    TipsUtil.show(HousingSeekEvaluateActivity.this, e.toString());
                    // On failure the screen shows the exception text and closes, without the OK
                    // result being set here.
                    finish();
                }
            });
        }
    }
}
