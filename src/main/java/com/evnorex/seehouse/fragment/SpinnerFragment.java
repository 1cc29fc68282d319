/*
 * Base for filter bars: a row of TextViews (radios), each paired by index with a popup
 * (popupWindows), plus a shared searchParams for subclasses to fill. initView tags each text with
 * its index and makes this fragment its click listener. It also gives each popup a listener that
 * forwards choices to onSpinnerChoose or onAreaSpinnerChoose and restores the text's look on
 * dismiss. onClick reads the tag, opens the matching popup below radiogroup, highlights the text
 * and logs an analytics event chosen by index and subclass. The arrays must be set before
 * initView, and the arrows and radiogroup must be set before the first click.
 */
package com.evnorex.seehouse.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.SearchAreaItem;
import com.evnorex.seehouse.entity.SearchParams;
import com.evnorex.seehouse.entity.SearchTradeItem;
import com.evnorex.seehouse.views.BaseSelectPopupWindow;
import com.umeng.analytics.MobclickAgent;

public class SpinnerFragment extends BaseFragment {

    protected BaseSelectPopupWindow[] popupWindows;// 对应的弹出view popupWindows[i] &&<=> radios[i]

    protected TextView[] radios;//点击的textview
    protected View radiogroup;

    SearchParams searchParams = new SearchParams();

    protected Drawable arrowUp;
    protected Drawable arrowDown;

    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * 如果复写该方法，默认初始化逻辑将会失效
     */
    protected void initView() {
        // The index stored as the tag is what onClick later casts back to pick popupWindows[i].
        for (int i = 0; i < radios.length; i++) {      // 为textView 设置tag 为动画的  安全实现
            radios[i].setTag(i);
            radios[i].setOnClickListener(this);
        }

        for (int i = 0; i < popupWindows.length; i++) {     // 对应的焦点失效的监听，与动画效果
            // The listener is built with index i, and its callbacks use position, so each popup
            // reports and restores only its own text.
            popupWindows[i].setOnDismissOrChooseListener(new MyDismissAndChooseListener(i) {
                @Override
                public void onChoose(String... args) {

                    onSpinnerChoose(position, args);
                }

                @Override
                public void onAreaChoose(int chooseType, SearchAreaItem areaItem, SearchTradeItem tradeItem) {

                    onAreaSpinnerChoose(chooseType, areaItem, tradeItem);

                }

                @Override
                public void onDismiss() {
                    // Undoes the highlight from onClick by restoring the down arrow and the
                    // default text colour.
                    radios[position].setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
                    radios[position].setTextColor(getResources().getColor(R.color.text_333333));
                }
            });
        }
    }

    /**
     * Empty hook; a subclass overrides it to react to a popup's choice, with pos being the index
     * of the popup that chose.
     */
    public void onSpinnerChoose(int pos, String... args) {
    }

    public void onAreaSpinnerChoose(int chooseType, SearchAreaItem areaItem, SearchTradeItem tradeItem) {

    }

    @Override
    public void onClick(View v) {   // spinner 点击事件
        // The tag set in initView is cast back to int; a view without that tag would fail here.
        int i = (int) v.getTag();

        /**动画*/
        radios[i].setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);  // 箭头向上的
        radios[i].setTextColor(getResources().getColor(R.color.text_ffb950));

        popupWindows[i].setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//解决popupwindow弹出时键盘遮挡问题
        // The popup drops down below the whole bar, not below the clicked text.
        popupWindows[i].showAsDropDown(radiogroup);
        // Indexes 0 to 3 each map to their own event name for each of the three listed fragment
        // types; any other subclass or a higher index logs nothing.
        switch (i) {/*为umeng添加点击事件统计 用于数据统计*/
            case 0:
                if (this instanceof SeekHouseFragment) {
                    MobclickAgent.onEvent(getActivity(), "newHouse_areaClickEvent");
                } else
                if (this instanceof SecondHandHouseListFragment) {
                    MobclickAgent.onEvent(getActivity(),"secondaryHouseAresChooseClickEvent");
                }else if (this instanceof SecondHandHouseMapSearchFragment){
                    MobclickAgent.onEvent(getActivity(),"searchHouseOnMap_areaEvent");
                }
                break;
            case 1:
                if (this instanceof SeekHouseFragment) {
                    MobclickAgent.onEvent(getActivity(), "newHouse_sumPriceClickEvent");
                } else
                if (this instanceof SecondHandHouseListFragment) {
                    MobclickAgent.onEvent(getActivity(),"secondaryHouse_sumPriceClickEvent");   // 统计价格的事件
                }else if (this instanceof SecondHandHouseMapSearchFragment){
                    MobclickAgent.onEvent(getActivity(),"searchHouseOnMap_sumPriceEvent");
                }
                break;
            case 2:
                if (this instanceof SeekHouseFragment) {
                    MobclickAgent.onEvent(getActivity(), "newHouse_houseTypeClickEvent");
                } else
                if (this instanceof SecondHandHouseListFragment) {
                    MobclickAgent.onEvent(getActivity(),"secondaryHouse_typeClickEvent");
                }else if (this instanceof SecondHandHouseMapSearchFragment){
                    MobclickAgent.onEvent(getActivity(),"searchHouseOnMap_houseTypeEvent");
                }
                break;
            case 3:
                if (this instanceof SeekHouseFragment) {
                    MobclickAgent.onEvent(getActivity(), "newHouse_otherClickEvent");
                } else
                if (this instanceof SecondHandHouseListFragment) {
                    MobclickAgent.onEvent(getActivity(),"secondaryHouse_otherClickEvent");
                }else if (this instanceof SecondHandHouseMapSearchFragment){
                    MobclickAgent.onEvent(getActivity(),"searchHouseOnMap_otherEvent");   // 地图找房中其他的统计事件
                }
                break;
        }
    }

    public void resetRadioText(int housetype){
        // Labels come from the choose_text array in index order, so the array needs at least as
        // many entries as radios.
        String[] textArray = SeeHouseApplication.getApp().getResources().getStringArray(R.array.choose_text);
        for (int i = 0; i < radios.length; i++) {
            radios[i].setText(textArray[i]);
        }
        // For housetype 1 the second label is replaced by "单价"; in every case all filters in
        // searchParams are then cleared.
        if (housetype==1){
            radios[1].setText("单价");
        }
        searchParams.clear();
    }

}
