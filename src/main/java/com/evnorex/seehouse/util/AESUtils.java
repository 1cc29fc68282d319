/*
 * Encrypts and decrypts text with 3DES in ECB mode, carrying the ciphertext as Base64. Both
 * directions rebuild the key from the system property on each call, so a change to the property
 * takes effect on the next call.
 */
package com.evnorex.seehouse.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口响应的加解密：3DES（DESede/ECB/PKCS5Padding），密文为 Base64 文本。
 * 密钥取系统属性 seehouse.des_key（24 字节），未设置时用开发密钥 DEV_KEY。
 */
public class AESUtils {

    /** 开发用的 24 字节密钥，app 与后台替代服务共用 */
    public static final String DEV_KEY = "seehouse-dev-3des-key-24";

    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static SecretKeySpec key() {
        // The key bytes are the UTF-8 encoding of the property text, so that text must encode to
        // the key length DESede needs.
        return new SecretKeySpec(System.getProperty("seehouse.des_key", DEV_KEY).getBytes(UTF_8), "DESede");
    }

    /** 解密服务器返回的 Base64 密文 */
    public static String decryptThreeDESECB(String data) throws Exception {
        // A fresh Cipher per call keeps concurrent callers from sharing one cipher's state.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key());
        // Surrounding whitespace is trimmed before decoding, and DEFAULT decoding also accepts
        // line-wrapped Base64.
        return new String(cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT)), UTF_8);
    }

    /** 加密为 Base64 密文（服务器一侧使用） */
    public static String encryptThreeDESECB(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key());
        // NO_WRAP keeps the output on one line, with no line breaks inside or after it.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
    }
}
