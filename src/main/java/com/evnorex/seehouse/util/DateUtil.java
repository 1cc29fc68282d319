/*
 * Static helpers for converting between timestamps, date strings and Chinese time labels.
 * Timestamps given as text or numbers are told apart by digit count: 13 digits are treated as
 * milliseconds and 10 digits as seconds. All formatting uses SimpleDateFormat in the default time
 * zone.
 */
package com.evnorex.seehouse.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能：时间处理工具类
 */

public class DateUtil {

    /**
     * Any parse failure, including null, yields 0 instead of an exception.
     */
    public static long toLong(String obj) {
        try {
            return Long.parseLong(obj);
        } catch (Exception e) {
        }
        return 0;
    }




    public static int toInt(String obj) {
        try {
            return Integer.valueOf(obj);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Strips 年, 月, 日, colons and dashes, then parses the rest as yyyyMMddHHmm. Other characters
     * such as spaces are kept and passed to the parser, which throws ParseException if it cannot
     * read them.
     */
    public static long strData2MS(String data) throws ParseException {
        data = data.replaceAll("年", "").replaceAll("月", "").replaceAll("日", "").replaceAll(":", "").replaceAll("-", "");
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyyMMddHHmm").parse(data));
        return c.getTimeInMillis();
    }


    /**
     * A 13-character string is read as milliseconds and a 10-character one as seconds; any other
     * length is returned unchanged. A null argument throws. Non-numeric text of those lengths
     * parses to 0 and formats as the epoch.
     */
    @SuppressLint("SimpleDateFormat")
    public static String MS2strData(String str_num) {
        String data;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (str_num.length() == 13) {
            data = sdf.format(new Date(toLong(str_num)));
        } else if (str_num.length() == 10) {
            // The 1000L multiplier keeps the product in long arithmetic. A 10-digit value above
            // the int range, such as 3000000000, fails in toInt and becomes 0.
            data = sdf.format(new Date(toInt(str_num) * 1000L));
        } else {
            data = str_num;
        }
        return data;
    }

    /**
     * 判断时间戳是秒还是毫秒单位
     * <p>
     * 如果是秒，转换为毫秒
     * </p>
     *
     * @param time
     * @return
     */
    public static long convertSecondToMills(long time) {
        // Only exactly 10 digits count as seconds; shorter second counts pass through as if they
        // were milliseconds.
        String temp = String.valueOf(time);
        if (temp.length() == 10) {
            time *= 1000;
        }
        return time;
    }

    /**
     * 获取年月日时间描述
     *
     * @param time
     * @return
     */
    public static String getTimeYMD(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat.format accepts the Number and reads it as milliseconds.
        return sdf.format(convertSecondToMills(time));
    }

    /**
     * 获取中文年月日格式的时间
     *
     * @param time
     * @return
     */
    public static String getTimeYMD_NYR(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(convertSecondToMills(time));
    }

    /**
     * 将时间戳转换为时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String MS2strData(String str_num, String format) {
        // Follows the same length rules as the one-argument overload but uses the caller's
        // pattern; an invalid pattern makes the SimpleDateFormat constructor throw.
        String data;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (str_num.length() == 13) {
            data = sdf.format(new Date(toLong(str_num)));
        } else if (str_num.length() == 10) {
            data = sdf.format(new Date(toInt(str_num) * 1000L));
        } else {
            data = str_num;
        }
        return data;
    }

    /**
     * 将给定时间的小时转换为中文时间段
     */
    public static String convertNowHour2CN(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hourString = sdf.format(date);
        int hour = Integer.parseInt(hourString);
        return getTimeStrInDay(hour);
    }

    /**
     * 0 to 5 gives 凌晨, 6 to 11 早上, 12 中午, 13 to 18 下午, and 19 or later 晚上; negative hours also
     * give 凌晨.
     */
    public static String getTimeStrInDay(int hour) {
        String timeStr = "";
        if (hour < 6) {
            timeStr = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            timeStr = "早上";
        } else if (hour == 12) {
            timeStr = "中午";
        } else if (hour > 12 && hour <= 18) {
            timeStr = "下午";
        } else if (hour >= 19) {
            timeStr = "晚上";
        }
        return timeStr;
    }

    /***
     * 转换一个月中的某天，格式是：月日 + 时间段 + 小时
     */
    public static String convertDayOfMonth(long mills) {
        // 月日
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // The result is month-day, then period, then the two-digit hour; at 14:xx it ends in
        // 下午14点.
        String dayOfMonth = sdf.format(mills);
        // 时间段
        SimpleDateFormat sdfhour = new SimpleDateFormat("HH");
        String hourStr = sdfhour.format(mills);
        int hour = Integer.parseInt(hourStr);

        StringBuffer buffer = new StringBuffer(dayOfMonth);
        buffer.append(getTimeStrInDay(hour));
        buffer.append(hourStr);
        buffer.append("点");
        return buffer.toString();
    }

    public static String convertSecond2Day(int time) {
        // For example, 90061 seconds is 1 day plus 3661 seconds, which is 1 hour, 1 minute and 1
        // second, so the result is 1天1时1分1秒.
        int day = time / (24 * 3600);
        int hour = (time - day * 24 * 3600) / 3600;
        int min = (time - day * 24 * 3600 - hour * 3600) / 60;
        int sec = time - day * 24 * 3600 - hour * 3600 - min * 60;


        return day + "天" + hour + "时" + min + "分" + sec + "秒";

    }
}
