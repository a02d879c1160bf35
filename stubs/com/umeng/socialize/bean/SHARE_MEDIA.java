/*
 * Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (a share service, not rebuilt):
 * the platforms the code shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
