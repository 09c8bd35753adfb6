package com.galnetia.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价列表Presenter: requestList's code is 70004 for the first load, 70001 for a refresh and
 * 70002 for a retry.
 */
public interface HalfFareListPresenter {

    /**
     * Sets up the list before any requestList call.
     */
    void initList();

    /**
     * requestCode is one of the three codes in the type's comment.
     */
    void requestList(int requestCode);

    /** The first visible row of the list, shown on the page's float button. */
    void setPosition(int position);
}
