/*
 * Listens for connectivity broadcasts, works out whether mobile data or WiFi is connected, and
 * stores the answer in App.isNetworkConnected. It then either opens NetWorkActivity once, when
 * there is no connection, or finishes any open NetWorkActivity instance. The static IS_ENABLE flag
 * is shared across receivers so that repeated broadcasts do not stack copies of that screen.
 */
package com.evnorex.seehouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evnorex.seehouse.activity.NetWorkActivity;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.base.BaseActivity;

/**
 * 网络监测广播
 */

public class NetState extends BroadcastReceiver {

    private NetworkInfo gprs;
    private NetworkInfo wifi;
    /**
     * Cleared when the no-network screen is launched; nothing in this class sets it back to true.
     */
    public static boolean IS_ENABLE = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        gprs = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        wifi = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // 设备可能没有移动网络或WiFi模块，此时对应的NetworkInfo为null
        if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
            App.isNetworkConnected =false;
        } else {
            App.isNetworkConnected =true;
        }
        // startActivity reads the gprs and wifi fields, so it must run after they are filled in
        // above.
        startActivity(context);
    }

    /**
     * The cast needs the receiving context to be a BaseActivity; the result request code is 1.
     */
    private void startActivity(Context context){
        if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())&& IS_ENABLE) {
            IS_ENABLE = false;
            ((BaseActivity)context).startActivityForResult(NetWorkActivity.class, 1);
        }else{
            if(NetWorkActivity.netWorkActivity!=null)
                NetWorkActivity.netWorkActivity.finish();
        }
    }
}
