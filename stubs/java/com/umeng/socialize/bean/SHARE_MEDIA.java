/*
 * Plain stand-in for Umeng share (com.umeng.socialize.bean): the platforms a share can go to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    TENCENT,
    SMS
}
