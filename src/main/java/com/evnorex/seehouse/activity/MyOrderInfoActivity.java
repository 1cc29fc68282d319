/*
 * Shows the detail page for one order, identified by the orderId passed in the launching intent's
 * extras. On creation it posts that id to the server, and the response callback fills the text
 * views, the three-step progress row and the order-status section, which decides which action
 * buttons are visible. The buttons start child screens or run a delete request. Child screens that
 * return RESULT_OK trigger a reload and set isOperation. backCheck handles both the toolbar home
 * button and the back key, so that flag, or the isBackMain extra, decides what the caller receives
 * when the page closes.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.AppManager;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.MyOrderInfoEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.DateUtil;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.dialog.MyDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives toolbar menu clicks through onMenuItemClick. Button clicks arrive through the onClick
 * override of BaseActivity.
 */
public class MyOrderInfoActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Request codes matched in onActivityResult. All three are handled the same way: a RESULT_OK
     * answer reloads the order and marks it as changed.
     */
    public final int requestCodePay = 1000;
    public final int requestCodeBackPay = 1003;
    public final int requestCodeSubscription = 1004;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_money_)
    TextView tvMoney;
    @BindView(R.id.tv_amount_money)
    TextView tvAmountMoney;
    @BindView(R.id.tv_red_packet_money)
    TextView tvRedPacketMoney;
    @BindView(R.id.tv_red_packet_money_use)
    TextView tvRedPacketMoneyUse;
    @BindView(R.id.tv_red_packet_type)
    TextView tvRedPacketType;
    @BindView(R.id.tv_red_packet_use)
    TextView tvRedPacketUse;
    @BindView(R.id.tv_use_red_packet)
    TextView tvUseRedPacket;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_Refund_schedule_title)
    TextView tvRefundScheduleTitle;
    @BindView(R.id.iv_circle_commit)
    ImageView ivCircleCommit;
    @BindView(R.id.iv_line_commit)
    ImageView ivLineCommit;
    @BindView(R.id.iv_line_pass)
    ImageView ivLinePass;
    @BindView(R.id.iv_circle_pass)
    ImageView ivCirclePass;
    @BindView(R.id.iv_circle_grant)
    ImageView ivCircleGrant;
    @BindView(R.id.ry_Refund_schedule_pic)
    RelativeLayout ryRefundSchedulePic;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_back_raise)
    TextView tvBackRaise;
    @BindView(R.id.tv_Refund_schedule_info)
    RelativeLayout tvRefundScheduleInfo;
    @BindView(R.id.tv_flow_title)
    TextView tvFlowTitle;
    @BindView(R.id.tv_flow_info)
    TextView tvFlowInfo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_back_raise)
    Button btnBackRaise;
    @BindView(R.id.btn_subscription)
    Button btnSubscription;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;
    @BindView(R.id.ly_red_packet)
    LinearLayout lyRedPacket;

    /**
     * 是否操作了
     */
    private boolean isOperation = false;

    /**
     * Number dialled by the toolbar phone action. It comes from the server's tel field, not the
     * telephone field shown in tvPhone, and it stays null until the first load succeeds.
     */
    private String phone;

    /**
     * Read once from the intent extras. It is sent with the detail request and the delete request,
     * and it is forwarded to every child screen.
     */
    private String orderId;

    /**
     * When true, leaving the page clears the activity stack and opens MainActivity instead of
     * returning a result to the caller.
     */
    private boolean isBackMain=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the intent extras and uses toolbar, so it runs after super.onCreate.
        initView();
    }

    private void initView() {
        setHeaderTitle("订单详情");
        toolbar.setOnMenuItemClickListener(this);
        // The extras bundle must be present and must carry orderId. If the isBackMain key is
        // missing, Bundle.getBoolean returns false.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString(JsonTags.orderId);
        isBackMain = bundle.getBoolean(JsonTags.isBackMain);
        LogUtil.printLog(orderId + "===========MyOrderInfoActivity========");
        getOrderInfo();
    }

    /**
     * Called on first load, from the retry view after an error, and after any child screen returns
     * RESULT_OK. Every call rewrites all bound views from the fresh response, so a repeat call
     * leaves no stale state behind.
     */
    public void getOrderInfo() {
        OkHttpUtils
                .post(UrlConstants.getMyOrderInfo())
                .tag(this)
                .params(JsonTags.orderId, orderId)
                .execute(new DialogCallback<MyOrderInfoEntity>(this, MyOrderInfoEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, MyOrderInfoEntity myOrderInfoEntity, Request request, @Nullable Response response) {
                        // Switches the ProgressActivity container from its loading or error state
                        // to the real content before the views are filled.
                        progressActivity.showContent();
                        MyOrderInfoEntity.DataEntity info = myOrderInfoEntity.getData();
                        phone = info.getTel();
                        tvOrderNumber.setText("订单号：" + info.getOrder_no());
                        tvProjectName.setText(info.getHouse_name());
                        editName.setText(info.getName());
                        tvPhone.setText(info.getTelephone());
                        // Prefixes the amount with the currency sign. For example, all_money "100"
                        // displays as "￥100", and onClick later forwards that same displayed text.
                        tvAmountMoney.setText(Html.fromHtml("￥" + info.getAll_money()));
                        String hongbaoMoney = info.getHongbao_money();
                        // Only an empty value or the exact string "0" hides the red-packet row. A
                        // value such as "0.00" still shows it as "-￥0.00".
                        if (TextUtils.isEmpty(hongbaoMoney) || (hongbaoMoney.equals("0"))) {
                            rlRedPacket.setVisibility(View.GONE);
                        } else {
                            rlRedPacket.setVisibility(View.VISIBLE);
                            tvRedPacketMoneyUse.setText("-￥" + hongbaoMoney);
                        }
                        // The paid amount comes straight from the server's really_money field.
                        // Nothing in this screen subtracts the red packet from the total.
                        tvPayMoney.setText("￥" + info.getReally_money());
                        tvStatus.setText(info.getOrder_status_text());
                        tvTime.setText("订单时间：" + DateUtil.MS2strData(info.getOrder_time(), "yyyy年MM月dd日HH:mm:ss"));
                        // Each list position drives one fixed step of the progress row: index 0 is
                        // the commit step, 1 the pass step and 2 the grant step. Entries past the
                        // third are ignored. Steps with no entry keep whatever the layout or a
                        // previous load left there.
                        List<MyOrderInfoEntity.DataEntity.ReturnListEntity> returnList = info.getReturnList();
                        for (int i = 0; i < returnList.size(); i++) {
                            MyOrderInfoEntity.DataEntity.ReturnListEntity returnListEntity = returnList.get(i);
                            String statusText = returnListEntity.getText();
                            boolean status = returnListEntity.isStatus();
                            // For example, with two entries where the first has status true and
                            // the second false, the commit circle turns green. The pass circle and
                            // the line after commit stay in the disabled and grey images.
                            switch (i + 1) {
                                case 1:
                                    tvCommit.setText(statusText);
                                    if (status) {
                                        ivCircleCommit.setBackgroundResource(R.mipmap.dd_flow_ok);
                                        tvCommit.setTextColor(getResources().getColor(R.color.text_73c850));
                                    } else {
                                        ivCircleCommit.setBackgroundResource(R.mipmap.dd_flow_disable);
                                        tvCommit.setTextColor(getResources().getColor(R.color.text_999999));
                                    }
                                    break;
                                case 2:
                                    tvPass.setText(statusText);
                                    if (status) {
                                        ivCirclePass.setBackgroundResource(R.mipmap.dd_flow_ok);
                                        tvPass.setTextColor(getResources().getColor(R.color.text_73c850));
                                        // The line image before a step turns green only when that
                                        // step itself is reached. The commit line therefore
                                        // follows the pass step's status, not the commit step's.
                                        ivLineCommit.setBackgroundResource(R.mipmap.dd_flow_bg_green);
                                    } else {
                                        ivCirclePass.setBackgroundResource(R.mipmap.dd_flow_disable);
                                        tvPass.setTextColor(getResources().getColor(R.color.text_999999));
                                        ivLineCommit.setBackgroundResource(R.mipmap.dd_flow_bg);
                                    }

                                    break;
                                case 3:
                                    tvBackRaise.setText(statusText);
                                    if (status) {
                                        ivCircleGrant.setBackgroundResource(R.mipmap.dd_flow_ok);
                                        tvBackRaise.setTextColor(getResources().getColor(R.color.text_73c850));
                                        // The second connecting line follows the third step's
                                        // status, in the same way the first line follows the
                                        // second step.
                                        ivLinePass.setBackgroundResource(R.mipmap.dd_flow_bg_green);

                                    } else {
                                        ivCircleGrant.setBackgroundResource(R.mipmap.dd_flow_disable);
                                        tvBackRaise.setTextColor(getResources().getColor(R.color.text_999999));
                                        ivLinePass.setBackgroundResource(R.mipmap.dd_flow_bg);
                                    }
                                    break;
                            }
                        }
                        // Every optional section and button is hidden first, so each status case
                        // only has to show what it needs. Without this, buttons left over from an
                        // earlier load would stay visible after a reload.
                        tvRefundScheduleTitle.setVisibility(View.GONE);
                        ryRefundSchedulePic.setVisibility(View.GONE);
                        tvRefundScheduleInfo.setVisibility(View.GONE);
                        btnBackRaise.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.GONE);
                        btnPay.setVisibility(View.GONE);
                        btnSubscription.setVisibility(View.GONE);
                        lyBottom.setVisibility(View.GONE);
                        // order_status must be a decimal integer string. A value outside 1 to 8
                        // matches no case, which leaves every button hidden and keeps the previous
                        // status colour.
                        switch (Integer.valueOf(info.getOrder_status())) {
                            // Statuses 1 and 7 are treated identically here. Both show the pay and
                            // delete buttons and the raise-process text, and both set the bottom
                            // bar visible.
                            case 1:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_e63737));
                                btnPay.setVisibility(View.VISIBLE);
                                btnDelete.setVisibility(View.VISIBLE);
                                tvFlowTitle.setText("线上认筹流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.confess_to_raise_process));
                                lyBottom.setVisibility(View.VISIBLE);

                                break;
                            // Status 2 replaces pay and delete with the refund and subscription
                            // buttons. Each of those opens a child screen for a result.
                            case 2:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_73c850));
                                btnBackRaise.setVisibility(View.VISIBLE);
                                btnSubscription.setVisibility(View.VISIBLE);
                                tvFlowTitle.setText("线上认筹流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.confess_to_raise_process));
                                lyBottom.setVisibility(View.VISIBLE);
                                break;
                            // Statuses 3, 4 and 5 differ only in the status colour. All three show
                            // the refund-schedule block and the refund-process text, and the
                            // bottom bar stays hidden.
                            case 3:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_ffb950));
                                tvRefundScheduleTitle.setVisibility(View.VISIBLE);
                                ryRefundSchedulePic.setVisibility(View.VISIBLE);
                                tvRefundScheduleInfo.setVisibility(View.VISIBLE);
                                tvFlowTitle.setText("退款流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.back_pay_process));
                                break;
                            case 4:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_999999));
                                tvRefundScheduleTitle.setVisibility(View.VISIBLE);
                                ryRefundSchedulePic.setVisibility(View.VISIBLE);
                                tvRefundScheduleInfo.setVisibility(View.VISIBLE);
                                tvFlowTitle.setText("退款流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.back_pay_process));
                                break;
                            case 5:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_e63737));
                                tvRefundScheduleTitle.setVisibility(View.VISIBLE);
                                ryRefundSchedulePic.setVisibility(View.VISIBLE);
                                tvRefundScheduleInfo.setVisibility(View.VISIBLE);
                                tvFlowTitle.setText("退款流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.back_pay_process));
                                break;
                            // Status 6 shows no buttons and keeps the bottom bar hidden. Status 8
                            // below differs only in making the empty bottom bar visible.
                            case 6:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_333333));
                                tvFlowTitle.setText("线上认筹流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.confess_to_raise_process));
                                break;
                            case 7:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_e63737));
                                btnPay.setVisibility(View.VISIBLE);
                                btnDelete.setVisibility(View.VISIBLE);
                                tvFlowTitle.setText("线上认筹流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.confess_to_raise_process));
                                lyBottom.setVisibility(View.VISIBLE);

                                break;
                            case 8:
                                tvStatus.setTextColor(getResources().getColor(R.color.text_333333));
                                tvFlowTitle.setText("线上认筹流程：");
                                tvFlowInfo.setText(getResources().getString(R.string.confess_to_raise_process));
                                lyBottom.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On failure, the container shows its error state. Its click handler
                        // simply calls getOrderInfo again, so retries can repeat indefinitely.
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getOrderInfo();
                            }
                        });
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds action_phone. That item's clicks come back through
        // onMenuItemClick, because initView registered this activity as the toolbar's listener.
        getMenuInflater().inflate(R.menu.menu_order_info, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_phone:
                // Dials whatever phone holds when the item is tapped. Before the first load
                // succeeds, that value is null.
                AppUtils.callPhoneNum(this, phone);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        bundle.putString(JsonTags.orderId, orderId);
        bundle.putString(JsonTags.houseName, tvProjectName.getText().toString());
        switch (v.getId()) {
            case R.id.btn_pay:
                bundle.putString(JsonTags.houseName, tvProjectName.getText().toString());
                // The amounts are passed as displayed text, including the "￥" and "-￥" prefixes,
                // not as numbers. The red-packet value is read even when its row is hidden.
                bundle.putString(JsonTags.allMoney, tvAmountMoney.getText().toString());
                bundle.putString(JsonTags.redPacketMoney, tvRedPacketMoneyUse.getText().toString());
                bundle.putString(JsonTags.payMoney, tvPayMoney.getText().toString());
                startActivityForResult(ConfirmOrderActivity.class, requestCodePay, bundle);
                break;
            case R.id.btn_delete:
                // The delete request is sent only after the user confirms in the inherited
                // myDialog. The dialog is hidden whichever button was pressed.
                myDialog.dialogshow(this,
                        null,
                        "您确定要删除该订单吗？",
                        true,
                        false,
                        new MyDialog.DialogOnClick() {
                            @Override
                            public void onClick(View view, int i) {
                                myDialog.hideDialog();
                                // In this callback, 1 is the value that proceeds. Any other value
                                // only closes the dialog.
                                if (i == 1)
                                    getOrderDel(orderId);
                            }
                        });
                break;
            case R.id.btn_back_raise:
                myDialog.dialogshow(this,
                        null,
                        "您确定要退筹吗，这可能导致您无法在开盘日买到心爱的房子哦！",
                        true,
                        false,
                        new MyDialog.DialogOnClick() {
                            @Override
                            public void onClick(View view, int i) {
                                myDialog.hideDialog();
                                // The refund screen opens for a result only on confirmation. Its
                                // RESULT_OK answer reloads this order through onActivityResult.
                                if (i == 1)
                                    startActivityForResult(RefundActivity.class, requestCodeBackPay, bundle);
                            }
                        });
                break;
            case R.id.btn_subscription:
                // The subscription screen opens without a confirmation dialog.
                startActivityForResult(ConfirmBuyActivity.class, requestCodeSubscription, bundle);
                break;
        }
    }

    /**
     * On success it sets RESULT_OK, closes the page and shows a toast. It bypasses backCheck, so
     * isBackMain has no effect on this path.
     */
    public void getOrderDel(String orderId) {
        OkHttpUtils
                .post(UrlConstants.getOrderDel())
                .tag(this)
                .params(JsonTags.orderId, orderId)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        // The result is set before finish so that the caller receives RESULT_OK
                        // once this activity is gone.
                        setResult(RESULT_OK);
                        MyOrderInfoActivity.this.finish();
                        TipsUtil.show(MyOrderInfoActivity.this, "删除成功");
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Shows the exception text as the message. The page stays open, so the
                        // user can try again.
                        TipsUtil.show(MyOrderInfoActivity.this, e.toString());
                    }

                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backCheck();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back key down event is consumed and reaches backCheck. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backCheck();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides how the page closes. The isBackMain path rebuilds the stack with MainActivity and
     * passes isShow as false. Otherwise, RESULT_OK goes back only when a child screen reported a
     * change. In every case the page finishes.
     */
    public void backCheck() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(JsonTags.isShow, false);
        if (isBackMain) {
            AppManager.getAppManager().finishAllActivity();
            startActivity(MainActivity.class, bundle);
        } else if (isOperation) {
            // If no operation happened, no result is set, so the caller sees Activity's default
            // RESULT_CANCELED.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodePay:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                    isOperation = true;

                }
                break;
            case requestCodeBackPay:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                    isOperation = true;
                }
                break;
            case requestCodeSubscription:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                    isOperation = true;
                }
                break;
        }
    }
}
