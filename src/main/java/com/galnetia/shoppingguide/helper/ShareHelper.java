package com.galnetia.shoppingguide.helper;

import android.content.Context;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 分享内容: asks the server what a page shares (title, abstract, image, short link).
 */
public class ShareHelper {
    /** The app's share channel and the scene a column page shares from, as the server knows them. */
    public static final String shareChannel = "app";
    /**
     * Sent as the channel and scene query values.
     */
    public static final String shareScene = "column";

    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /** type is the kind of share, page the page that shares; the listener gets the content. */
    public void share(Context context, String channel, String scene, String type, String page,
                      ShareListener listener) {
        // On failure only a toast shows and the listener is never called, so callers must not wait
        // on it.
        NetClient.getInstance().getRetrofit().create(ShareApi.class).getShareContent(channel, scene, type, page)
                .subscribe(result -> listener.shareComplete(result.getData()),
                        throwable -> ToastUtil.showShort(context.getString(R.string.share_content_failed)));
    }

    public interface ShareListener {
        void shareComplete(ShareContentBean content);
    }

    interface ShareApi {
        @Headers({"urlname:base"})
        @GET("/?r=share/content")
        Observable<BaseResult<ShareContentBean>> getShareContent(@Query("channel") String channel,
                @Query("scene") String scene, @Query("type") String type, @Query("from") String page);
    }
}
