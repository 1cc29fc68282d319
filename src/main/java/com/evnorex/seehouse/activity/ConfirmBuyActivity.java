/*
 * Collects the building, unit, floor and room numbers for an existing order and posts them,
 * together with the order id from the launching intent, to the confirm-buy endpoint. initView
 * titles the screen and labels it with the property name passed in the extras. submit checks the
 * required inputs, builds the parameters and sends them. On success it shows a tip, sets RESULT_OK
 * and finishes, so the calling activity receives a positive result.
 */
package com.evnorex.seehouse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.TipsUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 确认认购页面
 */
public class ConfirmBuyActivity extends BaseActivity {

    @BindView(R.id.edit_build)
    EditText editBuild;
    @BindView(R.id.edit_cell)
    EditText editCell;
    @BindView(R.id.edit_floor)
    EditText editFloor;
    @BindView(R.id.edit_house)
    EditText editHouse;

    @BindView(R.id.text_house_name)
    TextView textHouseName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_buy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle(getString(R.string.confirm_buy));
        Bundle bundle = getIntent().getExtras();
        // Without a houseName extra the label is empty; otherwise the name is shown with "新业主"
        // appended.
        textHouseName.setText((bundle != null && bundle.containsKey(JsonTags.houseName)) ? bundle.getString(JsonTags.houseName) + "新业主" : "");
    }



    public void submit(View view) {
        String build = editBuild.getText().toString();
        String cell = editCell.getText().toString();
        String floor = editFloor.getText().toString();
        String house = editHouse.getText().toString();

        // Building, floor and room must be non-empty and each failure stops at the first missing
        // one; the unit (cell) is not checked and may be sent empty.
        if (TextUtils.isEmpty(build)) {
            TipsUtil.show(ConfirmBuyActivity.this, "请输入楼栋号");
            return;
        }

        if (TextUtils.isEmpty(floor)) {
            TipsUtil.show(ConfirmBuyActivity.this, "请输入楼层");
            return;
        }

        if (TextUtils.isEmpty(house)) {
            TipsUtil.show(ConfirmBuyActivity.this, "请输入房间号");
            return;
        }

        HttpParams params = new HttpParams();
        params.put(JsonTags.buildNo, build);
        params.put(JsonTags.unit, cell);
        params.put(JsonTags.floor, floor);
        params.put(JsonTags.houseNo, house);
        Bundle bundle = getIntent().getExtras();
        // bundle.get with String.valueOf accepts an order id stored in any type and sends its text
        // form; a missing extra sends "".
        params.put(JsonTags.orderId, String.valueOf((bundle != null && bundle.containsKey(JsonTags.orderId)) ? bundle.get(JsonTags.orderId) : ""));
        OkHttpUtils.post(UrlConstants.getConfirmBuyUrl())
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        TipsUtil.show(ConfirmBuyActivity.this, getString(R.string.submit_success));
                        // RESULT_OK is set before finish so the result reaches the activity that
                        // started this one for a result.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On error the form stays filled so the user can correct it and submit
                        // again.
                        TipsUtil.show(ConfirmBuyActivity.this, e.toString());
                    }
                });
    }
}
