/*
 * Base activity for list screens that have a strip of up to three filter tabs, radio1 to radio3,
 * inside radiogroup. Tabs one and two each open a popup list fed by one shared BaseSpinnerAdapter.
 * Tab three opens a second popup with a category list, an option list, and reset and confirm
 * buttons. radioButton tracks the active tab, and every popup listener acts on it. A choice is
 * stored in the chooseIndex and chooseIndexId fields, or in featureIds, metroIds and propertyIds,
 * and is then reported through onSpinnerChoose. initSpinner must run after onCreate has bound the
 * arrow drawables and after the tab layout is in place.
 */
package com.evnorex.seehouse.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SelectItemAdapter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.entity.SpinnerDataEntity;

import java.util.ArrayList;
import java.util.List;

public class BaseSpinnerActivity extends BaseListViewActivity implements View.OnClickListener{

    protected TextView radio1, radio2, radio3;

    /**
     * The tab that was clicked last. onClick sets it, and the item click, dismiss and hide
     * handlers all read it, so it stays null until a tab is clicked.
     */
    protected TextView radioButton;
    protected View radiogroup;
    protected ArrayList<SpinnerDataEntity> list1;

    protected ArrayList<SpinnerDataEntity> list2;
    protected ArrayList<SpinnerDataEntity> list3;
    /**
     * One adapter serves both tab one and tab two. showUpMenus swaps its list in, and selectIndex
     * is reloaded from the matching chooseIndex field on every tab click.
     */
    protected BaseSpinnerAdapter spinnerAdapter;
    /**
     * These hold the last chosen position for each tab and survive list swaps in the shared
     * adapter. Both start at 0, which is the placeholder entry.
     */
    protected int chooseIndex1;
    protected int chooseIndex2;




    /**
     * 选择的id 唯一值
     */
    protected String chooseIndexId1 = null;
    protected String chooseIndexId2 = null;
    protected View spinner_dialog;
    protected ListView spinner_list;
    protected PopupWindow window;

    /**
     * Option lists for category positions 0, 1 and 2 of subList. On confirm, their selected keys
     * become featureIds, metroIds and propertyIds in that order. initSpinner creates all three
     * empty.
     */
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> childList0;
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> childList1;
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> childList2;
    protected String featureIds, metroIds, propertyIds;//特色 地铁 性质
    protected List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> subList;
    protected SelectItemAdapter subAdapter;
    protected SelectItemAdapter childAdapter;
    protected View spinner_extra;
    protected ViewHolder extraHolder;
    protected PopupWindow extraWindow;

    /**
     * Holds the views of the extra panel, bound by ButterKnife from the dialog_choose_list_extra
     * layout.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @BindDrawable(R.mipmap.category_icon_arrdown)
    protected Drawable arrowDown;

    @BindDrawable(R.mipmap.category_icon_arrup)
    protected Drawable arrowUp;
    /**
     * Looks up the tabs, builds both popup contents with their adapters and listeners, fills the
     * category list, and then runs the three per-tab setup hooks. Views are inflated here, but the
     * popups are only created when first shown.
     */
    protected void initSpinner() {
        radio1 = (TextView) findViewById(R.id.radio1);
        radio2 = (TextView) findViewById(R.id.radio2);
        radio3 = (TextView) findViewById(R.id.radio3);
        radiogroup = findViewById(R.id.radiogroup);

        // The layout is inflated with no parent because the PopupWindow becomes its container.
        spinner_dialog = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_spinner, null);
        spinner_list = (ListView) spinner_dialog.findViewById(R.id.spinner_list);
        ViewGroup.LayoutParams lParams = spinner_list.getLayoutParams();
        lParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The list height is half of SeeHouseApplication.mScreenHeight, for example 960 px on a
        // 1920 px tall screen. The popup itself still fills the rest of the area.
        lParams.height = SeeHouseApplication.mScreenHeight / 2;
        spinner_list.setLayoutParams(lParams);
        spinnerAdapter = new BaseSpinnerAdapter(this);
        spinner_list.setAdapter(spinnerAdapter);
        spinner_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SpinnerDataEntity entity = spinnerAdapter.getItem(position);
                // Position 0 is the placeholder entry, so the tab shows its fixed label. radio1
                // shows "区域", and every other tab shows "户型".
                if (position == 0) {
                    if (radioButton.getId() == R.id.radio1) {
                        radioButton.setText("区域");
                    } else {
                        radioButton.setText("户型");
                    }
                } else {
                    radioButton.setText(entity.getText());
                }
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
                spinnerAdapter.selectIndex = position;
                spinnerAdapter.notifyDataSetChanged();
                // Re-enables the tab that onClick disabled. dismiss then also fires the popup's
                // dismiss listener, which resets the text colour.
                radioButton.setEnabled(true);
                window.dismiss();
                // Only tabs one and two use this list, so only their per-tab state is updated.
                // radio3 opens the extra panel instead.
                if (radioButton.getId() == R.id.radio1) {
                    chooseIndex1 = position;
                    chooseIndexId1 = entity.getKey();
                } else if (radioButton.getId() == R.id.radio2) {
                    chooseIndex2 = position;
                    chooseIndexId2 = entity.getKey();
                }

                onSpinnerChoose(radioButton.getId(), position);
            }
        });

        spinner_extra = getLayoutInflater().inflate(R.layout.dialog_choose_list_extra, null);
        extraHolder = new ViewHolder(spinner_extra);

        subAdapter = new SelectItemAdapter(this, true);
        childAdapter = new SelectItemAdapter(this, false);
        extraHolder.subListview.setAdapter(subAdapter);
        extraHolder.childListview.setAdapter(childAdapter);

        extraHolder.subListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the category that is already selected does nothing, so its option list
                // is not reloaded.
                if (subAdapter.getItem(position).isSelect())
                    return;
                subAdapter.setSingleSelect(position);
                // Only positions 0 to 2 have option lists. Any other position changes the
                // highlight but leaves the option list as it was.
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
        });
        extraHolder.childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getListSelectKey later reads isSelect on the childList entities, which is how
                // the choice made here is taken up on confirm.
                if (childAdapter.getItem(position).isSelect())
                    return;
                childAdapter.setSingleSelect(position);

            }
        });

        extraHolder.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns everything to its initial state: the first category is selected, every
                // option flag is cleared, and the ids are set to empty strings, not null.
                // childList0 is then shown so the options match category 0.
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
        extraHolder.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each id is the key of the first selected option in its list, or an empty string
                // when none is selected.
                featureIds = getListSelectKey(childList0);
                metroIds = getListSelectKey(childList1);
                propertyIds = getListSelectKey(childList2);
                extraWindow.dismiss();
                // 0 is passed in place of a tab id, with position 0, to tell the hook that the
                // extra panel was confirmed.
                onSpinnerChoose(0, 0);
            }
        });

        subList = new ArrayList<>();
        childList0 = new ArrayList<>();
        childList1 = new ArrayList<>();
        childList2 = new ArrayList<>();
        // The strings in R.array.extra become the categories. initList marks the first one as
        // selected, which matches the default of showing childList0.
        String[] ex = getResources().getStringArray(R.array.extra);
        subList.addAll(initList(ex));
        subAdapter.appendToList(subList);

        // These hooks run last because initSpinner3 also attaches the click listeners for every
        // tab that is present.
        initSpinner1();
        initSpinner2();
        initSpinner3();
    }

    /**
     * Clears the select flag on every entry. An empty list does nothing, and a null list throws.
     */
    public void restListSelect(List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }

    /**
     * Returns the key of only the first selected entry, even if several are selected. It returns
     * an empty string for an empty list or when nothing is selected.
     */
    public String getListSelectKey(List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list) {
        String result = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                result = list.get(i).getKey();
                break;
            }
        }
        return result;
    }

    /**
     * Builds entities that carry only display text, with the first one preselected. For example,
     * {"a","b"} gives a selected "a" and an unselected "b", and an empty array gives an empty
     * list.
     */
    public List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> initList(String[] strings) {
        List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            SearchListConfigEntity.DataEntity.FeatureConfigEntity entity = new SearchListConfigEntity.DataEntity.FeatureConfigEntity();
            entity.setText(strings[i]);
            if (i == 0) {
                entity.setSelect(true);
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * Empty hook that subclasses override. It receives the tab id and the position chosen, or 0
     * and 0 when the extra panel is confirmed.
     */
    protected void onSpinnerChoose(int radioId, int position) {
    }


    /**
     * Default data is two sample entries keyed "0" and "1". The tab shows entry 0's text until
     * something is chosen. Nothing is set up when the layout has no radio1.
     */
    protected void initSpinner1() {
        if (radio1 != null) {
            list1 = new ArrayList<SpinnerDataEntity>();
            list1.add(new SpinnerDataEntity("默认1", "0"));
            list1.add(new SpinnerDataEntity("第1个", "1"));
            radio1.setText(list1.get(0).getText());
            radio1.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        }
    }

    protected void initSpinner2() {
        if (radio2 != null) {
            list2 = new ArrayList<SpinnerDataEntity>();
            list2.add(new SpinnerDataEntity("默认2", "0"));
            list2.add(new SpinnerDataEntity("第1个", "1"));
            radio2.setText(list2.get(0).getText());
            radio2.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        }
    }

    /**
     * Unlike the other two hooks, this one also wires the click listener for radio3.
     */
    protected void initSpinner3() {
        if (radio3 != null) {
            list3 = new ArrayList<SpinnerDataEntity>();
            list3.add(new SpinnerDataEntity("默认3", "0"));
            list3.add(new SpinnerDataEntity("第1个", "1"));
            radio3.setText(list3.get(0).getText());
            radio3.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
            radio3.setOnClickListener(this);
        }
        // Listeners are attached only here, each when its tab is present, so overriding
        // initSpinner3 without calling super leaves the tabs inactive.
        if (radio1 != null) {
            radio1.setOnClickListener(this);
        }
        if (radio2 != null) {
            radio2.setOnClickListener(this);
        }
    }

    /**
     * 上弹出
     */
    protected void showUpMenus(ArrayList<SpinnerDataEntity> list) {
        // The popup is created on first use and then reused. Its dismiss listener resets whichever
        // tab radioButton points to when the popup closes, not when it was created.
        if (window == null) {
            window = new PopupWindow(spinner_dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setAnimationStyle(R.style.AnimUp);
            window.setFocusable(true);
            window.setTouchable(true);
            // A background drawable lets the popup close on outside touches.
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
        // The popup is anchored below the tab strip. If it is already open, for example when
        // switching from tab one to tab two, it stays open and only its content changes.
        if (!window.isShowing()) {
            window.showAsDropDown(radiogroup);
            window.update();
        }
        // This is a reference comparison, so the adapter is refilled only when a different tab's
        // list is requested. Reopening the same tab keeps the rows as they are.
        if (list != spinnerAdapter.getList()) {
            spinnerAdapter.clear();
            spinnerAdapter.appendToList(list);
        }
    }

    /**
     * Same lazy setup as showUpMenus, but for the extra panel. Its lists are not touched here, so
     * they reopen with the state they were left in.
     */
    public void showExtraUpMenus() {
        if (extraWindow == null) {
            extraWindow = new PopupWindow(spinner_extra, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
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

    /**
     * 隐藏下拉框
     */
    public void hideSpinner(View v) {
        // Restores the tab label from the adapter's selectIndex, as the item click does. A
        // selectIndex of 0 shows the placeholder, "区域" for radio1 and "户型" otherwise.
        radioButton.setEnabled(true);
        if (spinnerAdapter.selectIndex == 0) {
            radioButton.setText(radioButton.getId() == R.id.radio1 ? "区域" : "户型");
        } else {
            radioButton.setText(spinnerAdapter.getItem(spinnerAdapter.selectIndex).getText());
        }
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        radioButton.setTextColor(getResources().getColor(R.color.text_333333));
        // Closing the popup also fires its dismiss listener, which repeats the enable, arrow and
        // colour reset done above.
        window.dismiss();
    }


    /**
     * Closes the panel without applying anything, because only the confirm button writes
     * featureIds, metroIds and propertyIds.
     */
    public void hideExtraWindow(View v) {
        extraWindow.dismiss();
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // The previously active tab is re-enabled before radioButton switches to the clicked tab.
        if (radioButton != null) {
            radioButton.setEnabled(true);
        }
        if (v.getId() == R.id.radio1) {
            radioButton = radio1;
            // The tab's saved position is restored into the shared adapter before its list is
            // shown, so the right row is highlighted.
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
        // The active tab is disabled while its popup is open, so repeated clicks are ignored.
        // Dismissing or choosing an entry enables it again.
        radioButton.setEnabled(false);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
        radioButton.setTextColor(getResources().getColor(R.color.text_ffb950));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds arrowDown and arrowUp, which initSpinner and the tab handlers need, so initSpinner
        // must be called after this.
        ButterKnife.bind(this);
    }
}
