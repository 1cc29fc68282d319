/*
 * Screen shown while a payment result is still being confirmed; every exit leads to
 * MyOrderInfoActivity. onCreate takes the launching intent's extras and adds isBackMain=true. That
 * bundle is forwarded from the my-order button, the toolbar home item and the back key. Each of
 * these also finishes this screen, so it is not left in the back stack.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;

/**
 * 支付结果确认中
 */
public class PayWaitingActivity extends BaseActivity {
    /**
     * The launching intent's extras plus the isBackMain flag, shared by all three exits.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_waiting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle("支付结果确认中");

        bundle = getIntent().getExtras();
        // The flag travels to the order screen together with the original extras.
        bundle.putBoolean(JsonTags.isBackMain,true);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the my-order button is acted on here.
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
