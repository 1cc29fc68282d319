/*
 * Shows a user's profile (avatar, name, sex and phone), taken from a LoginEntity passed in the
 * launching intent, and lets the user change it. Row taps go through onClick: the avatar row opens
 * a camera/album popup, the name and sex rows open SetInfoActivity with the current data, and the
 * password row opens ForgetPassWordActivity. Every result comes back through onActivityResult,
 * which chains camera or album to crop to upload. After an avatar upload or a profile edit, the
 * updated LoginEntity is written to UserPreferences as JSON so the stored copy matches the screen.
 * userData and loginEntity are shared across these steps, and saving an edit needs loginEntity to
 * have come from the intent.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.entity.UserHeadEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.FileUtil;
import com.evnorex.seehouse.util.GlideCircleTransform;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.PasswordCharSequence;
import com.evnorex.seehouse.views.SelectPhotoPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.loancalculate.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改个人信息界面
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * These fields are filled in and cleared by PersonalInfoActivity$$ViewBinder, which writes
     * them directly, so they must stay non-private.
     */
    @BindView(R.id.iv_personal_user_head)
    ImageView ivPersonalUserHead;
    @BindView(R.id.ll_personal_user_head)
    LinearLayout llPersonalUserHead;
    @BindView(R.id.ll_personal_user_name)
    LinearLayout llPersonalUserName;
    @BindView(R.id.tv_personal_user_name)
    TextView tvPersonalUserName;
    @BindView(R.id.ll_personal_user_sex)
    LinearLayout llPersonalUserSex;
    @BindView(R.id.tv_personal_user_sex)
    TextView tvPersonalUserSex;
    @BindView(R.id.tv_personal_user_phone)
    TextView tvPersonalUserPhone;
    @BindView(R.id.ll_personal_modify_pw)
    LinearLayout llPersonalModifyPw;
    @BindView(R.id.view_cover)
    View viewCover;

    /**
     * Profile data shown and edited here. It is replaced wholesale when SetInfoActivity returns
     * and is put back into loginEntity before each save.
     */
    private LoginEntity.DataEntity userData;
    /**
     * The full login record from the intent, kept so that the saved JSON carries everything
     * besides the data part.
     */
    private LoginEntity loginEntity;
    /**
     * Created lazily by getUserPreferences, so read it only after calling that method.
     */
    private UserPreferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundleData must run before initView, which reads userData and leaves the views
        // untouched if it is still null.
        getBundleData();
        setHeaderTitle("个人资料");
        initView();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Without the extra, or with a null entity, both fields stay null and the screen shows
        // only the layout defaults.
        if (bundle != null && bundle.containsKey(JsonTags.userInfo)) {
            loginEntity = (LoginEntity) bundle.getSerializable(JsonTags.userInfo);
            if (loginEntity != null) {
                userData = loginEntity.getData();
            }
        }
    }

    private void initView() {
        if (userData != null) {
            // The avatar loads asynchronously and is drawn as a circle, with the placeholder shown
            // until it arrives. DiskCacheStrategy.ALL caches both the source and the resized
            // result.
            Glide.with(this).load(userData.getUser_head())
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.mipmap.user_icon_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPersonalUserHead);
            tvPersonalUserName.setText(userData.getUser_name());
            tvPersonalUserSex.setText(userData.getUser_sex());
            tvPersonalUserPhone.setText(userData.getUser_phone());
            // The transformation changes only what the TextView displays, so getText still returns
            // the full number.
            tvPersonalUserPhone.setTransformationMethod(starTransformation);
        }
    }

    /**
     * Builds the displayed phone text from PasswordCharSequence with the bounds 3 and 6.
     * onFocusChanged does nothing, so focus does not change the displayed form.
     */
    private TransformationMethod starTransformation = new TransformationMethod() {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            PasswordCharSequence pcs = new PasswordCharSequence(source, 3, 6);
            return pcs;
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                                   Rect previouslyFocusedRect) {

        }
    };


    @OnClick({R.id.ll_personal_user_head, R.id.ll_personal_user_name,
            R.id.ll_personal_user_sex, R.id.ll_personal_modify_pw})
    @Override
    public void onClick(View view) {
        // Name and sex share setUserInfo because SetInfoActivity receives the whole userData and
        // returns the edited object under request code 1002. The password row uses code 1005;
        // onActivityResult matches both codes.
        switch (view.getId()) {
            case R.id.ll_personal_user_head:
                showPopWindow();
                break;
            case R.id.ll_personal_user_name:
                setUserInfo();
                break;
            case R.id.ll_personal_user_sex:
                setUserInfo();
                break;
            case R.id.ll_personal_modify_pw:
                Bundle bundle = new Bundle();
                bundle.putString("title", "修改密码");
                startActivityForResult(ForgetPassWordActivity.class, 1005, bundle);
                break;
        }
    }

    private void setUserInfo() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(JsonTags.userInfo, userData);
        startActivityForResult(SetInfoActivity.class, 1002, bundle);
    }

    private SelectPhotoPopupWindow popupWindow;

    private void showPopWindow() {
        // The popup is built once and reused, so later taps show the same window with the same
        // listener.
        if (popupWindow == null) {
            popupWindow = new SelectPhotoPopupWindow(this, viewCover, new SelectPhotoPopupWindow.SelectListener() {
                @Override
                public void onTakePhoto() {
                    //时间戳文件名 + .png
                    mPhotoName = StringUtils.getFileNameByTimestamp();
                    // The full path is stored before the camera launches because onActivityResult
                    // rebuilds the File from mPhotoSavaPath to check that a photo was written.
                    mPhotoSavaPath = App.IMG_UPLOAD_SAVE_PATH + mPhotoName + ".png";
                    File pathFile = new File(App.IMG_UPLOAD_SAVE_PATH);
                    // The camera writes to the EXTRA_OUTPUT location, so the folder, including any
                    // missing parents, is created first.
                    if (!pathFile.exists()) {
                        pathFile.mkdirs();
                    }
                    mPhotoSaveUri = Uri.fromFile(new File(mPhotoSavaPath));
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoSaveUri);
                    startActivityForResult(intentCamera, REQID_CAMARA);
                }

                @Override
                public void onPhotoAlbum() {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The picked image comes back under REQID_ALBUM, and its URI is handed
                    // straight to startCropPhoto.
                    startActivityForResult(intent, REQID_ALBUM);
                }
            });
        }
        popupWindow.show();
    }

    /**
     * 照相
     */
    public final static int REQID_CAMARA = 9527;
    /**
     * 相册
     */
    public final static int REQID_ALBUM = 9528;
    /**
     * 剪切照片
     */
    public static final int REQID_CROPPHOTO = 9529;
    private Uri mPhotoSaveUri;
    private String mPhotoName;
    /**
     * Static, so the camera target path is shared by every instance of this activity.
     */
    private static String mPhotoSavaPath;
    /**
     * Crop output edge in pixels. With aspect 1:1 the result is 225 × 225.
     */
    private static final int BITMAP_WIDTH = 225;
    //剪切uri
    private static Uri cropSaveUri;

    /**
     * 剪切照片
     */
    private void startCropPhoto(Uri uri) {
        try {
            // The output location comes from FileUtil and is held in cropSaveUri, which
            // onActivityResult and uploadPhoto read back to find the cropped file.
            cropSaveUri = FileUtil.getImageSaveUri();
            // Launches the camera app's crop action. If starting it throws, for example because no
            // app handles the action, the catch shows a toast instead of letting the activity
            // crash.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", "true");

            // aspectX aspectY 是宽高的比例，这里设置正方形
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX outputY 是剪裁图片的宽高
            intent.putExtra("outputX", BITMAP_WIDTH);
            intent.putExtra("outputY", BITMAP_WIDTH);
            intent.putExtra("scale", true);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // return-data false plus EXTRA_OUTPUT asks the crop app to write the image to the file
            // instead of putting a bitmap in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropSaveUri);
            startActivityForResult(intent, REQID_CROPPHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            TipsUtil.show(PersonalInfoActivity.this, "无法剪切照片");
        }
    }

    /**
     * 上传头像
     */
    public void uploadPhoto() {
        // Sends the cropped file, turned into a string by FileUtil.getFileByteStr, under the head
        // key. DialogCallback parses the reply into UserHeadEntity.
        OkHttpUtils.post(UrlConstants.getUploadHeadUrl())
                .tag(this)
                .params(JsonTags.head, FileUtil.getFileByteStr(cropSaveUri.getPath()))
                .execute(new DialogCallback<UserHeadEntity>(this, UserHeadEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, UserHeadEntity userHeadEntity, Request request, @Nullable Response response) {
                        // A reply without data leaves both the screen and the stored info
                        // unchanged.
                        final UserHeadEntity.DataEntity dataEntity = userHeadEntity.getData();
                        if (dataEntity != null) {
                            TipsUtil.show(PersonalInfoActivity.this, "上传成功");
                            Glide.with(PersonalInfoActivity.this).load(dataEntity.getHead())
                                    .transform(new GlideCircleTransform(PersonalInfoActivity.this))
                                    .placeholder(R.mipmap.user_icon_head).into(ivPersonalUserHead);
                            // Updating userData and then calling changeUserInfo keeps the saved
                            // login JSON in step with the new avatar URL.
                            userData.setUser_head(dataEntity.getHead());
                            changeUserInfo();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(PersonalInfoActivity.this, e.toString());
                    }
                });
    }

    /**
     * Keeps two stored values in step: a JSON list of account names and a map from account to
     * password. The work happens only when the stored name list is not empty. In that case the
     * account is added to the list if absent, and its map entry is set to pwd. Example: names
     * ["a"] and map {a: p1}; changePassword("b", "p2") gives ["a","b"] and {a: p1, b: p2}.
     */
    private void changePassword(String accout, String pwd) {
        getUserPreferences();
        String names = preferences.getAllAccoutName();
        String pwds = preferences.getAllAccoutNamePwd();
        if (!TextUtils.isEmpty(names)) {
            List<String> accoutList = new Gson().fromJson(names, new TypeToken<List<String>>() {
            }.getType());
            Map<String, Object> accoutMap = StringUtil.toMap(pwds);
            if (!accoutList.contains(accout)) {
                accoutList.add(accout);
            }
            preferences.setAllAccoutName(new Gson().toJson(accoutList));
            if (accoutMap.containsKey(accout)) {
                accoutMap.remove(accout);
            }
            accoutMap.put(accout, pwd);
            preferences.setAllAccoutNamePwd(new Gson().toJson(accoutMap));
        }
    }

    /**
     * Writes the whole LoginEntity, with userData put back in, through setUserInfo as JSON. This
     * needs loginEntity from the intent.
     */
    private void changeUserInfo() {
        getUserPreferences();
        loginEntity.setData(userData);
        preferences.setUserInfo(new Gson().toJson(loginEntity));
    }

    private void getUserPreferences() {
        if (preferences == null) {
            // Fetched once from Treasure and cached in the field.
            preferences = Treasure.get(this, UserPreferences.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case checks that its input exists before moving on: camera file to crop, album URI
        // to crop, and cropped file to upload.
        switch (requestCode) {
            case REQID_CAMARA:
                // mPhotoSavaPath is set only by onTakePhoto, so it is null if no photo was
                // requested.
                if (mPhotoSavaPath == null) {
                    break;
                }
                File file = new File(mPhotoSavaPath);
                if (file.exists()) {
                    startCropPhoto(Uri.fromFile(file));
                }
                break;
            case REQID_ALBUM:
                if (data != null && data.getData() != null) {
                    startCropPhoto(data.getData());
                }
                break;
            case REQID_CROPPHOTO:
                if (cropSaveUri != null) {
                    File file2 = new File(cropSaveUri.getPath());
                    if (file2.exists()) {
                        uploadPhoto();
                    }
                }
                break;
            case 1002:
                //更改 信息
                if (data != null) {
                    // The returned object replaces userData, is saved, and the views are redrawn
                    // from it.
                    userData = (LoginEntity.DataEntity) data.getExtras().getSerializable(JsonTags.userInfo);
                    changeUserInfo();
                    initView();
                }
                break;
            case 1005:
                //更改 信息
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Both the account (under telephone) and the new password must be present
                    // before the stored account list is updated.
                    if (bundle.containsKey(JsonTags.password) && bundle.containsKey(JsonTags.telephone)) {
                        changePassword(bundle.getString(JsonTags.telephone), bundle.getString(JsonTags.password));
                    }
                }
                break;
        }
    }
}
