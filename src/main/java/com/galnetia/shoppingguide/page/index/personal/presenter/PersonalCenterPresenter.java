package com.galnetia.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心Presenter.
 */
public interface PersonalCenterPresenter {

    /** Sets the entries' clicks, then loads. */
    void load();

    /** Loads the centre's configuration and the signed-in user's figures again. */
    void refresh();
}
