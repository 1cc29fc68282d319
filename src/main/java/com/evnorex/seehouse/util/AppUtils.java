/*
 * Static helpers for phone calls and text messages, coarse elapsed-time labels, and the app's
 * version. callPhoneNum first asks for the call permission through Acp. After the permission is
 * granted, it shows a confirmation dialog and only then dials. The two time methods turn a span
 * into the largest whole unit, from minutes up to 30-day months.
 */
package com.evnorex.seehouse.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.Date;
import java.util.List;

public class AppUtils {
    /**
     * A null or empty number does nothing, and no permission is requested.
     */
    public static void callPhoneNum(final Context context, final String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            Acp.getInstance(context).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.CALL_PHONE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            final MyDialog myDialog = new MyDialog(context);
                            myDialog.bgDrawable = Constants.getBgDrawable();
                            myDialog.btnText = Constants.getCallPhoneText();
                            myDialog.dialogStyle = R.style.dialog_common;
                            myDialog.dialogshow(context, "", phoneNum, true, false, new MyDialog.DialogOnClick() {
                                @Override
                                public void onClick(View v, int i) {
                                    myDialog.hideDialog();
                                    // Only button index 1 dials; any other index just closes the
                                    // dialog.
                                    if (i == 1) {
                                        // 去掉号码中的"-"，并把分机号前的"转"替换为拨号停顿符","
                                        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum.replaceAll("-", "").replace("转", ",")));
                                        // For example, 0571-8888转12 becomes tel:05718888,12.
                                        // ACTION_CALL dials straight away, which needs the
                                        // CALL_PHONE permission granted above.
                                        context.startActivity(it);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // The denied list is printed through List.toString, for example
                            // [android.permission.CALL_PHONE]权限拒绝.
                            TipsUtil.show(context, permissions.toString() + "权限拒绝");
                        }
                    });

        }
    }

    /**
     * Opens the SMS composer for the number with the body filled in; the user still sends it.
     */
    public static void sendMessage(Activity con, String number, String smsbody) {

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + number));
        sendIntent.putExtra("sms_body", smsbody);
        con.startActivity(sendIntent); // 执行
    }

    /**
     * 将秒数转换成分钟、小时、天、月的描述
     *
     * @param houseTime
     * @return
     */

    public static String TimeConversion(int houseTime) {

        // Takes seconds and keeps only the largest non-zero unit. For example, 90000 seconds gives
        // 1500 minutes, 25 hours and 1 day, so the result is 1天.
        String stateStr = "";
        if (houseTime > 0) {

            // s holds whole minutes; each later division truncates.
            int s = houseTime / 60;// 分
            int h = s / 60;// 小时
            int d = h / 24;// 天
            // Months are 30-day blocks; 12 or more, for example 400 days giving w = 13, returns
            // 很久.
            int w = d / 30;

            if (w > 0) {
                if (w < 12) {
                    stateStr = w + "月";
                } else {
                    stateStr = "很久";
                }

            } else if (w == 0 && d > 0) {

                stateStr = d + "天";
            } else if (w == 0 && d == 0 && h > 0) {
                stateStr = h + "小时";
            } else if (w == 0 && d == 0 && h == 0 && s > 0) {

                stateStr = s + "分钟";

            } else {
                // Under 60 seconds leaves s at 0, yet the label is still 1分钟.
                stateStr = "1分钟";
            }

        } else {

            // Zero or negative input is reported as 很久.
            stateStr = "很久";
        }

        return stateStr;
    }

    /**
     * 计算从给定时间到现在已过去时长的描述
     *
     * @param date01
     * @return
     */
    public static String DateConversionTime(Date date01) {

        Date date02 = new Date();
        // Elapsed milliseconds since date01; a null date throws here. A date now or in the future
        // falls through to 1分钟.
        long time = date02.getTime() - date01.getTime();
        String stateStr = "";
        if (time > 0) {
            if (time > 0) {
                // Milliseconds are cut to whole minutes, then the same ladder as TimeConversion
                // applies. For example, 10800000 ms is 180 minutes, which gives 3小时.
                int s = (int) (time / 1000 / 60);// 分
                int h = s / 60;// 小时
                int d = h / 24;// 天
                int w = d / 30;

                if (w > 0) {
                    if (w < 12) {
                        stateStr = w + "月";
                    } else {
                        stateStr = "很久";
                    }

                } else if (w == 0 && d > 0) {

                    stateStr = d + "天";
                } else if (w == 0 && d == 0 && h > 0) {
                    stateStr = h + "小时";
                } else if (w == 0 && d == 0 && h == 0 && s > 0) {

                    stateStr = s + "分钟";

                } else {
                    stateStr = "1分钟";
                }

            } else {

                stateStr = "很久";
            }
        } else {
            stateStr = "1分钟";
        }

        return stateStr;

    }

    /**
     * 获取版本名
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            // Reads this app's own package; if the package is not found, the empty string is
            // returned.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;

    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        int version = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

}
