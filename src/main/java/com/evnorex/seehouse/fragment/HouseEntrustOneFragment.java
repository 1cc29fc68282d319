/*
 * Runs the first step of a second-hand house entrust form: the user types a community with live
 * suggestions, then picks building, unit and house type from server lists, and fills area and room
 * number. Picks chain by ID, since a building list needs communityId and the unit and house-type
 * lists need buildingId. The autocomplete and the three picker requests share
 * spinnerDataEntityList as a scratch buffer. chooseView records which arrow opened the single
 * popup, so a pick lands in the right field. Next step only checks that five text fields are
 * non-empty before moving the host activity to item 1.
 */
package com.evnorex.seehouse.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HousingReleaseActivity;
import com.evnorex.seehouse.adapter.HouseEntrustOneAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseFragment;
import com.evnorex.seehouse.entity.EsfAutoCompleteEntity;
import com.evnorex.seehouse.entity.EsfBuildingListEntity;
import com.evnorex.seehouse.entity.EsfUnitListEntity;
import com.evnorex.seehouse.entity.SpinnerDataEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.KeyBoardUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ListViewToScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 二手房寄卖委托
 */

public class HouseEntrustOneFragment extends BaseFragment {
    private static final int REQUEST_IMAGE = 2;

    @BindView(R.id.edit_community)
    EditText editCommunity;
    @BindView(R.id.edit_building)
    EditText editBuilding;
    @BindView(R.id.id_arrow_building)
    ImageView idArrowBuilding;
    @BindView(R.id.edit_house_type)
    EditText editHouseType;
    @BindView(R.id.id_arrow_house_type)
    ImageView idArrowHouseType;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.edit_unit)
    EditText editUnit;
    @BindView(R.id.id_arrow_unit)
    ImageView idArrowUnit;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.listViewToScrollView)
    ListViewToScrollView listViewToScrollView;

    private String buildingId, unitId, houseTypeId;//楼栋ID, 单元ID，户型ID

    /**
     * These texts are a snapshot taken only when Next step is pressed; communityId instead follows
     * the current community choice and is reset on every edit of the community field.
     */
    public String communityStr, buildingStr, houseTypeStr, areaStr, houseNumberStr, communityId, unitStr;
    /**
     * Feeds the inline suggestion list under the community field; spinnerAdapter separately feeds
     * the popup.
     */
    private HouseEntrustOneAdapter communityAdapter;
    private HouseEntrustOneAdapter spinnerAdapter;
    /**
     * Scratch buffer refilled by each network reply before its entries are appended to an adapter,
     * so every reply overwrites what the previous one left there.
     */
    private List<SpinnerDataEntity> spinnerDataEntityList = new ArrayList<>();

    /**
     * Created lazily on the first popup and reused afterwards.
     */
    private PopupWindow window;

    /**
     * spinner_dialog is the popup's content view; chooseView is the arrow last tapped, read when a
     * popup item is picked.
     */
    private View spinner_dialog, chooseView;
    private ListView spinner_list;
    private HousingReleaseActivity housingReleaseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_entrust_one, container, false);
        ButterKnife.bind(this, view);
        // The host must be a HousingReleaseActivity or this cast throws; Next step uses it to
        // change item.
        housingReleaseActivity = (HousingReleaseActivity) getActivity();
        // initView uses the bound list and community field, so it has to follow ButterKnife.bind.
        initSpinner();
        initView();
        return view;
    }

    private void initView() {
        communityAdapter = new HouseEntrustOneAdapter(getActivity());
        listViewToScrollView.setAdapter(communityAdapter);
        listViewToScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SpinnerDataEntity spinnerDataEntity = communityAdapter.getItem(position);
                // Keep the ID after setText, because setText fires the watcher, which clears it and
                // starts a new autocomplete for the chosen name.
                editCommunity.setText(spinnerDataEntity.getText());
                communityId = spinnerDataEntity.getKey();
                // Hides suggestions after a pick; the autocomplete started by setText shows them
                // again when the chosen name is not the first result returned.
                listViewToScrollView.setVisibility(View.GONE);
            }
        });
        editCommunity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including text set in code, forgets the picked community and building
                // and triggers a new search request; a reply for text that has changed since is
                // ignored.
                communityId = null;
                buildingId = null;
                getEsfAutocomplete(editable.toString());
            }
        });

    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @OnClick({R.id.id_arrow_building, R.id.id_arrow_house_type, R.id.id_arrow_unit, R.id.btn_next_step})
    @Override
    public void onClick(View v) {
        // Each arrow stores itself in chooseView before requesting, because the popup's item
        // handler reads it once the reply has filled the list; the keyboard of the paired field is
        // closed first.
        switch (v.getId()) {
            case R.id.id_arrow_building:
                chooseView = idArrowBuilding;
                KeyBoardUtil.closeKeybord(editBuilding, getActivity());
                getEsfBuildingList();
                break;
            case R.id.id_arrow_house_type:
                chooseView = idArrowHouseType;
                KeyBoardUtil.closeKeybord(editHouseType, getActivity());
                // 2 asks for house types and 1 for units; both come from the same unit-list
                // request keyed by buildingId.
                getEsfUnitList(2);
                break;
            case R.id.id_arrow_unit:
                chooseView = idArrowUnit;
                KeyBoardUtil.closeKeybord(editUnit, getActivity());
                getEsfUnitList(1);
                break;
            case R.id.btn_next_step:
                // All six texts are stored, but the unit text is not among the checked fields
                // below.
                communityStr = editCommunity.getText().toString();
                buildingStr = editBuilding.getText().toString();
                houseTypeStr = editHouseType.getText().toString();
                unitStr = editUnit.getText().toString();
                areaStr = editArea.getText().toString();
                houseNumberStr = editNumber.getText().toString();
                // Checks run in field order and stop at the first empty one, showing a prompt for
                // it; only text is checked, not whether an ID was picked from a list.
                if (TextUtils.isEmpty(communityStr)) {
                    TipsUtil.show(getActivity(), "请输入小区名称");
                } else if (TextUtils.isEmpty(buildingStr)) {
                    TipsUtil.show(getActivity(), "请输入所在楼栋");
                } else if (TextUtils.isEmpty(houseTypeStr)) {
                    TipsUtil.show(getActivity(), "请输入户型");
                } else if (TextUtils.isEmpty(areaStr)) {
                    TipsUtil.show(getActivity(), "请输入面积");
                } else if (TextUtils.isEmpty(houseNumberStr)) {
                    TipsUtil.show(getActivity(), "请输入所在房号");
                } else {
                    // Reached only when community, building, house type, area and room number all
                    // have text.
                    housingReleaseActivity.setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * Builds the popup content once, and its list, adapter and item handler are reused for
     * building, unit and house-type picks.
     */
    public void initSpinner() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        spinner_dialog = inflater.inflate(R.layout.dialog_spinner_choose_account, null);

        spinner_list = (ListView) spinner_dialog.findViewById(R.id.spinner_list);
        spinnerAdapter = new HouseEntrustOneAdapter(getActivity());
        spinner_list.setAdapter(spinnerAdapter);

        // The adapter takes the buffer's current entries unless it already holds that very list
        // object.
        if (spinnerDataEntityList != spinnerAdapter.getList()) {
            spinnerAdapter.clear();
            spinnerAdapter.appendToList(spinnerDataEntityList);
        }


        spinner_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SpinnerDataEntity spinnerDataEntity = spinnerAdapter.getItem(position);
                // chooseView decides which ID and field receive the pick. These fields have no
                // watcher, so setting them clears no ID. Picking a new building leaves unitId and
                // houseTypeId as they were.
                switch (chooseView.getId()) {
                    case R.id.id_arrow_building:
                        buildingId = spinnerDataEntity.getKey();
                        editBuilding.setText(spinnerDataEntity.getText());
                        break;
                    case R.id.id_arrow_house_type:
                        houseTypeId = spinnerDataEntity.getKey();
                        editHouseType.setText(spinnerDataEntity.getText());
                        break;
                    case R.id.id_arrow_unit:
                        unitId = spinnerDataEntity.getKey();
                        editUnit.setText(spinnerDataEntity.getText());
                        break;
                }

                // The adapter is refreshed and the popup closed after every pick.
                spinnerAdapter.notifyDataSetChanged();
                window.dismiss();
            }
        });

    }

    /**
     * Shows the shared popup anchored below the given field.
     */
    private void showUpAddressMenus(View view) {
        if (window == null) {
            window = new PopupWindow(spinner_dialog, DensityUtil.dip2px(getActivity(), -1), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setAnimationStyle(R.style.AnimUp);
            window.setFocusable(true);
            window.setTouchable(true);
            // A background drawable together with outside touch lets a tap outside close the
            // popup, and focusable lets its list take input.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(true);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        // An open popup is not shown again; the caller has already refilled its adapter.
        if (!window.isShowing()) {
            window.showAsDropDown(view);
            window.update();
        }
    }

    /**
     * 模糊查询
     */
    public void getEsfAutocomplete(final String keyWord) {
        // Empty text clears and hides suggestions without sending a request, including when the
        // field is emptied in code.
        if (TextUtils.isEmpty(keyWord)) {
            communityAdapter.clear();
            listViewToScrollView.setVisibility(View.GONE);
            return;
        }
        OkHttpUtils.post(UrlConstants.getEsfAutocomplete()).tag(this)
                .params(JsonTags.keyword, keyWord)
                .execute(new JsonCallback<EsfAutoCompleteEntity>(EsfAutoCompleteEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, EsfAutoCompleteEntity esfAutoCompleteEntity, Request request, @Nullable Response response) {
                        // Drops stale replies: a reply for "Gre" that arrives after the user typed
                        // "Gree" does not match the field and is ignored.
                        if (!keyWord.equals(editCommunity.getText().toString())) {
                            return;
                        }
                        spinnerDataEntityList.clear();
                        List<EsfAutoCompleteEntity.DataEntity> data = esfAutoCompleteEntity.getData();
                        for (int i = 0; i < data.size(); i++) {
                            EsfAutoCompleteEntity.DataEntity dataEntity = data.get(i);
                            spinnerDataEntityList.add(new SpinnerDataEntity(dataEntity.getVillagename(), dataEntity.getVillageid()));
                        }
                        communityAdapter.clear();
                        communityAdapter.appendToList(spinnerDataEntityList);
                        // An exact match with the first result is adopted at once: typing the full
                        // name the server lists first sets communityId and hides the list,
                        // otherwise the list is shown. With no results the adapter is emptied and
                        // visibility is left unchanged.
                        if (data.size() > 0) {
                            if (editCommunity.getText().toString().equals(data.get(0).getVillagename())) {
                                communityId = data.get(0).getVillageid();
                                listViewToScrollView.setVisibility(View.GONE);
                            } else {
                                listViewToScrollView.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(getActivity(), e.toString());
                        // After showing the error text, suggestions are hidden.
                        listViewToScrollView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 二手房楼栋列表
     */
    public void getEsfBuildingList() {
        // Without a chosen community the building arrow does nothing and shows no message.
        if (TextUtils.isEmpty(communityId)) {
            return;
        }
        // Hides the suggestion list before any popup opens.
        listViewToScrollView.setVisibility(View.GONE);
        OkHttpUtils.post(UrlConstants.getEsfBuildingList()).tag(this)
                .params(JsonTags.villageid, communityId)
                .execute(new JsonCallback<EsfBuildingListEntity>(EsfBuildingListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, EsfBuildingListEntity esfBuildingListEntity, Request request, @Nullable Response response) {
                        spinnerDataEntityList.clear();
                        List<EsfBuildingListEntity.DataEntity> data = esfBuildingListEntity.getData();
                        for (int i = 0; i < data.size(); i++) {
                            EsfBuildingListEntity.DataEntity dataEntity = data.get(i);
                            spinnerDataEntityList.add(new SpinnerDataEntity(dataEntity.getBuildingname(), dataEntity.getBuildingid()));
                        }
                        spinnerAdapter.clear();
                        spinnerAdapter.appendToList(spinnerDataEntityList);
                        // An empty result shows a prompt to type the building by hand instead of
                        // opening an empty popup.
                        if (spinnerDataEntityList.isEmpty()) {
                            TipsUtil.show(getActivity(), "未找到所匹配的楼栋信息，请输入");
                        } else {
                            showUpAddressMenus(editBuilding);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(getActivity(), e.toString());

                    }
                });

    }

    /**
     * 二手房单元列表
     *
     * @param type 1单元，2户型
     */
    public void getEsfUnitList(final int type) {
        // Needs a picked building; because every community edit clears buildingId, these arrows do
        // nothing again until a new building is picked.
        if (TextUtils.isEmpty(buildingId)) {
            return;
        }
        listViewToScrollView.setVisibility(View.GONE);
        OkHttpUtils.post(UrlConstants.getEsfUnitList()).tag(this)
                .params(JsonTags.buildingid, buildingId)
                .execute(new JsonCallback<EsfUnitListEntity>(EsfUnitListEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, EsfUnitListEntity esfUnitListEntity, Request request, @Nullable Response response) {
                        spinnerDataEntityList.clear();
                        // The reply carries both lists, and type selects one. Any other type
                        // leaves the buffer cleared, the adapter unchanged and no popup opened.
                        switch (type) {
                            case 1:
                                List<EsfUnitListEntity.DataEntity.UnitlistEntity> unitlist = esfUnitListEntity.getData().getUnitlist();
                                for (int i = 0; i < unitlist.size(); i++) {
                                    EsfUnitListEntity.DataEntity.UnitlistEntity dataEntity = unitlist.get(i);
                                    spinnerDataEntityList.add(new SpinnerDataEntity(dataEntity.getUnitname(), dataEntity.getUnitid()));
                                }
                                spinnerAdapter.clear();
                                spinnerAdapter.appendToList(spinnerDataEntityList);
                                if (spinnerDataEntityList.isEmpty()) {
                                    TipsUtil.show(getActivity(), "未找到所匹配的单元信息，请输入");
                                } else {
                                    showUpAddressMenus(editUnit);
                                }
                                break;
                            case 2:
                                List<EsfUnitListEntity.DataEntity.HsizelistEntity> hsizelist = esfUnitListEntity.getData().getHsizelist();
                                for (int i = 0; i < hsizelist.size(); i++) {
                                    EsfUnitListEntity.DataEntity.HsizelistEntity dataEntity = hsizelist.get(i);
                                    spinnerDataEntityList.add(new SpinnerDataEntity(dataEntity.getHsizename(), dataEntity.getHsizeid()));
                                }
                                spinnerAdapter.clear();
                                spinnerAdapter.appendToList(spinnerDataEntityList);
                                // An empty house-type list shows a prompt to type it by hand, as
                                // for units and buildings.
                                if (spinnerDataEntityList.isEmpty()) {
                                    TipsUtil.show(getActivity(), "未找到所匹配的户型信息，请输入");
                                } else {
                                    showUpAddressMenus(editHouseType);
                                }

                                break;
                        }

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Failures only show the error text; the popup is not opened.
                        TipsUtil.show(getActivity(), e.toString());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Adds nothing to the base class behaviour.
        super.onDestroyView();
    }


}
