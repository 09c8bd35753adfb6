package com.galnetia.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.rank.contract.SnapUpListContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads a category's snap-up list for its page, showing the loading state meanwhile; a failed
 * call goes to the page's onError. Calls still running when the page is detached are dropped.
 */
public class SnapUpListPresenter extends MvpPresenter<SnapUpListContract.SnapUpListView>
        implements SnapUpListContract.Presenter {
    private final SnapUpListApi api = NetClient.getInstance().getRetrofit().create(SnapUpListApi.class);
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void loadSnapUpList(Context context, String pageId) {
        // Loading is hidden only on success; on a failure, ending it is left to the view's
        // onError.
        getView().showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("cid", pageId);
        requests.add(api.getSnapUpList(params).subscribe(result -> {
            getView().hideLoading();
            getView().showSnapUpList(result.getData());
        }, e -> getView().onError(e)));
    }

    @Override
    public void detachView() {
        // clear disposes the running calls and keeps the container usable for the next attach.
        requests.clear();
        super.detachView();
    }
}
