package com.dtk.share;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享: hands shares to the UMeng share SDK.
 */
public class ShareManager {
    /**
     * Holds no state; every share builds its own ShareAction.
     */
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** A web page (link, title, description and an optional thumbnail) to the platform. */
    public void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String description,
                         Bitmap thumb, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        if (thumb != null) {
            web.setThumb(new UMImage(activity, thumb));
        }
        // Only this share reports back. shareImage and shareTextImage pass no callback.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    /** An image, such as a poster, to the platform. */
    public void shareImage(Activity activity, SHARE_MEDIA platform, Bitmap image) {
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, image)).share();
    }

    /** A text with the image at imageUrl, to Weibo. */
    public void shareTextImage(Activity activity, String text, String imageUrl) {
        // Always Weibo, whichever channels ShareConfig allows. The SDK fetches the image from the
        // URL itself.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withText(text)
                .withMedia(new UMImage(activity, imageUrl)).share();
    }

    /** Saves the image at imageUrl to the device's pictures, with the text as its title and description. */
    public void saveToLocal(Activity activity, String text, String imageUrl) {
        // The request follows the activity's lifecycle. If the load fails, onResourceReady never
        // runs and nothing is saved or reported.
        Glide.with(activity).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The same text serves as both title and description.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource, text, text);
            }
        });
    }

    /** Downloads the video at videoUrl to the device's movies, with the text as its title. */
    public void saveVideoToLocal(Activity activity, String text, String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        // The file takes the URL's last path segment as its name, e.g. .../v/a.mp4 is saved as
        // Movies/a.mp4.
        DownloadManager.Request request = new DownloadManager.Request(uri).setTitle(text)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, uri.getLastPathSegment());
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
