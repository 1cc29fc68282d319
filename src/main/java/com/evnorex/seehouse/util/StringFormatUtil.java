/*
 * Helpers that build styled text and simple drawables. These include coloured HTML spans for a
 * house label, AbsoluteSizeSpan sizing over character ranges, a transparent rounded outline
 * GradientDrawable, and a colour parser. Invalid input makes the span helpers return null and
 * makes parseColor return a default colour.
 */
package com.evnorex.seehouse.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.evnorex.seehouse.app.SeeHouseApplication;

public class StringFormatUtil {
    /**
     * Wraps project and address, each followed by a dash with non-breaking spaces, in one font
     * colour and num in another, then parses the result into a Spanned.
     */
    public static Spanned getHouseResource(String project, String addr, String num){
        StringBuffer buffer = new StringBuffer();
        buffer.append("<font color=\"#999999\">");
        buffer.append(project);
        buffer.append("&#160;-&#160;");
        buffer.append(addr);
        buffer.append("&#160;-&#160;</font>");
        buffer.append("<font color=\"#007aff\">");
        buffer.append(num);
        buffer.append("</font>");
        return Html.fromHtml(buffer.toString());
    }

    public static SpannableString formatTextSize(String str, int startPos, int endPos, int size){
        // Returns null for invalid ranges. endPos is exclusive and may equal length, so the last
        // character can be inside the span.
        if(TextUtils.isEmpty(str) || size <= 0 || (startPos >= endPos) || startPos < 0 || endPos > str.length())
            return null;
        SpannableString spannableString = new SpannableString(str);
        // The single-argument AbsoluteSizeSpan treats size as pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(size), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Gives one character at each listed position the size, with no check on size or range. Each
     * pos must be within 0..length-1, or setSpan throws.
     */
    public static SpannableString formatTextSize(String str, int size, int... poss){
        if(TextUtils.isEmpty(str) || poss == null || poss.length == 0)
            return null;
        SpannableString spannableString = new SpannableString(str);
        for(int pos : poss)
            spannableString.setSpan(new AbsoluteSizeSpan(size), pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Resizes a single character; pos must be a valid index, so pos equal to the length returns
     * null.
     */
    public static SpannableString formatTextSize(String str, int size, int pos){
        if(TextUtils.isEmpty(str) || size <= 0 || pos < 0 || pos >= str.length())
            return null;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(size), pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Resizes every other character from index 0 up to pos (exclusive). For example, pos 5 spans
     * indices 0, 2 and 4, and pos 0 returns the text unstyled. pos may equal the length.
     */
    public static SpannableString formatTextSize2(String str, int size, int pos){
        if(TextUtils.isEmpty(str) || size <= 0 || pos < 0 || pos > str.length())
            return null;
        SpannableString spannableString = new SpannableString(str);
        for(int i = 0;i < pos;i += 2)
            spannableString.setSpan(new AbsoluteSizeSpan(size), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Defaults to a 0.5 dp stroke and a 1 dp corner radius.
     */
    public static GradientDrawable getBackgroundDrawable(String colorStr){
        return getBackgroundDrawable(colorStr, 0.5f, 1f);
    }

    /**
     * 获取透明底、带圆角描边的背景Drawable
     * @param colorStr 描边颜色
     * @param strokeWidth 描边宽度（dp）
     * @param roundRadius 圆角半径（dp）
     * @return
     */
    public static GradientDrawable getBackgroundDrawable(String colorStr, float strokeWidth, float roundRadius){
        int color = parseColor(colorStr);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(DensityUtil.dip2px(SeeHouseApplication.getApp(), roundRadius)); //设置矩形的圆角半径
        gd.setColor(Color.TRANSPARENT);
        gd.setStroke(DensityUtil.dip2px(SeeHouseApplication.getApp(), strokeWidth), color);

        return gd;
    }


    /**
     * A null, empty or unparseable string makes Color.parseColor throw; the exception is caught
     * and the initial default is returned.
     */
    public static int parseColor(String colorStr){
        int color = Color.parseColor("#ffffff");
        // A missing "#" is added, so "ff8800" is parsed as "#ff8800".
        if (!TextUtils.isEmpty(colorStr) && !colorStr.startsWith("#")) {
            colorStr = "#" + colorStr;
        }
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }
}
