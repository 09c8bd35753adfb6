package com.galnetia.shoppingguide.page.comments;

import com.dtk.lib_base.mvp.BaseMvpActivity;

/**
 * The screen that hosts a goods' comments and question list (the goods detail screen): the
 * question list opens a question's detail through it.
 */
public abstract class GoodsDetailsCommentsActivity extends BaseMvpActivity {

    /**
     * Each host screen decides how a question's detail is shown.
     */
    public abstract void showQuestionDetail();
}
