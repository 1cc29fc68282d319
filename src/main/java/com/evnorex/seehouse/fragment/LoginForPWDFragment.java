/*
 * Password login screen. onCreateView binds the views, restores saved accounts from
 * UserPreferences, prefills the first one, and wires the show-password toggle. The saved accounts
 * are a JSON list of phone numbers and a JSON map from phone to password. onClick opens the
 * forgot-password or register activity for a result, runs getLoginData, or opens a popup of saved
 * accounts built by initSpinnerAddress. getLoginData validates input and posts the credentials; on
 * success it stores user info and, if remember is checked, adds the account to the saved list and
 * map. onActivityResult takes credentials returned by register or forgot-password and logs in with
 * them at once.
 */
package com.evnorex.seehouse.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.ForgetPassWordActivity;
import com.evnorex.seehouse.activity.RegisterActivity;
import com.evnorex.seehouse.adapter.UserAccountSpinnerAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.BitmapHelper;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.EditTextWithDelete;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LoginForPWDFragment extends BaseFragment {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditTextWithDelete editPwd;
    @BindView(R.id.tvr_forget_password)
    TextView tvrForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ck_show_pwd)
    CheckBox ckShowPwd;
    @BindView(R.id.iv_more_account)
    ImageView ivMoreAccount;
    @BindView(R.id.ck_is_remember_password)
    CheckBox ckIsRememberPassword;

    /**
     * Set in onCreateView and used again in the login callback to persist user info and saved
     * accounts.
     */
    private UserPreferences preferences;
    /**
     * Saved phone numbers in stored order, where index 0 is the one prefilled on open; it is
     * appended to on a remembered login.
     */
    private List<String> allAccountList = new ArrayList<>();
    /**
     * Maps phone to password; values are read through toString and stripped of double quotes
     * before they are shown.
     */
    private Map<String, Object> allAccountPwdMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_for_pwd, container, false);
        // Must come before any view access below, because the bound fields are null until bind
        // runs.
        ButterKnife.bind(this, view);
        preferences = Treasure.get(getActivity(), UserPreferences.class);
        String userName = preferences.getAllAccoutName();
        String userNamePwd = preferences.getAllAccoutNamePwd();

        // With no stored account names, the arrow keeps its layout visibility and the popup list
        // is never built.
        if (!TextUtils.isEmpty(userName)) {
            ivMoreAccount.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson yields a List<String> rather
            // than raw objects.
            allAccountList = gson.fromJson(userName, new TypeToken<List<String>>() {
            }.getType());
            allAccountPwdMap = StringUtil.toMap(userNamePwd);

            // With a stored list ["A","B"], A and A's saved password fill the two fields.
            String phone = allAccountList.get(0);
            editPhone.setText(phone);
            // replaceAll removes every double quote, so a stored value "abc123" with quotes
            // appears as abc123.
            editPwd.setText(allAccountPwdMap.get(phone).toString().replaceAll("\"", ""));
            initSpinnerAddress();
        }

        ckShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckShowPwd.setButtonDrawable(getResources().getDrawable(R.mipmap.login_icon_eye_selected));
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ckShowPwd.setButtonDrawable(getResources().getDrawable(R.mipmap.login_icon_eye));
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor after the last character once the input type has changed.
                editPwd.setSelection(editPwd.length());
            }
        });
        return view;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @OnClick({R.id.tvr_forget_password, R.id.ck_show_pwd, R.id.btn_register, R.id.btn_login, R.id.iv_more_account})
    public void onClick(View view) {
        // The tvr_forget_password, btn_register, btn_login and iv_more_account ids each have a
        // case here. ck_show_pwd has none, because its state is handled by the check-change
        // listener.
        switch (view.getId()) {
            case R.id.tvr_forget_password:
                Bundle bundle = new Bundle();
                bundle.putString("title", "找回密码");
                // requestCodeForget tells onActivityResult to read the returned credentials and
                // log in.
                startActivityForResult(ForgetPassWordActivity.class, requestCodeForget, bundle);
                break;
            case R.id.btn_register:
                startActivityForResult(RegisterActivity.class, requestCodeRegister);
                break;
            case R.id.btn_login:
                getLoginData();
                break;
            case R.id.iv_more_account://更多账号
                showUpAddressMenus();
            break;
        }
    }


    /**
     * These are constant variables, which lets onActivityResult use them as case labels; they must
     * stay distinct.
     */
    public final int requestCodeLogin = 1, requestCodeRegister = 2, requestCodeForget = 3;


    private View spinner_dialog;
    private ListView spinner_list;
    private UserAccountSpinnerAdapter spinnerAdapter;

    /**
     * Builds the popup content from allAccountList. It must run before showUpAddressMenus, which
     * wraps spinner_dialog in the PopupWindow.
     */
    public void initSpinnerAddress() {
        // 初始化下拉列表
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        spinner_dialog = inflater.inflate(R.layout.dialog_spinner_choose_account, null);
        spinner_list = (ListView) spinner_dialog.findViewById(R.id.spinner_list);
        spinnerAdapter = new UserAccountSpinnerAdapter(getActivity());
        spinner_list.setAdapter(spinnerAdapter);
        // This is a reference comparison: the fresh adapter is refilled unless it already holds
        // this exact list object.
        if (allAccountList != spinnerAdapter.getList()) {
            spinnerAdapter.clear();
            spinnerAdapter.appendToList(allAccountList);
        }
        spinner_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String phone = spinnerAdapter.getItem(position);
                editPhone.setText(phone);
                editPwd.setText(allAccountPwdMap.get(phone).toString().replaceAll("\"", ""));

                // selectIndex marks the chosen row, and notifyDataSetChanged redraws the list so
                // the mark moves.
                spinnerAdapter.selectIndex = position;
                spinnerAdapter.notifyDataSetChanged();
                // Set before dismiss so the dismiss listener knows a row was picked, rather than
                // the popup being closed by an outside touch.
                accountChosen = true;
                window.dismiss();
            }
        });
    }



    /**
     * Created on the first arrow tap and reused after that.
     */
    private PopupWindow window;
    /**
     * True only between a row tap and the dismiss that follows it.
     */
    private boolean accountChosen;

    private void showUpAddressMenus() {
        if (window == null) {
            // 150dp is converted to pixels for the width; the height wraps the list.
            window = new PopupWindow(spinner_dialog, DensityUtil.dip2px(getActivity(), 150), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setAnimationStyle(R.style.AnimUp);
            window.setFocusable(true);
            window.setTouchable(true);
            // On older platform versions, PopupWindow dismisses on an outside touch or back press
            // only when it has a background.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(true);
            //通过PopupWindow的dismiss事件监听返回操作
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closed without a choice, so the fields are left as they are.
                    if (!accountChosen) {
                        return;
                    }
                    // Reset so the next plain dismiss is ignored; the fields are then refilled
                    // from selectIndex, matching what onItemClick set.
                    accountChosen = false;
                    String phone = spinnerAdapter.getItem(spinnerAdapter.selectIndex);
                    editPhone.setText(phone);
                    editPwd.setText(allAccountPwdMap.get(phone).toString().replaceAll("\"", ""));
                }
            });
        }
        // Prevents a second show while the popup is already open.
        if (!window.isShowing()) {
            window.showAsDropDown(ivMoreAccount);
            window.update();
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one tip shows. For example, a
     * valid phone with the five-character password abc12 gets only the six-character minimum
     * message.
     */
    private void getLoginData() {//登录功能
        // Both inputs are trimmed, so a password typed with surrounding spaces, such as " abc123
        // ", is sent as abc123.
        String phone = editPhone.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(getActivity(), "请输入手机号");
        } else if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(getActivity(), "请输入正确的手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            TipsUtil.show(getActivity(), "请输入密码");
        } else if (pwd.length() < 6) {
            TipsUtil.show(getActivity(), "密码不能低于6位");
        } else {
            OkHttpUtils.post(UrlConstants.getPWDLoginUrl())
                    .tag(this)
                    .params(JsonTags.telephone, phone)
                    .params(JsonTags.password, pwd)
                    .mediaType(PostRequest.MEDIA_TYPE_JSON).execute(new DialogCallback<String>(getActivity(), String.class) {
                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    // The raw response is stored before parsing, and the secret key inside data is
                    // saved as the only id.
                    preferences.setUserInfo(s);
                    LoginEntity loginEntity = new Gson().fromJson(s, LoginEntity.class);
                    preferences.setOnlyId(loginEntity.getData().getUser_app_secretkey());
                    TipsUtil.show(getActivity(), "登录成功");
                    // When remember is checked, auto-login is set to "1" and the account is saved;
                    // otherwise it is set to "2" and nothing is saved.
                    if (ckIsRememberPassword.isChecked()) {//记住密码
                        preferences.setAutoLogin("1");
                        // The contains check keeps phones unique, and a new phone goes to the end,
                        // so the prefilled first entry is unchanged.
                        if (!allAccountList.contains(phone)) {
                            allAccountList.add(phone);
                        }
                        preferences.setAllAccoutName(new Gson().toJson(allAccountList));
                        // The latest password replaces any older one for this phone before the
                        // whole map is written back as JSON.
                        if (allAccountPwdMap.containsKey(phone)) {
                            allAccountPwdMap.remove(phone);
                        }
                        allAccountPwdMap.put(phone, pwd);
                        preferences.setAllAccoutNamePwd(new Gson().toJson(allAccountPwdMap));
                    } else {
                        preferences.setAutoLogin("2");
                    }
                    // Reports result code 1001 through BaseFragment's setResult.
                    setResult(1001, null);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    TipsUtil.show(getActivity(), e.getMessage());
                }
            });
        }
    }

    private Bitmap compress(String fpath) {
        byte[] data = BitmapHelper.compressBitmapToBytes(fpath, 600, 400, 10, Bitmap.CompressFormat.JPEG);
        // The helper's output is decoded back into a Bitmap; when it returns no bytes, this
        // returns null instead.
        return data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both cases fill the fields from the returned extras and call getLoginData, which
        // validates again, so bad returned data shows a tip instead of being posted.
        switch (requestCode) {
            case requestCodeRegister://注册成功
                // Any other result code leaves the fields untouched, and the extras are read only
                // after RESULT_OK.
                if (resultCode == getActivity().RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    editPhone.setText(bundle.getString(JsonTags.telephone));
                    editPwd.setText(bundle.getString(JsonTags.password));
                    // The returned remember flag is copied, so a successful login saves the
                    // account only when it is true.
                    ckIsRememberPassword.setChecked(bundle.getBoolean(JsonTags.isRemember));
                    getLoginData();
                }
                break;
            case requestCodeForget://忘记密码
                if (resultCode == getActivity().RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    editPhone.setText(bundle.getString(JsonTags.telephone));
                    editPwd.setText(bundle.getString(JsonTags.password));
                    ckIsRememberPassword.setChecked(bundle.getBoolean(JsonTags.isRemember));
                    getLoginData();
                }
                break;
        }
    }
}
