package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.receiver.NetState;

/**
 * 网络未连接: opened by NetState when neither mobile data nor WiFi is connected. The button opens
 * the system's network settings; NetState finishes this screen through netWorkActivity once a
 * connection is back.
 */
public class NetWorkActivity extends BaseActivity {

    /**
     * The screen while it is open, null otherwise.
     */
    public static NetWorkActivity netWorkActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_work;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("网络连接");
        netWorkActivity = this;
        findViewById(R.id.btn_net_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_net_setting:
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        netWorkActivity = null;
        // NetState opens the screen only while IS_ENABLE is set, so it may open it again after
        // this one is gone.
        NetState.IS_ENABLE = true;
    }
}
