/*
 * Shows short toasts through a single shared ToastPicView, with or without an icon. The view is
 * created with the context of the first call, and later calls reuse it, swapping in a new icon and
 * text. Before API 14 the previous toast is cancelled before the reused one is shown again. An
 * empty or null message shows nothing.
 */
package com.evnorex.seehouse.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ToastPicView;

public class TipsUtil {

    private static ToastPicView toastPic ;

    /**
     * Lets background threads show a tip by posting to the activity's UI thread and passing the
     * application context.
     */
    public static void showInUiThread(final Activity activity, final String msg){
        if(!TextUtils.isEmpty(msg)){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show(activity.getApplicationContext(), msg);
                }
            });
        }
    }

    /**
     * 显示带图标的提示
     * @param context
     * @param res 图片资源
     * @param message 显示的消息文本
     */
    public static void show(Context context, int res, String message){
        if(!TextUtils.isEmpty(message)){
            // Once created, the view is reused, so a context given to a later call is ignored.
            if(toastPic != null){
                if(Build.VERSION.SDK_INT < 14){
                    toastPic.cancel();
                }
            }else{
                toastPic = ToastPicView.makeText(context, message, Toast.LENGTH_SHORT);
            }
            toastPic.setIcon(res);
            toastPic.setText(message);
            toastPic.show();
        }
    }

    /**
     * 只显示文字，不显示图片
     * @param context 上下文对象
     * @param message 显示的消息文本
     */
    public static void show(Context context, String message){
        if(!TextUtils.isEmpty(message)){
            if(toastPic != null){
                if(Build.VERSION.SDK_INT < 14){
                    toastPic.cancel();
                }
            }else{
                toastPic = ToastPicView.makeText(context, message, Toast.LENGTH_SHORT);
            }
            // The transparent colour resource as the icon makes the toast appear text-only.
            toastPic.setIcon(R.color.transparent);
            toastPic.setText(message);
            toastPic.show();
        }
    }
}
