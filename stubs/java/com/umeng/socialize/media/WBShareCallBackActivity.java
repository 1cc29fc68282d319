/*
 * Plain stand-in for Umeng share (com.umeng.socialize.media): the screen Weibo returns to after a
 * share (the app's yxapi/WBShareActivity extends it). The stand-in's shares never leave the app,
 * so it is a plain Activity.
 */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
