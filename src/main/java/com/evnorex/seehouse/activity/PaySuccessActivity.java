/*
 * Payment-success screen that shows the amount paid and sends every exit to MyOrderInfoActivity.
 * onCreate reads the launching intent's extras, adds isBackMain=true and formats the payMoney
 * extra into tvMoney. The same bundle is forwarded by the my-order button, the toolbar home item
 * and the back key. Each of these also finishes this screen, so it is not returned to.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_my_order)
    Button btnMyOrder;
    /**
     * The launching intent's extras plus the isBackMain flag, shared by all three exits.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle("支付成功");

        bundle = getIntent().getExtras();
        // The flag travels to the order screen together with the original extras, including
        // payMoney.
        bundle.putBoolean(JsonTags.isBackMain, true);

        // payMoney is inserted as text without parsing; for example "99.00" is shown as
        // 成功付款99.00元.
        tvMoney.setText("成功付款" + bundle.getString(JsonTags.payMoney) + "元");

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only btn_my_order is acted on here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_my_order:
                startActivity(MyOrderInfoActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow follows the same path as the button and returns true to mark the item
            // as handled.
            case android.R.id.home:
                startActivity(MyOrderInfoActivity.class, bundle);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //阻止按鍵回传,当按下后退键时不调用 super.onKeyDown(keyCode, event) 即可阻止 onKeyDown 被调用
            //返回真表示返回键被屏蔽掉
            startActivity(MyOrderInfoActivity.class, bundle);
            finish();
            return true;
        }
        // Only a back key press is consumed and opens the order screen; other keys reach the
        // superclass.
        return super.onKeyDown(keyCode, event);
    }

}
