/*
 * Empty subclass that places Umeng's Weibo share callback activity in this app's yxapi package.
 */
package com.evnorex.seehouse.yxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{

}
