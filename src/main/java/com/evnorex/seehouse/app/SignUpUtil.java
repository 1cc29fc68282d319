/*
 * Collects a phone number in a MyDialog and posts it, with prepared parameters, to a sign-up
 * endpoint. The two public entry points only choose the URL, title and parameters. showPhoneDialog
 * fills in the number from the stored login, checks it on confirm, adds telephone and posts with a
 * DialogCallback tied to the activity. The dialog stays open on invalid input or a failed request,
 * so the user can correct the number and send again.
 */
package com.evnorex.seehouse.app;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 报名弹窗：填写手机号后提交报名
 */
public class SignUpUtil {

    /**
     * 楼盘/房源报名。type：1 变价通知，2 开盘通知，6 团购报名（id 为楼盘 houseId）；
     * 7 预约看房（id 为二手房 esfid，提交到“我要约看”）
     */
    public static void showToastDialog(Activity activity, int type, String id) {
        HttpParams params = new HttpParams();
        String url;
        // Type 7 goes to a different endpoint keyed by esfid and sends no type field. Every other
        // value, including unlisted ones, goes to the sign-up endpoint with houseId and the type
        // as a string.
        if (type == 7) {
            url = UrlConstants.getYuYuetUrl();
            params.put(JsonTags.esfid, id);
        } else {
            url = UrlConstants.getSignUptUrl();
            params.put(JsonTags.houseId, id);
            params.put(JsonTags.type, String.valueOf(type));
        }
        showPhoneDialog(activity, getTitle(type), url, params);
    }

    /**
     * 看房团报名：houseId 为楼盘（可为空），lineId 为看房团线路，以 type 3 提交报名
     */
    public static void showCondoTourDialog(Activity activity, String houseId, String lineId) {
        HttpParams params = new HttpParams();
        params.put(JsonTags.houseId, houseId);
        params.put(JsonTags.lineid, lineId);
        params.put(JsonTags.type, "3");
        showPhoneDialog(activity, "看房团报名", UrlConstants.getSignUptUrl(), params);
    }

    /**
     * Unknown types fall back to the generic title. Type 3 never reaches this method, because
     * showCondoTourDialog passes its own title.
     */
    private static String getTitle(int type) {
        switch (type) {
            case 1:
                return "变价通知";
            case 2:
                return "开盘通知";
            case 6:
                return "团购报名";
            case 7:
                return "预约看房";
            default:
                return "报名";
        }
    }

    private static void showPhoneDialog(final Activity activity, String title, final String url, final HttpParams params) {
        final MyDialog myDialog = new MyDialog(activity);
        myDialog.bgDrawable = Constants.getBgDrawable();
        myDialog.dialogStyle = R.style.dialog_common;

        final EditText editPhone = new EditText(activity);
        editPhone.setHint("请输入手机号");
        editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // 已登录时填入账号手机号
        String userInfo = Treasure.get(activity, UserPreferences.class).getUserInfo();
        if (!TextUtils.isEmpty(userInfo)) {
            LoginEntity loginEntity = new Gson().fromJson(userInfo, LoginEntity.class);
            // Null data or a null phone leaves the field blank. Otherwise the cursor is moved to
            // the end of the filled-in number.
            if (loginEntity.getData() != null && loginEntity.getData().getUser_phone() != null) {
                editPhone.setText(loginEntity.getData().getUser_phone());
                editPhone.setSelection(editPhone.length());
            }
        }
        myDialog.setContentView(editPhone, true);
        myDialog.dialogshow(activity, title, null, true, true, new MyDialog.DialogOnClick() {
            @Override
            public void onClick(View view, int i) {
                // Only index 1 submits; any other button index closes the dialog without sending.
                if (i != 1) {
                    myDialog.hideDialog();
                    return;
                }
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    TipsUtil.show(activity, "请输入手机号");
                } else if (!CheckInputUtils.isPhoneNumber(phone)) {
                    TipsUtil.show(activity, "请输入正确的手机号");
                } else {
                    // telephone is added only after the number passes the checks, into the same
                    // params object, so a resend after an error reuses the earlier fields.
                    params.put(JsonTags.telephone, phone);
                    // The response body is not read. Reaching onResponse counts as success: it
                    // closes the dialog and shows the tip.
                    OkHttpUtils.post(url).tag(activity).params(params).execute(new DialogCallback<String>(activity, String.class) {
                        @Override
                        public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                            myDialog.hideDialog();
                            TipsUtil.show(activity, "报名成功");
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // An error only shows a tip and leaves the dialog open for another
                            // try.
                            TipsUtil.show(activity, e.getMessage());
                        }
                    });
                }
            }
        });
    }
}
