/*
 * Sets up the base list for the groups the user has joined. It supplies the list layout, the
 * my-see-house URL and a see_house_type parameter of 2, and it hides two optional parts of each
 * adapter row.
 */
package com.evnorex.seehouse.fragment;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 我加入的看房团
 */
public class MyHasJoinSeeHouseFragment extends BaseSeeHouseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.listview_see_house;
    }

    @Override
    public String getSearchUrl() {
        return UrlConstants.getMySeeHouseList();
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        // A new map is built on every refresh, so each request carries only this one parameter.
        params.put(JsonTags.see_house_type, 2);
        return params;
    }

    @Override
    public void setAdapterAttr() {
        // Called once from onCreateView after the adapter is attached, before the first refresh
        // fills it.
        seeRollListAdapter.setIsBottomLayoutVisble(false);
        seeRollListAdapter.setIsLeftTimeLayoutVisible(false);
    }
}
