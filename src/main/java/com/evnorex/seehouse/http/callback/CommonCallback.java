/*
 * Adds signing headers to each request made with this callback: onBefore builds a nonce and
 * timestamp from the current time, computes an HMAC over them joined by "&" using DesManager, and
 * attaches both, the signature, a per-install id and the stored city id. The id comes from
 * UserPreferences, loaded through Treasure with the application context.
 */
package com.evnorex.seehouse.http.callback;

import android.text.TextUtils;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.http.okhttputils.callback.AbsCallback;
import com.evnorex.seehouse.http.okhttputils.request.BaseRequest;
import com.evnorex.seehouse.util.DesManager;
import com.evnorex.seehouse.util.UserPreferences;

import java.util.UUID;

/**
 * 请求前添加签名相关请求头
 * @param <T>
 */
public abstract class CommonCallback<T> extends AbsCallback<T> {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);

        UserPreferences userPreferences = Treasure.get(SeeHouseApplication.mContext, UserPreferences.class);
        String nonce = String.valueOf(System.currentTimeMillis());
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = null;
        try {
            signature = DesManager.calculateRFC2104HMAC(String.format("%s&%s", nonce, timestamp),"YOUR_HMAC_KEY");
        } catch (Exception e) {

        }

        String secretkey = userPreferences.getOnlyId();
        String cityid = userPreferences.getCityId();

        // A missing id is replaced by a random UUID with its dashes removed (32 hex characters)
        // and saved, so later requests send the same secretkey.
        if (TextUtils.isEmpty(secretkey)) {
            secretkey = UUID.randomUUID().toString().replaceAll("-", "");
            userPreferences.setOnlyId(secretkey);
        }

        request.headers("nonce",nonce).headers("timestamp",timestamp)
                .headers("signature",signature).headers("secretkey",secretkey)
                .headers("cityid",cityid);
    }
}
