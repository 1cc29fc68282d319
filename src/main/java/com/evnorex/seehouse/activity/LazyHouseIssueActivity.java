/*
 * Shows a form where a user publishes a housing requirement: location, price range, house size,
 * phone, feature tags and free text. On creation it shows a prompt, then loads a shared config
 * from a disk cache or from the server. That config builds the price dialog, the tag list and the
 * lists for the location and size dialogs. Each selection dialog stores its chosen keys and
 * indices in fields. When the user commits, those fields are read back, the phone and tags are
 * validated, and the whole form is posted.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.LazyRequireConfig;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.AndroidBug5497Workaround;
import com.evnorex.seehouse.util.CheckInputUtils;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.dialog.ChooseAddressDialog;
import com.evnorex.seehouse.views.dialog.ChooseHsizeDialog;
import com.evnorex.seehouse.views.dialog.ChoosePriceDialog;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LazyHouseIssueActivity extends BaseActivity implements  TagFlowLayout.OnTagClickListener,TagFlowLayout.OnSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ry_location)
    RelativeLayout ryLocation;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ry_price)
    RelativeLayout ryPrice;
    @BindView(R.id.tv_house_size)
    TextView tvHouseSize;
    @BindView(R.id.ry_house_size)
    RelativeLayout ryHouseSize;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ry_phone_number)
    LinearLayout ryPhoneNumber;
    @BindView(R.id.tagFlowLayout_feature)
    TagFlowLayout tagFlowLayoutFeature;//特点标签
    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Shared config for every row. It is null until the cache or the network has filled it. The
     * field has the same name as its type, so LazyRequireConfig.class and the nested type names
     * refer to the class, while LazyRequireConfig.getData() reads this field.
     */
    private LazyRequireConfig LazyRequireConfig = null;
    /**
     * The same list object as the config's size list, with "不限" inserted at index 0. It is set
     * only when the size dialog opens, so it stays null if the user never opened that dialog.
     */
    private List<LazyRequireConfig.DataEntity.HizeConfigEntity> hsizeConfigEntityList = null;

    private ChoosePriceDialog choosePriceDialog;
    /**
     * Index into hsizeConfigEntityList. The default of 0 points at the inserted "不限" entry once
     * the list is loaded.
     */
    private int choosePosition = 0;//房屋户型选中角标

    /**
     * Indices into the position list and its son list, passed back to the dialog so it reopens on
     * the last choice. The second index becomes -1 when the son lookup throws.
     */
    private int choosePositionAddres1 = 0, choosePositionAddres2 = 0;//选择地址1,2

    private String chooseIndexIdeature;
    private String chooseAreaId, chooseBlockId;//选中的地址1,2
    private String minVaule, maxVaule;
    /**
     * Raw strings from the price dialog. They stay null until it is confirmed, and commit sends a
     * budget only when the low price is non-empty.
     */
    private String chooseLowPrice = null;
    private String chooseHighPrice = null;

    /**
     * Stays null if the helper's constructor throws, in which case network results are not cached.
     */
    private DiskLruCacheHelper diskLruCacheHelper;//缓存

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lazy_house_issue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        initView();
    }

    private void initView() {
        setHeaderTitle("我要发布");
        // Button index 1 only closes the prompt. Any other index finishes the activity.
        myDialog.dialogshow(this, "", "如果您留下您的联系电话，我们会在第一时间将符合您需求的房源、优惠信息以短信形式提醒您哦！", false, true, false, new MyDialog.DialogOnClick() {
            @Override
            public void onClick(View v, int i) {
                if (i == 1) {
                    myDialog.hideDialog();
                } else {
                    finish();
                }
            }
        });
        // Config loading starts while the prompt is still showing.
        initRequireConfig();
    }

    private void initRequireConfig() {
        try {
            // Any IOException from the cache is printed and the config is then requested from
            // the server.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
            String diskLocalString = diskLruCacheHelper.getAsString(DiskLruCacheTags.lazyHouseConfig);
            LogUtil.printLog("懒人找房本地缓存-----------" + diskLocalString);
            // A null or empty cached string, for example on first launch, falls back to the
            // network request.
            if (TextUtils.isEmpty(diskLocalString)) {
                getRequireConfigData();
            } else {
                // The cache path and the network path run the same three steps in the same order.
                // The price dialog is built first, then the tag adapter.
                LazyRequireConfig = new Gson().fromJson(diskLocalString, LazyRequireConfig.class);
                choosePriceDialog = new ChoosePriceDialog(LazyHouseIssueActivity.this, LazyRequireConfig.getData().getPriceConfig());
                initTagConfig();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getRequireConfigData();
        }
    }

    /**
     * The response is cached when possible and then parsed. onError does nothing, so on failure
     * the config stays null and the location and size rows request it again when tapped.
     */
    private void getRequireConfigData() {
        OkHttpUtils.post(UrlConstants.getRequireConfigUrl())
                .tag(this)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (diskLruCacheHelper != null) {
                            diskLruCacheHelper.put(DiskLruCacheTags.lazyHouseConfig, s);
                        }
                        LazyRequireConfig = new Gson().fromJson(s, LazyRequireConfig.class);
                        choosePriceDialog = new ChoosePriceDialog(LazyHouseIssueActivity.this, LazyRequireConfig.getData().getPriceConfig());
                        initTagConfig();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }

    private void initTagConfig() {

        // Tag positions in the layout match indices in the config's tags list. Commit relies on
        // this to turn selected positions into keys.
        tagFlowLayoutFeature.setAdapter(new TagAdapter<LazyRequireConfig.DataEntity.TagsConfigEntity>(LazyRequireConfig.getData().getTagsConfig()) {
            @Override
            public View getView(FlowLayout parent, int position, LazyRequireConfig.DataEntity.TagsConfigEntity s) {
                TextView tv = (TextView) LayoutInflater.from(LazyHouseIssueActivity.this)
                        .inflate(R.layout.tv_house_config,
                                tagFlowLayoutFeature, false);
                tv.setText(s.getText());
                return tv;
            }
        });
        // Both listeners are no-ops below. Selection state is read only at commit through
        // getSelectedList.
        tagFlowLayoutFeature.setOnTagClickListener(this);
        tagFlowLayoutFeature.setOnSelectListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_location://地址
                if (LazyRequireConfig == null) {
                    getRequireConfigData();
                    return;
                }
                final List<LazyRequireConfig.DataEntity.PositionConfigEntity> positionConfig = LazyRequireConfig.getData().getPositionConfig();
                // The config list is changed in place. The check on element 0 stops "不限" from
                // being inserted again when the dialog reopens. The list must not be empty.
                if (!positionConfig.get(0).getText().equals("不限")) {
                    final LazyRequireConfig.DataEntity.PositionConfigEntity positionConfigEntity = new LazyRequireConfig.DataEntity.PositionConfigEntity();
                    positionConfigEntity.setText("不限");
                    positionConfigEntity.setKey("");
                    positionConfig.add(0, positionConfigEntity);
                }
                // The stored indices are passed in so the dialog opens on the previous choice.
                final ChooseAddressDialog chooseAddressDialog = new ChooseAddressDialog(this, positionConfig, choosePositionAddres1, choosePositionAddres2);

                chooseAddressDialog.show();
                chooseAddressDialog.btnOnClickListener = new ChooseAddressDialog.BtnOnClickListener() {
                    @Override
                    public void onClick(int choose_position1, int choose_position2) {
                        // Index 0 is the inserted "不限" entry with key "", so choosing it sends an
                        // empty area.
                        LazyRequireConfig.DataEntity.PositionConfigEntity positionConfigEntity = positionConfig.get(choose_position1);
                        chooseAreaId = positionConfigEntity.getKey();
                        tvLocation.setText(positionConfigEntity.getText());
                        choosePositionAddres1 = choose_position1;
                        // Cleared first so a block from an earlier area can't survive a new area
                        // that has no son list.
                        chooseBlockId = null;
                        try {
                            List<LazyRequireConfig.DataEntity.PositionConfigEntity.SonListEntity> sonList = positionConfigEntity.getSonList();
                            // With no son list, chooseBlockId stays cleared for the new area.
                            if (sonList != null) {
                                chooseBlockId = sonList.get(choose_position2).getKey();
                                tvLocation.setText(positionConfigEntity.getText() + "-" + sonList.get(choose_position2).getText());
                                choosePositionAddres2 = choose_position2;
                            }
                        } catch (Exception e) {
                            // An out-of-range second index, for instance, lands here. The area
                            // stays set, the block stays null and the label shows only the area.
                            choosePositionAddres2 = -1;
                        }
                    }
                };
                break;
            case R.id.ry_price://价格
                // Null until the config has loaded. Unlike the location and size rows, this row
                // does not start a new request.
                if (choosePriceDialog == null) {
                    break;
                }
                // The dialog is reused across taps, so its own selection state persists between
                // openings.
                if (!choosePriceDialog.isShowing()) {
                    choosePriceDialog.show();
                }
                choosePriceDialog.btnOnClickListener = new ChoosePriceDialog.BtnOnClickListener() {
                    @Override
                    public void onClick(String choose_lowPrice, String choose_highPrice) {
                        chooseLowPrice = choose_lowPrice;
                        chooseHighPrice = choose_highPrice;

                        // The label shows each raw value multiplied by 10. For example, "50" and
                        // "80" display as "500.0--800.0万元".
                        tvPrice.setText(String.valueOf(Float.valueOf(chooseLowPrice)*10)+"--"+String.valueOf(Float.valueOf(chooseHighPrice)*10)+"万元");
                    }
                };
                break;
            case R.id.ry_house_size://户型
                // Like the location row, this row asks for the config again when it is missing
                // and shows nothing on this tap.
                if (LazyRequireConfig == null) {
                    getRequireConfigData();
                    return;
                }
                hsizeConfigEntityList = LazyRequireConfig.getData().getHizeConfig();
                // Unlike the location list, the "不限" entry here has a null key, so choosing it
                // sends a null hsize.
                if (!hsizeConfigEntityList.get(0).getText().equals("不限")) {
                    LazyRequireConfig.DataEntity.HizeConfigEntity hsizeConfigEntity = new LazyRequireConfig.DataEntity.HizeConfigEntity();
                    hsizeConfigEntity.setKey(null);
                    hsizeConfigEntity.setText("不限");
                    hsizeConfigEntityList.add(0, hsizeConfigEntity);
                }
                final ChooseHsizeDialog chooseHsizeDialog = new ChooseHsizeDialog(this, hsizeConfigEntityList, choosePosition);
                chooseHsizeDialog.show();
                chooseHsizeDialog.btnOnClickListener = new ChooseHsizeDialog.BtnOnClickListener() {
                    @Override
                    public void onClick(int now_position, String configName, String id) {
                        // Only the index and label are kept. Commit reads the key from
                        // hsizeConfigEntityList at this index.
                        choosePosition = now_position;
                        tvHouseSize.setText(configName);
                    }
                };
                break;
            case R.id.btn_commit:
                getAddRequireData();
                break;
        }
    }


    /**
     * 标签选择监听
     */
    @Override
    public void onSelected(Set<Integer> selectPosSet) {

    }

    /**
     * 标签点击
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return false;
    }

    /**
     * Reads the form and validates it in a fixed order: phone present, phone format, at least one
     * tag. The first failure shows a tip and returns before any request is made.
     */
    private void getAddRequireData() {
        String telePhoneNumber = editPhone.getText().toString().trim();
        String requireInfo = editInfo.getText().toString().trim();
        chooseIndexIdeature = "";
        // Builds a comma-terminated key string in the set's iteration order. For example, keys "3"
        // and "7" give "3,7,".
        Set<Integer> integerSet = tagFlowLayoutFeature.getSelectedList();
        if (!integerSet.isEmpty()) {
            for (Integer i : integerSet) {
                LazyRequireConfig.DataEntity.TagsConfigEntity tagsConfigEntity = LazyRequireConfig.getData().getTagsConfig().get(i);
                chooseIndexIdeature = chooseIndexIdeature + tagsConfigEntity.getKey() + ",";
            }
            // A null key is concatenated as "null" and removed here, so "null,5," becomes ",5,".
            // Any key whose text contains "null" loses those characters too.
            chooseIndexIdeature = chooseIndexIdeature.replaceAll("null","");
        }

        if (TextUtils.isEmpty(telePhoneNumber)) {
            TipsUtil.show(this,  "请输入手机号");
            return;
        } else if (!CheckInputUtils.isPhoneNumber(telePhoneNumber)) {
            TipsUtil.show(this,  "手机号格式不正确");
            return;
        } else if (TextUtils.isEmpty(chooseIndexIdeature)) {
            TipsUtil.show(this,  "请选择符合您的标签");
            return;
        }
        // The loading view is shown only after validation has passed.
        onCreateLodingView();
        HttpParams params = new HttpParams();
        // Area and block are null if no location was chosen, and the area is "" for "不限".
        params.put(JsonTags.area, chooseAreaId);
        params.put(JsonTags.block, chooseBlockId);
        if (!TextUtils.isEmpty(chooseLowPrice)) {
            // Budget values are raw values times 100000. For example, "50" and "80" give
            // "5000000.0,8000000.0", which matches the label at 10000 per 万.
            params.put(JsonTags.budget, Float.parseFloat(chooseLowPrice)* 100000 + "," + Float.parseFloat(chooseHighPrice)* 100000);
        }
        // The house size list is only loaded once its dialog has been opened
        if (choosePosition != -1 && hsizeConfigEntityList != null) {
            params.put(JsonTags.hsize, hsizeConfigEntityList.get(choosePosition).getKey());
        }
        // Drops the trailing comma. The tag check above guarantees the string is not empty here.
        params.put(JsonTags.tags, chooseIndexIdeature.substring(0, chooseIndexIdeature.length() - 1));
        params.put(JsonTags.telephone, telePhoneNumber);
        params.put(JsonTags.require, requireInfo);
        OkHttpUtils.post(UrlConstants.getAddRequireUrl())
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        TipsUtil.show(LazyHouseIssueActivity.this,  "发布成功");

                        // Success reports RESULT_OK to the caller.
                        setResultNoData(RESULT_OK);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Failure only shows a tip, and the form stays filled for another try.
                        TipsUtil.show(LazyHouseIssueActivity.this, "发布失败，请稍后重试！");
                    }
                });
    }
}
