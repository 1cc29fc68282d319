/*
 * Shows a sign-up form for a house visit in a MyDialog, prefills it from the stored user record
 * and sends it to the server. showDialog inflates a fresh layout and binds its widgets into this
 * object's fields. It then wires the SMS-code button to getSmsCode and the radio group to
 * onCheckedChanged, and shows the dialog. Confirming copies the form into name, phone and smsCode
 * and calls setRecordDidi, which posts them together with chooseType, houseId and houseName. One
 * shared instance from getInstance holds all of this state, so each showDialog call overwrites the
 * previous context, house data and widget references.
 */
package com.evnorex.seehouse.views.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.CountDown;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 滴滴（填写电话号）
 */
public class DropsSpecialCarDialog implements RadioGroup.OnCheckedChangeListener {
    /**
     * Created lazily on the first getInstance call and then kept in this static field, so every
     * caller shares one instance.
     */
    private static DropsSpecialCarDialog dropsSpecialCarDialog = null;

    /**
     * Sent as the type parameter; set from the form's checked button on each show and changed by
     * radio-button clicks.
     */
    private int chooseType = 1;  // 1 专车  2自驾
    /**
     * Set by each showDialog and used later by the toasts in the network callbacks, so it refers
     * to the most recent caller.
     */
    private Context context;

    /**
     * name, phone and smsCode are filled from the form only when confirm passes validation, just
     * before setRecordDidi reads them.
     */
    private String  name = null;
    private String  phone = null;
    private String  smsCode = null;
    /**
     * houseId and houseName come straight from showDialog and are sent unchanged.
     */
    private String  houseId = null;
    private String  houseName = null;
    /**
     * Recreated by initMyDialog on every showDialog, so hideDialog in the callbacks acts on the
     * latest dialog.
     */
    private MyDialog myDialog;

    public static DropsSpecialCarDialog getInstance() {
        if (dropsSpecialCarDialog == null) {
            dropsSpecialCarDialog = new DropsSpecialCarDialog();
        }
        return dropsSpecialCarDialog;
    }

    /**
     * Sets the background, theme style and loading layout; showDialog calls this before
     * setContentView and dialogshow use the dialog.
     */
    protected void initMyDialog() {
        myDialog = new MyDialog(context);
        myDialog.bgDrawable = Constants.getBgDrawable();
        myDialog.dialogStyle = R.style.dialog_common;
        myDialog.waitDialog_layout = R.layout.diloag_loading;
    }

    /**
     * Filled by ButterKnife.bind in showDialog from the freshly inflated layout, so these point at
     * the views of the last dialog shown.
     */
    @BindView(R.id.tv_house_name)
    TextView       tvHouseName;
    @BindView(R.id.edit_name)
    EditText       editName;
    @BindView(R.id.edit_phone)
    EditText       editPhone;
    @BindView(R.id.edit_sms_code)
    EditText       editSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView       tvSmsCode;
    @BindView(R.id.rb_special_car)
    RadioButton    rbSpecialCar;
    @BindView(R.id.rb_self_driving)
    RadioButton    rbSelfDriving;
    @BindView(R.id.rg_type)
    RadioGroup     rgType;

    /**
     * type only picks the title through getTitle; the value actually sent is chooseType from the
     * radio group.
     */
    public void showDialog(final Context context, int type, String houseName, String houseId) {
        this.context = context;
        this.houseId = houseId;
        this.houseName = houseName;
        UserPreferences userPreferences = Treasure.get(context, UserPreferences.class);
        String userInfoString = userPreferences.getUserInfo();
        LoginEntity loginEntity = null;
        initMyDialog();
        // With no stored user info, loginEntity stays null and the name and phone fields start
        // empty.
        if (!TextUtils.isEmpty(userInfoString)) {
            loginEntity = new Gson().fromJson(userInfoString, LoginEntity.class);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_drops_special_car, null);
        ButterKnife.bind(this, view);
        if (loginEntity != null) {
            // Concatenating with an empty string turns the phone value into text whatever its
            // type; the setSelection calls then put the cursor at the end of the prefilled text.
            editPhone.setText("" + loginEntity.getData().getUser_phone());
            editName.setText(loginEntity.getData().getUser_name());
            editPhone.setSelection(editPhone.length());
            editName.setSelection(editName.length());
        }
        // The house line is shown only when both the name and the id are non-empty; if either is
        // missing, the view is removed from the layout with GONE.
        if (!TextUtils.isEmpty(houseName) && !TextUtils.isEmpty(houseId)) {
            tvHouseName.setText("去看：" + houseName);
        } else {
            tvHouseName.setVisibility(View.GONE);
        }
        tvSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumString = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumString)) {
                    TipsUtil.show(context, "请输入手机号");
                } else {
                    if (CheckInputUtils.isPhoneNumber(phoneNumString)) {
                        getSmsCode(context, phoneNumString, tvSmsCode);
                    } else {
                        TipsUtil.show(context, "请输入正确的手机号");
                    }
                }
            }
        });
        rgType.setOnCheckedChangeListener(this);
        // Called once by hand because the listener fires only on later changes; this copies the
        // layout's initially checked button into chooseType. If nothing is checked, the id is -1,
        // matches no case, and chooseType keeps its previous value.
        onCheckedChanged(rgType, rgType.getCheckedRadioButtonId());
        myDialog.setContentView(view, true);
        myDialog.dialogshow(context, getTitle(type), null, true, true, new MyDialog.DialogOnClick() {
            @Override
            public void onClick(View view, int dialogButton) {
                // Button index 1 is treated as confirm; any other index closes the dialog without
                // sending. Checks run in the order name, phone, code and report only the first
                // empty one.
                if (dialogButton == 1) {
                    name = editName.getText().toString().trim();
                    phone = editPhone.getText().toString().trim();
                    smsCode = editSmsCode.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        TipsUtil.show(context, "请输入姓名");
                    } else if (TextUtils.isEmpty(phone)) {
                        TipsUtil.show(context, "请输入手机号");
                    } else if (TextUtils.isEmpty(smsCode)) {
                        TipsUtil.show(context, "请输入验证码");
                    } else {
                        setRecordDidi();
                    }
                } else {
                    myDialog.hideDialog();
                }
            }
        });
    }

    // 获取标题
    private String getTitle(int type) {
        String title;
        // Type 1 gives the first title; every other value, including 0 and negatives, falls to the
        // default.
        switch (type) {
            case 1:
                title = "免费专车报名";
                break;
            default:
                title = "私人定制";
                break;
        }
        return title;
    }

    /**
     * Static, so it reads no instance state; the button is passed in and disabled at once, so
     * further taps are ignored while the request is pending.
     */
    private static void getSmsCode(final Context context, String phoneNumString, final TextView tvGetCode) {
        tvGetCode.setEnabled(false);
        tvGetCode.setText("正在请求");
        tvGetCode.setTextColor(context.getResources().getColor(R.color.text_ffb950));
        // A one-element array lets the anonymous callbacks assign the CountDown later while the
        // local reference stays final; it is filled only in onResponse.
        final CountDown[] countDown = new CountDown[1];
        OkHttpUtils.post(UrlConstants.getSmsCodeUrl())
                   .tag(context)
                   .params(JsonTags.admin_mobile, phoneNumString)
                   .execute(new JsonCallback<String>(String.class) {

                       @Override
                       public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                           // Starts counting from 60 with the given %s text format; the button
                           // stays disabled until onStop restores its label, enabled state and
                           // colour.
                           countDown[0] = new CountDown(tvGetCode, "%s秒后重试", 60);
                           countDown[0].setCountDownListener(new CountDown.OnCountDownListener() {
                               @Override
                               public void onUpdate(int remindSecond) {

                               }

                               @Override
                               public void onStart() {
                                   tvGetCode.setEnabled(false);
                                   tvGetCode.setTextColor(Color.parseColor("#999999"));
                               }

                               @Override
                               public void onStop() {
                                   tvGetCode.setText("获取验证码");
                                   tvGetCode.setEnabled(true);
                                   tvGetCode.setTextColor(Color.parseColor("#ffb950"));
                               }
                           });
                           countDown[0].start();
                           TipsUtil.show(context, R.mipmap.toast_icon_ok, "验证码已发送,请查收！");
                       }

                       @Override
                       public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                           // Failure re-enables the button immediately. countDown[0] is still null
                           // unless onResponse ran, so the stop call is wrapped to swallow the
                           // resulting exception.
                           tvGetCode.setEnabled(true);
                           tvGetCode.setText("获取验证码");
                           try {
                               countDown[0].stop();
                           } catch (Exception ignored) {
                           }
                           TipsUtil.show(context, R.mipmap.toast_icon_fail, e.toString());
                       }
                   });
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps the two button ids to 1 and 2; any other id leaves chooseType unchanged.
        switch (checkedId) {
            case R.id.rb_special_car:
                chooseType = 1;
                break;
            case R.id.rb_self_driving:
                chooseType = 2;
                break;
        }
    }

    /**
     * Reads the fields set by the confirm handler, so it must run after they are filled; if called
     * directly, it sends whatever the last submission left there, or nulls.
     */
    public void setRecordDidi() {
        HttpParams httpParams = new HttpParams();
        httpParams.put(JsonTags.telephone, phone);
        httpParams.put(JsonTags.name, name);
        httpParams.put(JsonTags.verifyCode, smsCode);
        // chooseType is sent as text, "1" or "2", since no other value is ever assigned.
        httpParams.put(JsonTags.type, String.valueOf(chooseType));
        httpParams.put(JsonTags.houseId, houseId);
        httpParams.put(JsonTags.houseName, houseName);
        OkHttpUtils.post(UrlConstants.getRecordDidi())
                   .tag(this)
                   .params(httpParams)
                   .execute(new JsonCallback<String>(String.class) {
                       @Override
                       public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                           TipsUtil.show(context, R.mipmap.toast_icon_ok, "报名成功");
                           // Only success closes the dialog; on error the form stays open with its
                           // input, ready for another try.
                           myDialog.hideDialog();
                       }

                       @Override
                       public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                           TipsUtil.show(context, R.mipmap.toast_icon_fail, e.toString());
                       }
                   });


    }
}
