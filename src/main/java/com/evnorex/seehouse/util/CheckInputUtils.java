package com.evnorex.seehouse.util;

import java.util.regex.Pattern;

/**
 * <p>功能：输入校验</p>
 */
public class CheckInputUtils {

    /**
     * Mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号；null 或带空格、区号的号码不算
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
