/*
 * Loads one record by the id passed in the intent extras and shows it as a header above a list of
 * houses. Control runs from onCreate through initView to initData, which posts the id and shows
 * the loading state. On success the callback stores the parsed record in dataEntity and calls
 * setView, which fills the header and the list. On failure an error state is shown whose retry
 * repeats initData. The click listeners read dataEntity when they fire, so they always see the
 * last stored record.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SignUpUtil;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.SeeHouseDetailsEntity;
import com.evnorex.seehouse.entity.SeeRollEntity;
import com.evnorex.seehouse.http.CommonClient;
import com.evnorex.seehouse.http.CommonJsonResponseHandler;
import com.evnorex.seehouse.http.DisposeDataHandle;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DateUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TextViewCompact;
import com.evnorex.seehouse.views.ProgressActivity;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * 看房团详情页面
 */
public class SeeHouseDetailsActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.progress_activity)
    ProgressActivity progressActivity;
    /**
     * Stays null until a request succeeds; setView does nothing while it is null.
     */
    private SeeRollEntity.DataEntity dataEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_house_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle(getString(R.string.see_house_details));
        initData();
    }

    /**
     * Inflates a fresh header and binds it through ViewHolder. The header is added before
     * setAdapter, as older ListView versions require. Each call adds another header.
     */
    public void setView() {
        if (dataEntity != null) {
            View headerView = getLayoutInflater().inflate(R.layout.headerview_see_house_details, null);
            ViewHolder holder = new ViewHolder(headerView);
            listview.addHeaderView(headerView);
            MainRelatedAdapter adapter = new MainRelatedAdapter(this);
            adapter.appendToList(dataEntity.getHouseList());
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position 0 is the header view
                    if (position > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString(JsonTags.houseId, dataEntity.getHouseList().get(position - 1).getHouse_id());
                        startActivity(NewHouseDetailActivity.class, bundle);
                    }
                }
            });
            holder.textTitle.setText(dataEntity.getTitle());
            // When the record is over, the remaining-time row and the bottom layout are hidden,
            // and the ask and join buttons get no listeners.
            if (dataEntity.isOver()) {
                holder.layoutLeftTime.setVisibility(View.GONE);
                holder.layoutBottom.setVisibility(View.GONE);
            } else {
                String str = "已参团" + dataEntity.getPeopleNums() + "人";
                holder.textJoinNum.setText(str);
                // The colour span starts after the three-character prefix. With people count "12"
                // it covers indices 3 to 5, the digits only.
                TextViewCompact.changeTextColor(holder.textJoinNum, getResources().getColor(R.color.text_ffb950), 3, 3 + dataEntity.getPeopleNums().length());
                holder.textLeftTime.setText(dataEntity.getOverplus());

                holder.btnAsk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials only when a contact number is present; otherwise the tap does
                        // nothing.
                        if (!StringUtil.isNullOrEmpty(dataEntity.getLine_call()))
                            AppUtils.callPhoneNum(SeeHouseDetailsActivity.this, dataEntity.getLine_call());
                    }
                });
                holder.btnJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignUpUtil.showCondoTourDialog(SeeHouseDetailsActivity.this, "", dataEntity.getId());
                    }
                });
            }
            holder.textMeetAddress.setText("集合地点：" + dataEntity.getPlace());
            // parseLong throws on a null or non-numeric start time. The parsed value is multiplied
            // by 1000 before it is passed to the date conversion.
            holder.textStartTime.setText("发车时间：" + DateUtil.convertDayOfMonth(Long.parseLong(dataEntity.getStartTime()) * 1000));
            holder.textBusStation.setText("公交站牌：" + dataEntity.getBussta());
            holder.textBusLine.setText("公交车：" + dataEntity.getBus());
            holder.textConnectPerson.setText("联系人：" + dataEntity.getContact());
            holder.textPhone.setText(dataEntity.getLine_call());
            // Glide loads the image off the main thread. Because it is tied to this activity, the
            // load is dropped when the activity is destroyed.
            Glide.with(this).load(dataEntity.getLineimg()).crossFade().into(holder.ivMap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity, the same context initData posts with, so requests still pending at
        // destroy are cancelled.
        CommonClient.calcelRequests(this, true);
    }

    public void initData() {
        // Loading is shown before the extras are checked. Without a tuanId extra no request is
        // sent and the loading state stays.
        progressActivity.showLoading();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(JsonTags.tuanId)) {
            Map<String, Object> map = new HashMap<>();
            map.put(JsonTags.tuanId, bundle.getString(JsonTags.tuanId));
            // The handler parses the response into SeeHouseDetailsEntity, which is why onSuccess
            // can cast responseObj to that type.
            CommonClient.post(this, UrlConstants.getSeeHouseDetails(), map, new CommonJsonResponseHandler(
                    new DisposeDataHandle() {
                        @Override
                        public void onSuccess(Object responseObj) {
                            // Content is shown before setView fills it. A null data field leaves
                            // that content empty.
                            progressActivity.showContent();
                            SeeHouseDetailsEntity entity = (SeeHouseDetailsEntity) responseObj;
                            dataEntity = entity.getData();
                            setView();
                        }

                        @Override
                        public void onFailure(Object reasonObj) {
                            // Retry calls initData again, which shows loading and repeats the same
                            // post with the id from the extras.
                            progressActivity.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initData();
                                }
                            });
                        }
                    }, SeeHouseDetailsEntity.class));
        }
    }

    /**
     * Holds the header's views; the fields are package-visible so its binder can assign them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_join_num)
        TextView textJoinNum;
        @BindView(R.id.text_left_time)
        TextView textLeftTime;
        @BindView(R.id.text_meet_address)
        TextView textMeetAddress;
        @BindView(R.id.text_start_time)
        TextView textStartTime;
        @BindView(R.id.text_bus_station)
        TextView textBusStation;
        @BindView(R.id.text_bus_line)
        TextView textBusLine;
        @BindView(R.id.text_connect_person)
        TextView textConnectPerson;
        @BindView(R.id.text_phone)
        TextView textPhone;
        @BindView(R.id.btn_ask)
        Button btnAsk;
        @BindView(R.id.btn_join)
        Button btnJoin;
        @BindView(R.id.iv_map)
        ImageView ivMap;
        @BindView(R.id.layout_bottom)
        LinearLayout layoutBottom;
        @BindView(R.id.layout_lefttime)
        LinearLayout layoutLeftTime;

        ViewHolder(View view) {
            // Binding happens in the constructor, so the fields are usable as soon as the holder
            // exists; the returned unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
