/*
 * Empty subclass that places Umeng's WeChat callback activity in this app's wxapi package.
 */
package com.evnorex.seehouse.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
