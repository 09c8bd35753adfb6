/*
 * Stand-in for the UMeng share SDK's ShareAction. The real one hands the share to another app,
 * which can't be had here: share() sends nothing anywhere and tells the callback onStart, then
 * onResult for the platform (onError when no platform was set). The last share made is kept, so
 * that what would have gone out can be looked at.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private String text;
    private UMShareListener callback;
    private static ShareAction lastShare;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public static ShareAction getLastShare() {
        return lastShare;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public Object getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public void share() {
        lastShare = this;
        if (callback == null) return;
        if (platform == null) {
            callback.onError(null, new IllegalStateException("no platform to share to"));
            return;
        }
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
