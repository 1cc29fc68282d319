/*
 * Ties a loading dialog to a request's life: the dialog is created when the callback is built,
 * shown in onBefore if not already visible, and dismissed in onAfter.
 */
package com.evnorex.seehouse.http.callback;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;

import com.evnorex.seehouse.http.okhttputils.request.BaseRequest;
import com.evnorex.seehouse.views.loading.LoadingDialog;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求期间显示加载框的加密 json 请求
 * @param <T>
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Dialog dialog;

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        dialog = LoadingDialog.showLoadingMessage(activity, true);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * onAfter is posted only for calls that were not cancelled, so for a request cancelled by tag
     * this dismiss does not run.
     */
    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
