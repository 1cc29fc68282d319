/*
 * Builds a filter bar of up to three tabs over a list fragment. The first two tabs open one shared
 * drop-down of key/text options, and the third opens a two-level panel of categories with reset
 * and confirm buttons. initSpinner must run first: it inflates both popup layouts, creates the
 * adapters and lists, then calls initSpinner1..3 to fill options and attach the tab click
 * listeners. onClick records the active tab in radioButton, which the popup listeners read to
 * restore its label, arrow and color. Each choice ends in onSpinnerChoose, a hook for subclasses
 * to reload data with the stored keys.
 */
package com.evnorex.seehouse.base;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SelectItemAdapter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.entity.SpinnerDataEntity;

import java.util.ArrayList;
import java.util.List;

public class BaseSpinnerFragment extends BaseListViewFragment implements OnClickListener {

    protected ListView spinner_list;
    protected PopupWindow window;
    /**
     * One adapter serves both drop-down tabs; its list is swapped and its selectIndex reset each
     * time one of them opens.
     */
    protected BaseSpinnerAdapter spinnerAdapter;
    protected PopupWindow extraWindow;
    protected ViewHolder extraHolder;

    protected TextView radio1;
    protected TextView radio2;
    protected TextView radio3;

    protected ArrayList<SpinnerDataEntity> list1;

    protected Drawable arrowDown;
    protected Drawable arrowUp;
    /**
     * The tab whose popup is open or was last opened; null until the first tab click, and read by
     * the popup listeners.
     */
    protected TextView radioButton;
    /**
     * Last chosen position for the first tab, restored into spinnerAdapter.selectIndex when that
     * tab reopens; 0 is the default entry.
     */
    protected int chooseIndex1;

    protected int chooseIndex2;
    protected String chooseIndexId1 = null;//查询参数
    protected String chooseIndexId2 = null;//查询参数
    protected ArrayList<SpinnerDataEntity> list2;
    protected ArrayList<SpinnerDataEntity> list3;

    protected View radiogroup;
    protected View spinner_extra;
    protected View spinner_dialog;
    protected SelectItemAdapter subAdapter;
    protected SelectItemAdapter childAdapter;
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> subList;

    /**
     * Option lists for categories 0, 1 and 2; they start empty in initSpinner, and on confirm
     * their selected keys become featureIds, propertyIds and metroIds in that order.
     */
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> childList0;
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> childList1;
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> childList2;

    //额外筛选
    protected String featureIds;//特征
    protected String metroIds;//交通
    protected String propertyIds;//物业关键字


    /**
     * Holds the extra panel's two lists and two buttons, bound from the given root at
     * construction.
     */
    static class ViewHolder {
        @BindView(R.id.sub_listview)
        ListView subListview;
        @BindView(R.id.child_listview)
        ListView childListview;
        @BindView(R.id.btn_reset)
        Button btnReset;
        @BindView(R.id.btn_ok)
        Button btnOk;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * 初始化3个spinner
     */
    protected void initSpinner(TextView radio1, TextView radio2, TextView radio3, View radiogroup) {

        // Both arrows are loaded first because initSpinner1..3 and the listeners swap them to mark
        // a tab closed (down) or open (up).
        arrowDown = getActivity().getResources().getDrawable(R.mipmap.category_icon_arrdown);
        arrowUp = getActivity().getResources().getDrawable(R.mipmap.category_icon_arrup);

        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radiogroup = radiogroup;

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        spinner_dialog = inflater.inflate(R.layout.dialog_spinner, null);
        // A tap on the popup root outside the list restores the tab to the current selection's
        // text with the closed arrow and normal color, then dismisses.
        spinner_dialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton.setEnabled(true);
                radioButton.setText(spinnerAdapter.getItem(spinnerAdapter.selectIndex).getText());//配置放上去的文字内容
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);//配置右边显示的图片
                radioButton.setTextColor(getResources().getColor(R.color.text_333333));//配置字体颜色的改变
                window.dismiss();//消失
            }
        });

        spinner_list = (ListView) spinner_dialog.findViewById(R.id.spinner_list);
        ViewGroup.LayoutParams layoutParams = spinner_list.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The list is capped at half the screen height, e.g. 960 px on a 1920 px screen, while the
        // popup itself fills the space below the tabs.
        layoutParams.height = SeeHouseApplication.mScreenHeight / 2;
        spinner_list.setLayoutParams(layoutParams);

        spinnerAdapter = new BaseSpinnerAdapter(getActivity());
        spinner_list.setAdapter(spinnerAdapter);

        spinner_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View whichButton, final int position, long arg3) {
                SpinnerDataEntity spinnerData = spinnerAdapter.getItem(position);

                // Position 0 is the default entry, so the tab shows a fixed label, one for the
                // first tab and another for any other tab, instead of the entry text.
                if (position == 0) {
                    if (radioButton.getId() == R.id.radio1) {
                        radioButton.setText("区域");
                    } else {
                        radioButton.setText("户型");
                    }

                } else {
                    radioButton.setText(spinnerData.getText());
                }
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);//配置左边、上边、右边或者下边显示的图片
                spinnerAdapter.selectIndex = position;
                spinnerAdapter.notifyDataSetChanged();
                radioButton.setEnabled(true);
                window.dismiss();
                // Saving position and key per tab lets reopening restore the highlight and lets
                // the subclass query with the key; other tabs only update the shared selectIndex.
                if (radioButton.getId() == R.id.radio1) {
                    chooseIndex1 = position;
                    chooseIndexId1 = spinnerData.getKey();
                } else if (radioButton.getId() == R.id.radio2) {
                    chooseIndex2 = position;
                    chooseIndexId2 = spinnerData.getKey();
                }

                // Runs after the popup is dismissed and the key is stored, so the hook sees the
                // new chooseIndexId values.
                onSpinnerChoose(radioButton.getId(), position);
            }
        });

        spinner_extra = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_list_extra, null);
        spinner_extra.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extraWindow.dismiss();
            }
        });
        // spinner_extra must be inflated before binding; the adapters are then attached to the
        // bound lists.
        extraHolder = new ViewHolder(spinner_extra);
        subAdapter = new SelectItemAdapter(getActivity(), true);
        childAdapter = new SelectItemAdapter(getActivity(), false);

        extraHolder.subListview.setAdapter(subAdapter);
        extraHolder.childListview.setAdapter(childAdapter);

        extraHolder.subListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the already selected category does nothing; otherwise it becomes the
                // only selection and the child list is replaced by that category's options.
                // Positions past 2 only move the selection.
                if (!subAdapter.getItem(position).isSelect()) {
                    subAdapter.setSingleSelect(position);
                    switch (position) {
                        case 0:
                            childAdapter.resetList(childList0);
                            break;
                        case 1:
                            childAdapter.resetList(childList1);
                            break;
                        case 2:
                            childAdapter.resetList(childList2);
                            break;
                    }
                }
            }
        });

        extraHolder.childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-clicking a selected option keeps it; the selection is single, so the panel
                // cannot be left with none chosen by clicking.
                if (!childAdapter.getItem(position).isSelect()) {
                    childAdapter.setSingleSelect(position);
                }
            }
        });

        extraHolder.btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset returns to the first category, clears every child selection, empties the
                // three id strings and shows the first category's options, but leaves the panel
                // open and does not call onSpinnerChoose.
                subAdapter.setSingleSelect(0);

                restListSelect(childList0);
                restListSelect(childList1);
                restListSelect(childList2);
                featureIds = "";
                metroIds = "";
                propertyIds = "";
                childAdapter.resetList(childList0);
            }
        });
        extraHolder.btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm keeps the first selected key per category, or an empty string when none
                // is chosen, then signals with id 0 instead of a tab id.
                featureIds = getListSelectKey(childList0);
                propertyIds = getListSelectKey(childList1);
                metroIds = getListSelectKey(childList2);
                extraWindow.dismiss();
                onSpinnerChoose(0, 0);
            }
        });


        // Category names come from a string array; initList marks the first selected, matching the
        // state that reset restores.
        subList = new ArrayList<>();
        childList0 = new ArrayList<>();
        childList1 = new ArrayList<>();
        childList2 = new ArrayList<>();
        // 加载
        String[] subArray = getResources().getStringArray(R.array.extra);
        subList.addAll(initList(subArray));
        subAdapter.appendToList(subList);

        // Called last, after the popups and adapters that onClick relies on exist, because
        // initSpinner3 attaches the tab listeners.
        initSpinner1();
        initSpinner2();
        initSpinner3();
    }

    /**
     * Linear scan returning the key of the first selected entry; an empty list or no selection
     * yields an empty string.
     */
    public String getListSelectKey(List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return list.get(i).getKey();
            }
        }
        return "";
    }

    /**
     * Clears the select flag on every entry in place; an empty list is left unchanged.
     */
    public void restListSelect(List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }

    /**
     * Wraps each string as an entity with text only and no key; index 0 starts selected, so a
     * non-empty array yields one selected item and an empty array yields an empty list.
     */
    public List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> initList(String[] array) {
        List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            SearchListConfigEntity.DataEntity.FeatureConfigEntity itemEntity = new SearchListConfigEntity.DataEntity.FeatureConfigEntity();
            itemEntity.setText(array[i]);
            if (i == 0) {
                itemEntity.setSelect(true);
            }
            list.add(itemEntity);
        }
        return list;
    }

    /**
     * Empty hook; id is the clicked tab's view id for drop-down choices, or 0 for the extra
     * panel's confirm.
     */
    protected void onSpinnerChoose(int id, int position) {
    }

    /**
     * Overridable: fills the first tab with a default entry keyed "0" plus one more, and shows the
     * default text with the closed arrow; skipped when the tab is null.
     */
    protected void initSpinner1() {
        if (radio1 != null) {
            list1 = new ArrayList<>();
            list1.add(new SpinnerDataEntity("默认1", "0"));
            list1.add(new SpinnerDataEntity("第1个", "1"));
            radio1.setText(list1.get(0).getText());
            radio1.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        }
    }

    /**
     * Same pattern as initSpinner1 for the second tab's options.
     */
    protected void initSpinner2() {
        if (radio2 != null) {
            list2 = new ArrayList<>();
            list2.add(new SpinnerDataEntity("默认2", "0"));
            list2.add(new SpinnerDataEntity("第1个", "1"));
            radio2.setText(list2.get(0).getText());
            radio2.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        }
    }

    protected void initSpinner3() {
        // Click listeners for all three tabs are attached here only, each when its tab is present.
        if (radio3 != null) {
            list3 = new ArrayList<>();
            list3.add(new SpinnerDataEntity("默认3", "0"));
            list3.add(new SpinnerDataEntity("第1个", "1"));
            radio3.setText(list3.get(0).getText());
            radio3.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
            radio3.setOnClickListener(this);
        }
        if (radio1 != null) {
            radio1.setOnClickListener(this);
        }
        if (radio2 != null) {
            radio2.setOnClickListener(this);
        }
    }

    /**
     * Built lazily on first use and then reused; being focusable and outside-touchable with a
     * background set, a touch outside dismisses it and runs the dismiss listener.
     */
    protected void showUpMenus(ArrayList<SpinnerDataEntity> list) {
        if (window == null) {
            window = new PopupWindow(spinner_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setAnimationStyle(R.style.AnimUp);
            window.setFocusable(true);
            window.setTouchable(true);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(true);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    radioButton.setEnabled(true);
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
                    radioButton.setTextColor(getResources().getColor(R.color.text_333333));
                }
            });
        }
        // Anchors the popup below the tab row, and only when it is not already showing.
        if (!window.isShowing()) {
            window.showAsDropDown(radiogroup);
            window.update();
        }
        // Reference comparison: the adapter reloads only when a different tab's list is asked for,
        // e.g. opening tab 2 after tab 1, not when the same tab reopens.
        if (list != spinnerAdapter.getList()) {
            spinnerAdapter.clear();
            spinnerAdapter.appendToList(list);
        }
    }

    /**
     * Same lazy setup as showUpMenus for the extra panel, whose content needs no reload because
     * its adapters keep their state between openings.
     */
    public void showExtraUpMenus() {
        if (extraWindow == null) {
            extraWindow = new PopupWindow(spinner_extra, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            extraWindow.setAnimationStyle(R.style.AnimUp);
            extraWindow.setFocusable(true);
            extraWindow.setTouchable(true);
            extraWindow.setBackgroundDrawable(new BitmapDrawable());
            extraWindow.setOutsideTouchable(true);
            extraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    radioButton.setEnabled(true);
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
                    radioButton.setTextColor(getResources().getColor(R.color.text_333333));
                }
            });
        }
        if (!extraWindow.isShowing()) {
            extraWindow.showAsDropDown(radiogroup);
            extraWindow.update();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Re-enables the previously active tab before switching, since opening a tab disables it
        // below.
        if (radioButton != null) {
            radioButton.setEnabled(true);
        }
        if (v.getId() == R.id.radio1) {
            radioButton = radio1;
            // selectIndex is set from the saved position before showUpMenus swaps the list, so the
            // label lookup after it reads the new tab's entries.
            spinnerAdapter.selectIndex = chooseIndex1;
            showUpMenus(list1);
            if (spinnerAdapter.selectIndex == 0) {
                radioButton.setText("区域");
            } else {
                radioButton.setText(spinnerAdapter.getItem(spinnerAdapter.selectIndex).getText());
            }
        } else if (v.getId() == R.id.radio2) {
            radioButton = radio2;
            spinnerAdapter.selectIndex = chooseIndex2;
            showUpMenus(list2);
            if (spinnerAdapter.selectIndex == 0) {
                radioButton.setText("户型");
            } else {
                radioButton.setText(spinnerAdapter.getItem(spinnerAdapter.selectIndex).getText());
            }
        } else if (v.getId() == R.id.radio3) {
            radioButton = radio3;
            showExtraUpMenus();
        }

        // A click disables the active tab so it cannot reopen while shown, and marks it with the
        // up arrow and highlight color; the dismiss listeners undo all three.
        radioButton.setEnabled(false);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
        radioButton.setTextColor(getResources().getColor(R.color.text_ffb950));
    }
}
