/*
 * Second step of a house sale entrust form: it collects the asking price, name, phone and SMS
 * code, lets the user pick up to seven photos, and posts them together with the values held by the
 * first-step fragment on the host HousingReleaseActivity. Commit checks the inputs, then uploads
 * the chosen photos one at a time, with each upload's onAfter starting the next one. After the
 * last photo it calls getEntrustSubmit with the collected image addresses. The grid, the picker
 * and the upload chain all share mSelectPath, whose last entry "-1" stands for the add-photo cell.
 * A successful submit moves the activity to page 2.
 */
package com.evnorex.seehouse.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HousingReleaseActivity;
import com.evnorex.seehouse.activity.MultiImageSelectorActivity;
import com.evnorex.seehouse.adapter.ChooseImageAdapter;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.PicEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.callback.NoEncryptJsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.BaseRequest;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.BitmapHelper;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.CountDown;
import com.evnorex.seehouse.util.FileUtil;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.GridViewToScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseEntrustTwoFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Request code passed to startActivityForResult for the image picker and matched in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.view_sms_line)
    View viewSmsLine;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.gv_pic)
    GridViewToScrollView gvPic;

    //九宫格适配器
    private ChooseImageAdapter chooseImageAdapter;
    /**
     * Holds the selected image paths followed by the "-1" add cell. For example, two picks give
     * [a, b, "-1"], so the real photo count is size() - 1.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Set in onCreateView by casting the host activity, so this fragment works only inside
     * HousingReleaseActivity. getEntrustSubmit reads the step-one values through it.
     */
    private HousingReleaseActivity housingReleaseActivity;

    /**
     * Paths whose upload reported an error; entries are added in the upload onError.
     */
    private ArrayList<String> UploadFailurePic=new ArrayList<>();
    /**
     * Index in mSelectPath of the photo being uploaded. It is reset to 0 on each commit and
     * advanced in the upload onAfter.
     */
    private int currentUpload=0;
    /**
     * Compressed temporary copy of the current photo, deleted once its upload finishes.
     */
    private File file = null;

    /**
     * Built up across uploads as null + "," + img, so after two uploads it reads "null,x,y".
     * getEntrustSubmit strips the "null", and its onAfter resets the field to null.
     */
    private String uploadPicAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_entrust_two, container, false);
        ButterKnife.bind(this, view);
        housingReleaseActivity = (HousingReleaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        chooseImageAdapter = new ChooseImageAdapter(getActivity(), 3, 7);
        // Seeds the list with the "-1" entry so the grid shows the add cell before any photo is
        // picked.
        mSelectPath.add("-1");
        chooseImageAdapter.appendToList(mSelectPath);
        gvPic.setAdapter(chooseImageAdapter);
        gvPic.setOnItemClickListener(this);
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @OnClick({R.id.tv_sms_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                getSmsCode();
                break;
            case R.id.btn_commit:
                String money = editMoney.getText().toString().trim();
                String name = editName.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                String code = editSmsCode.getText().toString().trim();
                // The checks run in field order and stop at the first failure, so each press shows
                // one tip.
                if (TextUtils.isEmpty(money)) {
                    TipsUtil.show(getActivity(), "请输入售价");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    TipsUtil.show(getActivity(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    TipsUtil.show(getActivity(), "请输入手机号");
                    return;
                }
                if (!CheckInputUtils.isPhoneNumber(phone)) {
                    TipsUtil.show(getActivity(), "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    TipsUtil.show(getActivity(), "请输入验证码");
                    return;
                }

                MobclickAgent.onEvent(getActivity(),"houseDelegate_saleHouseEvent");

                // Restarts the upload chain at the first photo, even when an earlier commit
                // stopped part way.
                currentUpload=0;
                onCreateLodingView(false);

                // A size of 1 means only the "-1" cell is present, so nothing is uploaded. With
                // [a, b, c, "-1"] the first call is setPic(a, 1, 3): number counts from 1 and
                // maxNumber is the number of real photos.
                if (mSelectPath.size()<=1){
                    getEntrustSubmit();
                }else{
                    // The button stays disabled until getEntrustSubmit's onAfter, or the
                    // missing-file stop in setPic, enables it again.
                    btnCommit.setEnabled(false);
                    setPic(mSelectPath.get(currentUpload),currentUpload+1,mSelectPath.size()-1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getSmsCode() {
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TipsUtil.show(getActivity(), "请输入手机号");
        } else if (!CheckInputUtils.isPhoneNumber(phone)) {
            TipsUtil.show(getActivity(), "请输入正确的手机号");
        } else {
            // Disabled while the request is in flight so that repeated taps do not send more
            // codes.
            tvSmsCode.setEnabled(false);
            tvSmsCode.setText("加载中...");
            // A one-element array, so the anonymous callback can assign the countdown and onError
            // can reach it.
            final CountDown[] countDown = new CountDown[1];
            PostRequest postRequest = OkHttpUtils.post(UrlConstants.getSmsCodeUrl()).tag(this).params("admin_mobile", phone);
            postRequest.execute(new JsonCallback<String>(String.class) {
                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // 开始倒计时
                        countDown[0] = new CountDown(tvSmsCode, "%s秒后重新获取", 60);
                        // While the 60-second count runs, the label is greyed and disabled. When
                        // the count stops, the listener restores the label text, enables it and
                        // sets the highlight colour.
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
                                tvSmsCode.setText("获取验证码");
                                tvSmsCode.setEnabled(true);
                                tvSmsCode.setTextColor(Color.parseColor("#ffb950"));
                            }
                        });
                        countDown[0].start();
                        TipsUtil.show(getActivity(), "验证码已发送,请查收");
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    try {
                        // countDown[0] is set only in onResponse. If the send fails first, it is
                        // still null, and the exception thrown here is swallowed.
                        countDown[0].stop();
                    }catch (Exception ex){
                    }
                    tvSmsCode.setEnabled(true);
                    tvSmsCode.setText("获取验证码");
                    TipsUtil.show(getActivity(), e.toString());
                }
            });
        }
    }


    /**
     * 委托提交
     */
    public void getEntrustSubmit() {
        // The fields are read again here instead of reusing the values checked in onClick, so the
        // request carries whatever the inputs hold once the uploads finish.
        String money = editMoney.getText().toString().trim();
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String code = editSmsCode.getText().toString().trim();
        HttpParams params = new HttpParams();
        // Finishes the activity when step one has no community, and stops before the request is
        // built.
        if (TextUtils.isEmpty(housingReleaseActivity.houseEntrustOneFragment.communityStr)){
            TipsUtil.show(getActivity(), "万分抱歉，程序出现异常，请重新委托。");
            getActivity().finish();
            return;
        }

        params.put(JsonTags.villagename, housingReleaseActivity.houseEntrustOneFragment.communityStr);
        params.put(JsonTags.villageid, housingReleaseActivity.houseEntrustOneFragment.communityId);
        params.put(JsonTags.buildingname, housingReleaseActivity.houseEntrustOneFragment.buildingStr);
        params.put(JsonTags.unitname, housingReleaseActivity.houseEntrustOneFragment.unitStr);
        params.put(JsonTags.hsize, housingReleaseActivity.houseEntrustOneFragment.houseTypeStr);
        params.put(JsonTags.area, housingReleaseActivity.houseEntrustOneFragment.areaStr);
        params.put(JsonTags.house, housingReleaseActivity.houseEntrustOneFragment.houseNumberStr);
        params.put(JsonTags.saleprice, money);
        params.put(JsonTags.name, name);
        params.put(JsonTags.phone, phone);
        params.put(JsonTags.verifycode, code);
        // Image addresses are sent only after at least one upload succeeded. replaceAll turns
        // "null,x,y" into ",x,y".
        if (!TextUtils.isEmpty(uploadPicAddress)){
            params.put(JsonTags.imgs,uploadPicAddress.replaceAll("null",""));
        }

        PostRequest postRequest = OkHttpUtils.post(UrlConstants.getEntrustSubmit()).tag(this).params(params);
        postRequest.execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    // Moves the host activity to page 2 after the server accepts the entrust.
                    housingReleaseActivity.setCurrentItem(2);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(getActivity(), e.toString());
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                // Runs after success or error. It ends the commit started in onClick and clears
                // the addresses so a retry starts from null.
                hideWaitDialog();
                btnCommit.setEnabled(true);
                uploadPicAddress=null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_IMAGE: {//选图片
                // On success the picker result replaces the list, and the "-1" add cell is
                // appended again at its end.
                if (resultCode == getActivity().RESULT_OK) {
                    chooseImageAdapter.clear();
                    mSelectPath.clear();
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    mSelectPath.add(mSelectPath.size(), "-1");
                    LogUtil.printLog("-----------"+mSelectPath.toString());
                    chooseImageAdapter.appendToList(mSelectPath);
                } else if (!mSelectPath.contains("-1")) {
                    mSelectPath.add("-1");
                }
                break;
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.printLog(mSelectPath.size()+"------"+position);
        // The "-1" item is the add cell. Tapping any other item removes that photo.
        if (chooseImageAdapter.getItem(position).equals("-1")) {
            int maxSelectable = 7;//最多可选择的个数
            // Seven photos plus the add cell give a size of 8, so the picker is not opened.
            if (mSelectPath.size() -1 == maxSelectable) {
                return;
            }
            Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
            // 最大可选择的图片数量
            intent.putExtra("max_select_count", maxSelectable);
            // Drops the trailing "-1" so that only real paths are passed as default_list.
            // onActivityResult puts it back.
            if (mSelectPath.size()>=1) {
                mSelectPath.remove(mSelectPath.size()-1);
            }
            // 已经选择的图片记录
            // 接着上次选择的图片
            if (mSelectPath != null && mSelectPath.size() > 0) {
                intent.putExtra("default_list", mSelectPath);
            }
            startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            // This depends on adapter positions matching mSelectPath indexes, which holds because
            // the adapter is refilled from this list after each change.
            mSelectPath.remove(position);
            chooseImageAdapter.clear();
            chooseImageAdapter.appendToList(mSelectPath);
        }
    }


    /**
     * bitmap提取压缩
     */
    private Bitmap compress(String filePath) {

        byte[] bytes = BitmapHelper.compressBitmapToBytes(
                filePath, 600, 400,
                10, Bitmap.CompressFormat.JPEG);

        // The compressed bytes are decoded back into a Bitmap. An empty array gives null without
        // decoding.
        return bytes.length != 0 ? BitmapFactory
                .decodeByteArray(bytes, 0, bytes.length) : null;

    }

    /**
     * 压缩并上传图片
     */
    public void setPic(String imgPathType, final int number, final int maxNumber) {
        LogUtil.printLog(imgPathType+"--------------"+number+"---------"+maxNumber);
        // "-1" is the add cell and is never uploaded. Returning here neither submits nor moves on
        // to the next photo.
        if (TextUtils.equals(imgPathType,"-1")) {
            return;
        }
        file=null;
        TipsUtil.show(getActivity(),"正在压缩第"+(currentUpload+1)+"张图片，请稍等。");
        // compress returns null when compression produced no bytes. The result is written to a
        // file that is uploaded and then deleted.
        file = FileUtil.bitmapSave(compress(imgPathType));
        LogUtil.printLog(file.toString());
        if (file.exists() && file.length() > 0) {
            HttpParams params = new HttpParams();
            params.put("uploadfile", file);
            // Each photo is posted on its own as the uploadfile part. onResponse appends the
            // returned image address to uploadPicAddress.
            PostRequest postRequest = OkHttpUtils.post(App.getIp + "one/upload.php?app=hfEsf&isPhone=1").tag(this).params(params);
            postRequest.execute(new NoEncryptJsonCallback<PicEntity>(PicEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, PicEntity myInfoEntity, Request request, @Nullable Response response) {
                        uploadPicAddress=uploadPicAddress+","+myInfoEntity.getData().getImg();
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // currentUpload still points at this photo, because it is advanced only later,
                    // in onAfter.
                    UploadFailurePic.add(mSelectPath.get(currentUpload));
                    TipsUtil.show(getActivity(), e.getMessage());
                }

                @Override
                public void onBefore(BaseRequest request) {
                    TipsUtil.show(getActivity(),"开始上传第" + number + "张图片。");
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    LogUtil.printLog("upProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
                    long kbTotalSize = currentSize;
                    String kbTotal = Formatter.formatFileSize(getActivity(), kbTotalSize);
                    String kb = Formatter.formatFileSize(getActivity(), totalSize);
                    String kbSpeed = Formatter.formatFileSize(getActivity(), networkSpeed);
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable PicEntity myInfoEntity, Call call, @Nullable Response response, @Nullable Exception e) {
                    // onAfter runs after success or error, so a failed upload still deletes its
                    // temporary file and the chain moves on.
                    if (file.exists()){
                        file.delete();
                    }
                    // Trace with three photos: the calls numbered 1 and 2 advance currentUpload to
                    // 1 and 2 and upload the next path. Number 3 equals maxNumber, so the entrust
                    // is submitted and the trailing "-1" is never reached.
                    if (number==maxNumber){
                        getEntrustSubmit();
                    }else{
                        currentUpload=currentUpload+1;
                        setPic(mSelectPath.get(currentUpload),currentUpload+1,mSelectPath.size()-1);
                        TipsUtil.show(getActivity(),"第" + number + "张图片上传结束。");
                    }
                }
            });
        } else {
            // A missing or empty file ends the chain. The wait view is hidden, the button is
            // enabled again and nothing is submitted, even if earlier photos were uploaded.
            TipsUtil.show(getActivity(), "图片不存在");
            hideWaitDialog();
            btnCommit.setEnabled(true);
            uploadPicAddress=null;
        }
    }
}
