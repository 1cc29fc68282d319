/*
 * Shows an order's summary from the Intent extras and, when the pay button is clicked, asks the
 * server for a payment string for the current pay style. It passes that string to the Alipay
 * PayTask on a worker thread. On a success status it asks the server for the order's result,
 * repeating the request a few times if needed. It then opens PaySuccessActivity or
 * PayWaitingActivity with the same extras bundle. The toolbar home arrow and the back key both go
 * through a confirm-to-leave dialog.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.ConfirmOrderEntity;
import com.evnorex.seehouse.entity.PayResult;
import com.evnorex.seehouse.entity.PayResultEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.dialog.MyDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Pay style codes, sent to the server as the payStyle parameter; only TYPE_ALIPAY has a branch
     * when the server's reply arrives, so other styles do nothing after it.
     */
    public static final int TYPE_ALIPAY = 1;
    public static final int TYPE_WEIXINPAY = 2;
    public static final int TYPE_BANKPAY = 3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_amount_money)
    TextView tvAmountMoney;
    @BindView(R.id.tv_red_packet_money)
    TextView tvRedPacketMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.ly_alipay)
    LinearLayout lyAlipay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;

    /**
     * The whole extras bundle is kept so it can be forwarded unchanged to the success or waiting
     * screen.
     */
    private Bundle bundle;
    private boolean isOrderList = false;
    /**
     * Nothing in this class assigns mPayType, so every request sends pay style 1.
     */
    private int mPayType = TYPE_ALIPAY;
    private String orderId;
    /**
     * Counts repeat result queries; it is never reset, so it spans every payment attempt made in
     * this activity instance.
     */
    private int retryNumber = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("确认支付");
        bundle = getIntent().getExtras();
        // Requires the redPacketMoney extra to be present. The sign and currency symbol are
        // stripped, so "-￥5" becomes "5" and "-￥0" becomes "0".
        String redPacketMoney = bundle.getString(JsonTags.redPacketMoney).replace("-", "").replace("￥", "");
        // Only an empty value or exactly "0" hides the red packet row; "0.00" would still be
        // shown.
        if (TextUtils.isEmpty(redPacketMoney) || redPacketMoney.equals("0")) {
            rlRedPacket.setVisibility(View.GONE);
        }
        tvProjectName.setText(bundle.getString(JsonTags.houseName));
        tvAmountMoney.setText(bundle.getString(JsonTags.allMoney));
        tvRedPacketMoney.setText(bundle.getString(JsonTags.redPacketMoney));
        tvPayMoney.setText(bundle.getString(JsonTags.payMoney));
        // orderId is read but not checked here; the check happens when pay is pressed.
        orderId = bundle.getString(JsonTags.orderId);
    }

    /**
     * 获取支付-服务端生成-信息
     */
    private void getCreatePayParamData() {
        // Without an order id no request is sent and the button state is left untouched.
        if (TextUtils.isEmpty(orderId)) {
            TipsUtil.show(this, "订单ID不能为空");
            return;
        }
        final HttpParams params = new HttpParams();
        params.put(JsonTags.orderId, orderId);
        // The int style goes out as its decimal string, for example "1" for Alipay.
        params.put(JsonTags.payStyle, String.valueOf(mPayType));
        OkHttpUtils.post(UrlConstants.getCreatePayParam())
                .tag(this)
                .params(params)
                .execute(new DialogCallback<ConfirmOrderEntity>(this, ConfirmOrderEntity.class) {

                    @Override
                    public void onResponse(boolean isFromCache, final ConfirmOrderEntity confirmOrderEntity, Request request, @Nullable Response response) {
                        // The server-built pay string is handed to PayTask exactly as received.
                        final String payInfo = confirmOrderEntity.getData().getStr();
                        if(TextUtils.isEmpty(payInfo)) {
                            TipsUtil.show(ConfirmOrderActivity.this, "支付信息获取失败，请稍后再试");
                        }else {
                            switch (mPayType) {
                                case TYPE_ALIPAY:
                                    // PayTask.pay blocks until the Alipay flow ends, so it runs on
                                    // a new thread; the true argument asks the SDK to show its own
                                    // loading UI.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                            String payResultInfo = alipay.pay(payInfo, true);
                                            PayResult payResult = new PayResult(payResultInfo);
                                            payResult.getResult();

                                            String resultStatus = payResult.getResultStatus();

                                            // Status "9000" leads to a server-side result query,
                                            // posted to the UI thread because it builds request
                                            // callbacks and dialogs.
                                            if (TextUtils.equals(resultStatus, "9000")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPayResultData();
                                                    }
                                                });
                                            } else {
                                                // Status "8000" shows a "result being confirmed,
                                                // check my orders later" tip; any other status shows
                                                // "payment failed". Both log the raw result string.
                                                if (TextUtils.equals(resultStatus, "8000")) {
                                                    TipsUtil.showInUiThread(ConfirmOrderActivity.this, "支付结果确认中,请稍后至我的订单查看");
                                                } else {
                                                    // 判断resultStatus 为非9000则代表可能支付失败
                                                    TipsUtil.showInUiThread(ConfirmOrderActivity.this, "支付失败");
                                                }
                                                LogUtil.printLog(payResultInfo);
                                            }
                                            // Runs after every status branch, so the button is
                                            // usable again whatever the Alipay outcome.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    btnPay.setEnabled(true);
                                                }
                                            });
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On a request failure the exception text is shown and the button
                        // re-enabled, so the user can try again.
                        TipsUtil.show(ConfirmOrderActivity.this, e.toString());
                        btnPay.setEnabled(true);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only btn_pay is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_pay:
                getCreatePayParamData();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow opens the leave dialog instead of navigating up.
            case android.R.id.home:
                createBackDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is consumed here and opens the dialog; other keys go to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            createBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void createBackDialog() {
        // myDialog comes from BaseActivity. Position 1 closes the activity; any other position
        // only hides the dialog.
        myDialog.dialogshow(this, null, "便宜不等人，放弃支付订单吗?", true, false, new MyDialog.DialogOnClick() {
            @Override
            public void onClick(View view, int position) {
                myDialog.hideDialog();
                if(position == 1) {
                    finish();
                }
            }
        });
    }

    /**
     * 订单支付结果
     */
    private void getPayResultData() {
        Map<String, Object> params = new HashMap<>();
        params.put(JsonTags.orderId, orderId);
        OkHttpUtils.post(UrlConstants.getPayResult())
                .tag(this)
                .params(JsonTags.orderId, orderId)
                .execute(new DialogCallback<PayResultEntity>(this, PayResultEntity.class) {

                    @Override
                    public void onResponse(boolean isFromCache, PayResultEntity payResultEntity, Request request, @Nullable Response response) {
                        // A true result opens the success screen with the original extras and
                        // closes this one.
                        if(payResultEntity.getData().isResult()) {
                            hideWaitDialog();
                            startActivity(PaySuccessActivity.class, bundle);
                            finish();

                        }else {
                            // Polls again at once, with no delay, and bumps the counter after
                            // issuing the request. With retryNumber starting at 0, calls at counts
                            // 0–3 repeat, so at most five queries are made in total; at count 4
                            // the waiting screen opens.
                            if(retryNumber < 4) {
                                getPayResultData();
                                retryNumber ++;
                            }else {
                                hideWaitDialog();
                                // This activity is not finished here, so it stays on the back
                                // stack under the waiting screen.
                                startActivity(PayWaitingActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed result query only shows the error; it is not repeated.
                        TipsUtil.show(ConfirmOrderActivity.this, e.toString());
                    }
                });

    }

}
