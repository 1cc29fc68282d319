/*
 * Plain stand-in for Umeng share (com.umeng.socialize.weixin.view): the screen WeChat returns to
 * after a share (the app's wxapi/WXEntryActivity extends it). The stand-in's shares never leave
 * the app, so it is a plain Activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
