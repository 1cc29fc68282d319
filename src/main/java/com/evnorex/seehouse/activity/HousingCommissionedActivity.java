/*
 * Shows the entrust-to-sell screen titled 委托卖房 and passes its one button on to
 * HousingReleaseActivity, which carries the rest of the entrust flow.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.view.View;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;

/**
 * 委托卖房: the home tab's entrust entry; its button starts the three-step entrust flow of
 * HousingReleaseActivity.
 */
public class HousingCommissionedActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_commissioned;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("委托卖房");
        // The activity itself is the listener, so a tap on the entrust button arrives in onClick
        // below.
        findViewById(R.id.btn_entrust).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class sees every click first; only the entrust button id is acted on here.
        switch (v.getId()) {
            case R.id.btn_entrust:
                startActivity(HousingReleaseActivity.class);
                break;
        }
    }
}
