/*
 * Payment-failed screen whose every exit leads to MyOrderInfoActivity. onCreate takes the
 * launching intent's extras and adds isBackMain=true. That same bundle is passed on from the
 * my-order button, the toolbar home item and the back key. Each exit also finishes this screen, so
 * it does not stay in the back stack.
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
 * 支付失败
 */
public class PayFailureActivity extends BaseActivity {
    /**
     * The launching intent's extras plus the isBackMain flag; the three exits all forward this one
     * bundle.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_failure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle("支付失败");


        bundle = getIntent().getExtras();
        // The flag travels to the order screen together with the original extras.
        bundle.putBoolean(JsonTags.isBackMain,true);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the my-order button is handled here.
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
            // The toolbar's home arrow follows the same path as the button, and returning true
            // marks the item as handled.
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
        // Other keys reach the superclass; only a back key
        // press opens the order screen.
        return super.onKeyDown(keyCode, event);
    }

}
