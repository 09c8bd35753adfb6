package com.galnetia.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * A goods' comments page: gets the goods' comments and keyword tags.
 */
public interface CommentsContract {

    interface CommentsView {
        /**
         * Gets only the data of the result; a failed call goes to onError instead.
         */
        void onCommentsLoaded(GoodsDCommentsResponse response);

        void onError(Throwable e);
    }
}
