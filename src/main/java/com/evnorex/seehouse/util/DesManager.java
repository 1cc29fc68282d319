/*
 * Signs request text with HMAC-SHA1, taking both the text and the key as UTF-8 bytes.
 */
package com.evnorex.seehouse.util;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名
 */
public class DesManager {

    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * RFC 2104 HMAC-SHA1 签名，结果为不换行的 Base64 文本
     */
    public static String calculateRFC2104HMAC(String data, String key) throws Exception {
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), HMAC_SHA1_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
        mac.init(signingKey);
        // The 20-byte digest always encodes to 28 characters, the last one a "=" pad.
        return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
