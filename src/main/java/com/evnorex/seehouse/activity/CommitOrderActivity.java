/*
 * Shows the order summary for one property and submits it as an order. initView reads the property
 * id from the launching intent. getOrderData then posts that id to the create-order-info endpoint
 * and fills the bound views from the reply, showing the red packet rows only when the packet
 * amount is non-empty and not "0". A click on btn_commit calls getConfirmOrderData, which posts
 * the id and the trimmed name to the confirm endpoint. On success it passes the shown texts and
 * the new order id to ConfirmOrderActivity and closes. Because the confirm step reads text from
 * the views, it relies on the summary having loaded; a failed load disables btnCommit.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.CommitOrderEntity;
import com.evnorex.seehouse.entity.GetCommitOrderInfo;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.TipsUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 提交订单页面
 */

public class CommitOrderActivity extends BaseActivity {
    /**
     * View fields are package-private because the generated ViewBinder assigns them directly as
     * target.toolbar and so on.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.tv_favorable)
    TextView tvFavorable;
    @BindView(R.id.tv_money_)
    TextView tvMoney;
    @BindView(R.id.tv_red_packet_money)
    TextView tvRedPacketMoney;
    @BindView(R.id.tv_red_packet_type)
    TextView tvRedPacketType;
    @BindView(R.id.tv_red_packet_use)
    TextView tvRedPacketUse;
    @BindView(R.id.tv_use_red_packet)
    TextView tvUseRedPacket;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_amount_money)
    TextView tvAmountMoney;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * 楼盘ID
     */
    private String houseId;
    @BindView(R.id.tv_red_packet_money_use)
    TextView tvRedPacketMoneyUse;
    @BindView(R.id.ly_red_packet)
    LinearLayout lyRedPacket;
    @BindView(R.id.rl_red_packet_botton)
    RelativeLayout rlRedPacketBotton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run after super.onCreate: it calls setHeaderTitle, and its callbacks write
        // to the bound view fields.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("确认认筹");
        // houseId stays null when there are no extras or the key is missing; getOrderData then
        // closes the screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(JsonTags.houseId)) {
            houseId = bundle.getString(JsonTags.houseId);
        }
        getOrderData();
    }

    /**
     * 获取提交订单详细信息
     */
    private void getOrderData() {
        // A null or empty id shows a tip and finishes the activity without sending any request.
        if (TextUtils.isEmpty(houseId)) {
            TipsUtil.show(CommitOrderActivity.this, "楼盘ID不能为空");
            finish();
        } else {
            // DialogCallback parses the reply into a GetCommitOrderInfo, which onResponse reads
            // through getData.
            OkHttpUtils.post(UrlConstants.getCreateOrderInfo())
                    .tag(this)
                    .params(JsonTags.houseId, houseId)
                    .execute(new DialogCallback<GetCommitOrderInfo>(this, GetCommitOrderInfo.class) {
                        @Override
                        public void onResponse(boolean isFromCache, GetCommitOrderInfo getCommitOrderInfo, Request request, @Nullable Response response) {
                            // Commit is enabled only after a successful load, because
                            // getConfirmOrderData forwards text taken from the views filled here.
                            btnCommit.setEnabled(true);
                            GetCommitOrderInfo.DataEntity dataEntity = getCommitOrderInfo.getData();
                            tvProjectName.setText(dataEntity.getHouse_name());
                            tvProjectMoney.setText("￥" + dataEntity.getAll_money());
                            tvFavorable.setText("安居优惠：" + dataEntity.getCx_info());
                            //红包信息
                            GetCommitOrderInfo.DataEntity.HongbaoEntity hongbaoEntity = dataEntity.getHongbao();
                            String money = hongbaoEntity.getMoney();
                            // Example: money "0" or "" hides both red packet rows, while "50"
                            // shows them. The texts below are set in either case, so a hidden
                            // packet still leaves "-￥0" in tvRedPacketMoneyUse, and that text is
                            // later passed on as redPacketMoney.
                            if (TextUtils.isEmpty(money) || money.equals("0")) {
                                lyRedPacket.setVisibility(View.GONE);
                                rlRedPacketBotton.setVisibility(View.GONE);
                            } else {
                                lyRedPacket.setVisibility(View.VISIBLE);
                                rlRedPacketBotton.setVisibility(View.VISIBLE);
                            }
                            tvRedPacketMoney.setText(hongbaoEntity.getMoney());
                            tvRedPacketType.setText(hongbaoEntity.getUse_text());
                            tvRedPacketUse.setText(hongbaoEntity.getLimit_text());
                            editName.setText(dataEntity.getName());
                            tvPhone.setText(dataEntity.getTelephone());
                            // The amount row repeats all_money, while the payable total shown is
                            // really_money, the figure left after the discount and the red packet.
                            tvAmountMoney.setText("￥" + dataEntity.getAll_money());
                            tvRedPacketMoneyUse.setText("-￥" + hongbaoEntity.getMoney());
                            tvPayMoney.setText("￥" + dataEntity.getReally_money());
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // If loading fails, commit stays disabled so an order cannot be
                            // confirmed with empty summary fields.
                            btnCommit.setEnabled(false);
                            TipsUtil.show(CommitOrderActivity.this, e.toString());
                        }
                    });
        }
    }

    /**
     * 确认并提交订单
     */
    private void getConfirmOrderData() {
        // The name is trimmed before sending, so "  abc " is posted as "abc". houseId is the value
        // read in initView.
        OkHttpUtils.post(UrlConstants.getConfirmOrder())
                .tag(this)
                .params(JsonTags.houseId, houseId)
                .params(JsonTags.userName, editName.getText().toString().trim())
                .execute(new DialogCallback<CommitOrderEntity>(this, CommitOrderEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, CommitOrderEntity commitOrderEntity, Request request, @Nullable Response response) {
                        // The values passed on are the formatted view texts, prefixes included,
                        // for example "￥120000" and "-￥50", not raw numbers.
                        Bundle bundle = new Bundle();
                        bundle.putString(JsonTags.houseName, tvProjectName.getText().toString());
                        bundle.putString(JsonTags.allMoney, tvProjectMoney.getText().toString());
                        bundle.putString(JsonTags.redPacketMoney, tvRedPacketMoneyUse.getText().toString());
                        bundle.putString(JsonTags.payMoney, tvPayMoney.getText().toString());
                        bundle.putString(JsonTags.orderId, commitOrderEntity.getData().getOrder_id());
                        startActivity(ConfirmOrderActivity.class, bundle);
                        // Finishing removes this screen, so Back from ConfirmOrderActivity does
                        // not return to an order that has already been submitted.
                        finish();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On failure the screen stays open with its data, so the user can press
                        // commit again.
                        TipsUtil.show(CommitOrderActivity.this, e.toString());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // super.onClick receives every click first; this switch only adds handling for btn_commit.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                getConfirmOrderData();
                break;
        }
    }
}
