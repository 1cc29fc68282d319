/*
 * Builds loading dialogs from a fixed layout and style, placed at the top of the window.
 * showLoadingMessage stores the given context and the newest dialog in static fields. It builds a
 * dialog only when isContextValid accepts that context, and it returns the dialog without showing
 * it, so the caller calls show().
 */
package com.evnorex.seehouse.views.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.evnorex.seehouse.R;

public class LoadingDialog extends Dialog{

	private static Context context;
	private static LoadingDialog dialog;
	
	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each call makes a new dialog. Unlike showLoadingMessage, it does no context check and leaves
	 * the static fields untouched.
	 */
	public static LoadingDialog createDialog(Context context) {
		LoadingDialog dialog = new LoadingDialog(context,R.style.NoBgDialog);
		dialog.setContentView(R.layout.diloag_loading);
		dialog.getWindow().getAttributes().gravity = Gravity.TOP;
		return dialog;
	}
	public static Dialog showLoadingMessage(Context context,boolean cancelable) {
		setDialog(context, cancelable);
		return dialog;
	}
	private static void setDialog(Context ctx,boolean cancelable) {
		context = ctx;
		// A null context or a finishing Activity yields no new dialog, so showLoadingMessage
		// returns null.
		if (isContextValid()) {
			dialog = createDialog(ctx);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(cancelable);			
		} else {
			dialog = null;
		}
	}
	/**
	 * Accepts any non-null context except an Activity that is already finishing.
	 */
	private static boolean isContextValid() {
		boolean ret = false;
		if (context != null) {
			ret = true;
			if (context instanceof Activity) {
				Activity act = (Activity) context;
				if (act.isFinishing()) {
					ret = false;
				}
			}
		}
		return ret;
	}
}
