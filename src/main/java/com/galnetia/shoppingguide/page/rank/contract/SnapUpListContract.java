package com.galnetia.shoppingguide.page.rank.contract;

import android.content.Context;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

/**
 * 疯抢榜 list: the page shows a category's snap-up list that the presenter loads.
 */
public interface SnapUpListContract {

    interface SnapUpListView {
        void showSnapUpList(SnapUpListItemEntityPhp snapUpListItemEntityPhp);

        void showLoading(String msg);

        void hideLoading();

        void showMessage(String msg);

        void onError(Throwable e);
    }

    interface Presenter {
        /**
         * pageId is the category id; the presenter sends it to the server as cid.
         */
        void loadSnapUpList(Context context, String pageId);
    }
}
