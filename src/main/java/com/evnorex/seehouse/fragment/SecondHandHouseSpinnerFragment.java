/*
 * Builds four filter tabs with their popups above a house list and fills the popups with options
 * from a disk cache or the server. It turns the user's picks into fields of the inherited
 * searchParams and then calls refreshData, which subclasses override to reload. initSpinner needs
 * houseType already set: it opens the cache, binds the tab views, creates the popups, then calls
 * initView and initSearchData. initSearchData chooses the second-hand or the general config by
 * houseType, parsing cached JSON when present and otherwise fetching it; a fetched reply fills the
 * popups through initPopWindow and is then cached under its own key. Picks come back through
 * onSpinnerChoose and onAreaSpinnerChoose.
 */
package com.evnorex.seehouse.fragment;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.entity.SearchAreaItem;
import com.evnorex.seehouse.entity.SearchConfigItem;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.entity.SearchTradeItem;
import com.evnorex.seehouse.entity.SecondHandHouseSearchConfigEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.views.BaseSelectPopupWindow;
import com.evnorex.seehouse.views.SelectExtraPopupWindow;
import com.evnorex.seehouse.views.SelectOneItemPopupWindow;
import com.evnorex.seehouse.views.SelectPopWindow;
import com.evnorex.seehouse.views.SelectPricePopupWindow;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SecondHandHouseSpinnerFragment extends SpinnerFragment {

    /**
     * Null when the cache could not be opened. Reads then fail into the network fallback, and
     * writes are skipped.
     */
    DiskLruCacheHelper diskLruCacheHelper;
    /**
     * Set by a subclass before initSpinner. A value equal to
     * SecondHandHouseListFragment.HOUSE_TYPE selects the second-hand options; any other value
     * selects the general ones.
     */
    public int houseType;

    protected void initSpinner(View view) {
        try {
            // If the cache cannot be opened the helper stays null; initSearchData then throws and
            // its catch asks the server for the option data instead.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        arrowDown = getActivity().getResources().getDrawable(R.mipmap.category_icon_arrdown);
        arrowUp = getActivity().getResources().getDrawable(R.mipmap.category_icon_arrup);
        radiogroup = view.findViewById(R.id.radiogroup);
        // Tab i pairs with popupWindows[i], and onSpinnerChoose writes labels back by that index,
        // so the two orders must stay the same.
        int[] radiosId = new int[]{R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4};
        radios = new TextView[radiosId.length];
        for (int i = 0; i < radios.length; i++) {
            radios[i] = (TextView) view.findViewById(radiosId[i]);
            radios[i].setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        }
        SelectPopWindow selectPopWindow = new SelectPopWindow(getActivity());
        SelectPricePopupWindow selectPricePopupWindow = new SelectPricePopupWindow(getActivity(), houseType);
        SelectOneItemPopupWindow selectOneItemPopupWindow = new SelectOneItemPopupWindow(getActivity(), R.layout.dialog_spinner);
        SelectExtraPopupWindow selectExtraPopupWindow = new SelectExtraPopupWindow(getActivity());
        // initPopWindow casts these by index, so reordering the array makes it throw
        // ClassCastException.
        popupWindows = new BaseSelectPopupWindow[]{selectPopWindow, selectPricePopupWindow, selectOneItemPopupWindow, selectExtraPopupWindow};
        initView();
        initSearchData();
    }

    @Override
    public void onSpinnerChoose(int position, String... params) {
        // params[0] is the key sent with the list request, and the last element is the label shown
        // on the tab. For example, {"k", "label"} at position 1 sets pricekey to "k" and tab 1's
        // text to "label"; a single element serves as both. Position 3 reads three keys and leaves
        // its tab text alone, and position 0 or any other value changes nothing here but still
        // triggers the reload.
        switch (position) {
            case 1:
                searchParams.setPricekey(params[0]);
                radios[1].setText(params[params.length - 1]);
                break;
            case 2:
                searchParams.setHsizekey(params[0]);
                radios[2].setText(params[params.length - 1]);
                break;
            case 3:
                searchParams.setExtra_first(params[0]);
                searchParams.setExtra_second(params[1]);
                searchParams.setExtra_third(params[2]);
                break;
        }
        // The list subclass ignores this argument and reloads from the first page.
        refreshData(5);
    }

    @Override
    public void onAreaSpinnerChoose(int chooseType, SearchAreaItem areaItem, SearchTradeItem tradeItem) {
        // Both items are stored before the switch, so a null trade item clears an earlier trade
        // filter.
        searchParams.setAreaItem(areaItem);
        searchParams.setTradeItem(tradeItem);
        // Case 1 shows the trade name, or the default tab label when no trade is chosen. Case 2
        // shows the area name and needs a non-null areaItem. Case 3 restores the default label,
        // and any other value keeps the text.
        switch (chooseType) {
            case 1:
                radios[0].setText(tradeItem != null ? tradeItem.getTradingname() : "区域");
                break;
            case 2:
                radios[0].setText(areaItem.getAreaname());
                break;
            case 3:
                radios[0].setText("区域");
                break;
        }
        refreshData(chooseType);
    }

    /**
     * Empty by default; a subclass overrides it to reload its list with the current searchParams.
     */
    public void refreshData(int chooseType) {

    }

    public void initSearchData() {
        resetRadioText(houseType);
        try {
            // The two configs live under different cache keys and parse into different entities.
            // The second-hand one fills the metro and property-type slots of initPopWindow with
            // its building-area and face lists.
            if(houseType == SecondHandHouseListFragment.HOUSE_TYPE){
                String json = diskLruCacheHelper.getAsString(DiskLruCacheTags.searchListConfig_second_hand);
                // An absent or empty entry is fetched from the server instead.
                if (TextUtils.isEmpty(json)) {
                    getSecondHandSearchListConfigData();
                } else {
                    SecondHandHouseSearchConfigEntity searchListConfigEntity = new Gson().fromJson(json, SecondHandHouseSearchConfigEntity.class);
                    SecondHandHouseSearchConfigEntity.DataEntity data = searchListConfigEntity.getData();
                    initPopWindow(data.getConfigarealist(), data.getConfigpricelist(), data.getConfighsizelist(), data.getConfigfeaturelist(), data.getConfigbuildingarealist(), data.getConfigfacelist());
                }
            }else{
                String json = diskLruCacheHelper.getAsString(DiskLruCacheTags.searchListConfig);
                if (TextUtils.isEmpty(json)) {
                    getSearchListConfigData();
                } else {
                    SearchListConfigEntity searchListConfigEntity = new Gson().fromJson(json, SearchListConfigEntity.class);
                    SearchListConfigEntity.DataEntity data = searchListConfigEntity.getData();
                    initPopWindow(data.getAreaConfig(), data.getPriceConfig(), data.getHsizeConfig(), data.getFeatureConfig(), data.getMetroConfig(), data.getPropertyTypeConfig());
                }
            }

        } catch (Exception e) {
            // Any failure in reading or parsing the cache, including a null helper, malformed JSON
            // or a null data block, falls back to fetching the same config from the server.
            e.printStackTrace();
            if (houseType == SecondHandHouseListFragment.HOUSE_TYPE) {
                getSecondHandSearchListConfigData();
            } else {
                getSearchListConfigData();
            }
        }
    }

    public void getSearchListConfigData() {
        OkHttpUtils.post(UrlConstants.getSearchListConfigUrl()).tag(this).execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                // The raw JSON is cached only after it has been parsed and applied, so a reply
                // that fails to parse is not read back on the next start.
                SearchListConfigEntity searchListConfigEntity = new Gson().fromJson(s, SearchListConfigEntity.class);
                SearchListConfigEntity.DataEntity data = searchListConfigEntity.getData();
                initPopWindow(data.getAreaConfig(), data.getPriceConfig(), data.getHsizeConfig(), data.getFeatureConfig(), data.getMetroConfig(), data.getPropertyTypeConfig());
                if (diskLruCacheHelper != null) {
                    diskLruCacheHelper.put(DiskLruCacheTags.searchListConfig, s.getBytes());
                }
            }

            // A failed fetch is ignored: the popups keep whatever options they had, and nothing is
            // retried here.
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

            }
        });
    }

    public void getSecondHandSearchListConfigData() {
        OkHttpUtils.post(UrlConstants.getSecondHandHouseSearchConfig()).tag(this).execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                SecondHandHouseSearchConfigEntity searchListConfigEntity = new Gson().fromJson(s, SecondHandHouseSearchConfigEntity.class);
                SecondHandHouseSearchConfigEntity.DataEntity data = searchListConfigEntity.getData();
                initPopWindow(data.getConfigarealist(), data.getConfigpricelist(), data.getConfighsizelist(), data.getConfigfeaturelist(), data.getConfigbuildingarealist(), data.getConfigfacelist());
                // Cached under a key separate from the general config, so the two never overwrite
                // each other.
                if (diskLruCacheHelper != null) {
                    diskLruCacheHelper.put(DiskLruCacheTags.searchListConfig_second_hand, s.getBytes());
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

            }
        });
    }

    /**
     * Lists map to popups by position: area to the first, price to the second, house size to the
     * third, and the last three to the extras popup together with houseType.
     */
    public void initPopWindow(List<SearchAreaItem> areaData, List<SearchConfigItem> priceData,
                              List<SearchConfigItem> hsizeData, List<SearchConfigItem> featureData,
                              List<SearchConfigItem> metroData, List<SearchConfigItem> propertyTypeData) {
        ((SelectPopWindow) popupWindows[0]).setData(areaData);
        ((SelectPricePopupWindow) popupWindows[1]).setData(priceData);
        ((SelectOneItemPopupWindow) popupWindows[2]).setData(hsizeData);
        ((SelectExtraPopupWindow) popupWindows[3]).setData(featureData, metroData, propertyTypeData, houseType);
    }
}
