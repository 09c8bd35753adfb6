package com.galnetia.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * A goods' question list (问大家): gets the goods' questions.
 */
public interface QuestionContract {

    interface QuestionView {
        /**
         * Gets only the data of the result; a failed call goes to onError instead.
         */
        void onQuestionsLoaded(GoodsDCommentsResponse response);

        void onError(Throwable e);
    }
}
