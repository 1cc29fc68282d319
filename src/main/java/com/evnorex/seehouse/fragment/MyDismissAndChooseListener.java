/*
 * Implements the popup's dismiss and choose callbacks with empty bodies, so it reacts to neither,
 * and only keeps the position passed to its constructor.
 */
package com.evnorex.seehouse.fragment;

import com.evnorex.seehouse.entity.SearchAreaItem;
import com.evnorex.seehouse.entity.SearchTradeItem;
import com.evnorex.seehouse.views.BaseSelectPopupWindow;

class MyDismissAndChooseListener implements BaseSelectPopupWindow.OnDismissOrChooseListener {

    int position;

    public MyDismissAndChooseListener(int position) {
        this.position = position;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onChoose(String... result) {

    }

    @Override
    public void onAreaChoose(int position, SearchAreaItem areaItem, SearchTradeItem tradeItem) {

    }
}
