/*
 * Shows an advanced house search screen with three tag groups (area, hsize, feature) and a
 * two-thumb price slider, then opens the result list with the chosen filters. onCreate loads the
 * search configuration from the disk cache or, failing that, from the server, and initTagConfig
 * builds the tag adapters and the slider from it. Slider moves update the shown range and the
 * stored prices. The commit click joins the selected items' ids into comma-separated strings and
 * passes them with the prices in a Bundle. searchListConfigEntity is shared state that must be set
 * before initTagConfig runs and before a commit.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.SearchAreaItem;
import com.evnorex.seehouse.entity.SearchConfigItem;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.http.CommonClient;
import com.evnorex.seehouse.http.CommonJsonResponseHandler;
import com.evnorex.seehouse.http.DisposeDataHandle;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.views.SeekBarPressure;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 高级搜索
 */
public class HouseAdvancedScreenActivity extends BaseActivity implements
        TagFlowLayout.OnTagClickListener, TagFlowLayout.OnSelectListener,
        SeekBarPressure.OnSeekBarChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tagFlowLayout_area)
    TagFlowLayout tagFlowLayoutArea;
    @BindView(R.id.tv_show_choose)
    TextView tvShowChoose;
    @BindView(R.id.seekbar_pressure)
    SeekBarPressure seekbarPressure;
    @BindView(R.id.tagFlowLayout_hsize)
    TagFlowLayout tagFlowLayoutHsize;
    @BindView(R.id.tagFlowLayout_feature)
    TagFlowLayout tagFlowLayoutFeature;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Stays null until the cached or downloaded JSON is parsed; initTagConfig and the commit
     * handler both read its lists by position.
     */
    private SearchListConfigEntity searchListConfigEntity = null;
    private DiskLruCacheHelper diskLruCacheHelper;
    /**
     * Comma-joined selections built on each commit, for example "3,5,". They are reset to null at
     * the start of each commit, and a group with nothing selected stays null in the Bundle.
     */
    private String chooseIndexIdArea;
    private String chooseIndexIdHsize;
    private String chooseIndexIdeature;
    /**
     * Price defaults sent on commit when the slider never reports a change; after a change they
     * hold the formatted values from onProgressChanged.
     */
    private String chooseLowPrice = "7";
    private String chooseHighPrice = "13";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_advanced_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("高级搜索");
        initSearchConfig();
    }

    /**
     * Cache first: a non-empty cached JSON builds the tags right away. An empty or missing entry,
     * or a cache that cannot be opened, triggers a network request.
     */
    private void initSearchConfig() {
        try {
            // If constructing the helper throws, the field stays null, and the network success
            // handler then skips writing the cache.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
            String searchListConfig = diskLruCacheHelper.getAsString(DiskLruCacheTags.searchListConfig);
            LogUtil.printLog("本地缓存-----------"+searchListConfig);
            if (TextUtils.isEmpty(searchListConfig)) {
                getSearchListConfigData();
            } else {
                searchListConfigEntity = new Gson().fromJson(searchListConfig,SearchListConfigEntity.class);
                initTagConfig();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getSearchListConfigData();
        }
    }

    /**
     * 获取搜索列表配置信息
     */
    private void getSearchListConfigData() {
        Map<String, Object> params = new HashMap<String, Object>();
        CommonClient.post(this, UrlConstants.getSearchListConfigUrl(),
                params, new CommonJsonResponseHandler(new DisposeDataHandle() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        if (diskLruCacheHelper != null) {
                            // The raw response is stored before parsing, so the next opening of
                            // the screen can skip the request.
                            diskLruCacheHelper.put(DiskLruCacheTags.searchListConfig,responseObj.toString());
                        }
                        searchListConfigEntity = new Gson().fromJson(responseObj.toString(),SearchListConfigEntity.class);
                        // A parse that yields null leaves the tag groups and slider unset.
                        if (searchListConfigEntity != null) {
                            initTagConfig();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {

                    }
                }));
    }

    private void initTagConfig() {
        // The adapter keeps the area list's order, so a selected position maps straight back to
        // getAreaConfig().get(pos) in onClick.
        tagFlowLayoutArea.setAdapter(new TagAdapter<SearchAreaItem>(searchListConfigEntity.getData().getAreaConfig()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchAreaItem areaConfigEntity) {
                // Inflated with attachToRoot false; the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(HouseAdvancedScreenActivity.this).inflate(R.layout.tv_house_config,
                        tagFlowLayoutArea, false);
                tv.setText(areaConfigEntity.getAreaname());
                return tv;
            }

        });
        // The activity is the click and select listener for all three groups; the callbacks
        // receive no group identity and do nothing, so selections are read only on commit.
        tagFlowLayoutArea.setOnTagClickListener(this);
        tagFlowLayoutArea.setOnSelectListener(this);

        // Price entries are numeric strings in ascending order. The first gives the slider minimum
        // and the last gives the maximum. An empty list throws at get(size - 1).
        // 价格配置项的 key 为 "起价,止价"（元/㎡），滑块的刻度取各项的起价（千元）
        List<String> priceConfig = new ArrayList<String>();
        for (SearchConfigItem priceItem : searchListConfigEntity.getData().getPriceConfig()) {
            // Worked example: key "7000,9000" splits to "7000", and 7000 / 1000 gives 7.0, stored
            // as "7.0".
            priceConfig.add(String.valueOf(Double.parseDouble(priceItem.getKey().split(",")[0]) / 1000));
        }
        // The tick labels are copied into an array because setMoney takes a String[].
        String[] price = new String[priceConfig.size()];
        for (int i = 0, j = priceConfig.size(); i < j; i++) {
            price[i] = priceConfig.get(i);
        }
        seekbarPressure.setOnSeekBarChangeListener(this);
        seekbarPressure.setMoney(price);
        // Bounds come from the first and last tick. With ticks "5.0", "7.0", "13.0" the minimum is
        // 5.0 and the maximum is 13.0.
        seekbarPressure.setMax(Double.parseDouble(priceConfig.get(priceConfig.size() - 1)));
        seekbarPressure.setMin(Double.parseDouble(priceConfig.get(0)));
        // The thumbs are placed by tick index at both ends, so the full range starts selected.
        // With three ticks the high thumb sits at index 2.
        seekbarPressure.setProgressLowInt(0);
        seekbarPressure.setProgressHighInt(priceConfig.size() - 1);

        tagFlowLayoutHsize.setAdapter(new TagAdapter<SearchConfigItem>(searchListConfigEntity.getData().getHsizeConfig()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchConfigItem hsizeConfigEntity) {
                TextView tv = (TextView) LayoutInflater.from(HouseAdvancedScreenActivity.this).inflate(R.layout.tv_house_config,
                        tagFlowLayoutHsize, false);
                tv.setText(hsizeConfigEntity.getText());
                return tv;
            }
        });
        tagFlowLayoutHsize.setOnTagClickListener(this);
        tagFlowLayoutHsize.setOnSelectListener(this);

        tagFlowLayoutFeature.setAdapter(new TagAdapter<SearchConfigItem>
                (searchListConfigEntity.getData().getFeatureConfig()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchConfigItem featureConfigEntity) {
                TextView tv = (TextView) LayoutInflater.from(HouseAdvancedScreenActivity.this).inflate(R.layout.tv_house_config,
                        tagFlowLayoutFeature, false);
                tv.setText(featureConfigEntity.getText());
                return tv;
            }
        });
        tagFlowLayoutFeature.setOnTagClickListener(this);
        tagFlowLayoutFeature.setOnSelectListener(this);

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return false;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
    }

    @Override
    public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh, int mprogressLow, int mprogressHigh, double max, double min) {
        // "#.0" always keeps one decimal and drops a leading zero. For example, 12.34 formats as
        // "12.3" and 0.5 formats as ".5".
        DecimalFormat df = new DecimalFormat("#.0");
        chooseLowPrice = df.format(progressLow);
        chooseHighPrice = df.format(progressHigh);
        // The label shows the range in thousands, for example 价格区间7.0K--12.3K.
        tvShowChoose.setText("价格区间" + chooseLowPrice + "K--" + chooseHighPrice + "K");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Resetting to null makes each commit rebuild the strings rather than append to
                // the previous ones.
                chooseIndexIdArea = null;
                chooseIndexIdHsize = null;
                chooseIndexIdeature = null;
                Set<Integer> areaSelect = tagFlowLayoutArea.getSelectedList();
                if (!areaSelect.isEmpty()) {
                    for (Integer pos : areaSelect) {
                        LogUtil.printLog(areaSelect.toString());
                        SearchAreaItem areaConfigEntity =
                                searchListConfigEntity.getData().getAreaConfig().get(pos);
                        // Appending to a null String concatenates the text "null" first. Worked
                        // example: ids 3 and 5 give "null3,5,", and the trailing comma is kept.
                        chooseIndexIdArea += areaConfigEntity.getAreaid() + ",";//获取当前选择位置
                    }
                    // Removes the leading "null" that came from the first append, turning
                    // "null3,5," into "3,5,".
                    chooseIndexIdArea = chooseIndexIdArea.replaceAll("null", "");
                }
                Set<Integer> hsizeSelect = tagFlowLayoutHsize.getSelectedList();
                if (!hsizeSelect.isEmpty()) {
                    for (Integer pos : hsizeSelect) {
                        SearchConfigItem hsizeConfigEntity =
                                searchListConfigEntity.getData().getHsizeConfig().get(pos);
                        // Uses the item's key, not its display text, as the id sent to the list
                        // screen.
                        chooseIndexIdHsize += hsizeConfigEntity.getKey() + ",";//获取当前选择位置
                    }
                    chooseIndexIdHsize = chooseIndexIdHsize.replaceAll("null", "");
                }
                Set<Integer> featureSelect = tagFlowLayoutFeature.getSelectedList();
                if (!featureSelect.isEmpty()) {
                    for (Integer pos : featureSelect) {
                        SearchConfigItem featureConfigEntity =
                                searchListConfigEntity.getData().getFeatureConfig().get(pos);
                        chooseIndexIdeature += featureConfigEntity.getKey() + ",";//获取当前选择位置
                    }
                    chooseIndexIdeature = chooseIndexIdeature.replaceAll("null", "");
                }
                LogUtil.printLog("选择" + chooseIndexIdArea);
                LogUtil.printLog("选择" + chooseIndexIdHsize);
                LogUtil.printLog("选择" + chooseIndexIdeature);
                // All five values go into the Bundle as strings. Groups with no selection pass
                // null, and the prices pass either the defaults or the last formatted slider
                // values.
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.areaIds, chooseIndexIdArea);
                bundle.putString(JsonTags.hsizeids, chooseIndexIdHsize);
                bundle.putString(JsonTags.featureIds, chooseIndexIdeature);
                bundle.putString(JsonTags.startPrice, chooseLowPrice);
                bundle.putString(JsonTags.endPrice, chooseHighPrice);
                startActivity(HouseAdvancedScreenListActivity.class, bundle);
                break;
        }
    }
}
