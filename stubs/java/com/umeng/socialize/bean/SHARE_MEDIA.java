/*
 * Stand-in for the UMeng share SDK's SHARE_MEDIA: the platforms a share can go to.
 */
package com.umeng.socialize.bean;

/**
 * Only four platforms here; the real SDK's SHARE_MEDIA lists many more.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
