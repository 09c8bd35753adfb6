package com.galnetia.shoppingguide.page.detail0715.contract;

import java.io.Serializable;

/**
 * A goods detail: the screen that loads it and the pages that show it.
 */
public interface DetailContract {

    /**
     * Both the screen and its pages report a failed load through onError.
     */
    interface DetailView {
        void onError(Throwable e);
    }

    /** The screen: gets the goods detail of the goods' platform. */
    interface HostView extends DetailView {
        void showGoodsDetail(Serializable goodsDetail);
    }
}
