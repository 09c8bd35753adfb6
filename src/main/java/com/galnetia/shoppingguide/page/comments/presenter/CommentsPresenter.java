package com.galnetia.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.comments.contract.CommentsContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads a goods' comments for its page; a failed call goes to the page's onError. Calls still
 * running when the page is detached are dropped.
 */
public class CommentsPresenter extends MvpPresenter<CommentsContract.CommentsView> {
    /**
     * clear() keeps the container usable, so calls made after a new attach are still tracked.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * context goes unused; each call is kept so detachView can drop it.
     */
    public void requestComments(Context context, String goodsId) {
        requests.add(NetClient.getInstance().getRetrofit().create(CommentsApi.class).getComments(goodsId)
                .subscribe(result -> getView().onCommentsLoaded(result.getData()), e -> getView().onError(e)));
    }

    @Override
    public void detachView() {
        // Dropped before the view goes, so a late result can't reach a detached page.
        requests.clear();
        super.detachView();
    }
}
