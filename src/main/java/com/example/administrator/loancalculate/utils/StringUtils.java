/*
 * Static helpers for text and numbers: parsing with a fallback of 0, rounding for display,
 * removing characters that match a regular expression, and naming files by timestamp.
 */
package com.example.administrator.loancalculate.utils;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @title: 字符串工具
 */

public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        // Strings that hold only whitespace count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 转换为float，空串或不能解析时返回0
     */
    public static float parseFloat(String str) {
        if (isNullOrEmpty(str)) {
            return 0;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static float splitFloatValue(float value) {
        return splitFloatValue(value, 2);
    }

    /**
     * 保留scale位小数（四舍五入）
     */
    public static float splitFloatValue(float value, int scale) {
        // Going through Float.toString rounds the float's short decimal form. So 2.675f gives
        // "2.675" and rounds up to 2.68, even though its exact binary value is just below 2.675.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 去掉符合正则的字符
     */
    public static String stringFilter(String str, String regEx) {
        return str.replaceAll(regEx, "");
    }

    /**
     * 去掉编辑框中符合正则的字符，光标移到末尾
     */
    public static void filter(EditText editText, String str, String regEx) {
        String text = stringFilter(str, regEx);
        // Text is set only when something was removed, so valid input keeps its cursor and does
        // not re-run text listeners.
        if (!text.equals(str)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /**
     * 以当前时间命名文件，如 20160512093015123
     */
    public static String getFileNameByTimestamp() {
        // The fixed locale keeps this format independent of the device language.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
