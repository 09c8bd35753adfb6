package com.galnetia.shoppingguide.page.search0724.presenter;

import android.content.Context;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.galnetia.shoppingguide.model.db.Goods_Search_History;
import com.galnetia.shoppingguide.page.search0724.contract.SearchPreContract;
import com.galnetia.shoppingguide.page.search0724.net.SearchExRepository;
import com.galnetia.shoppingguide.page.search0724.searchjd.SearchPreJdFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The JD and Pinduoduo pre-search pages' presenter: the local search history and the platform's
 * hot words.
 */
public class SearchPrePresenter extends MvpPresenter<SearchPreContract.SearchPreView> {

    /** The platform whose hot words the page shows. */
    protected String platform() {
        // Any view other than the JD page counts as Pinduoduo; the Taobao presenter overrides
        // this.
        return getView() instanceof SearchPreJdFragment ? "jd" : "pdd";
    }

    public void loadSearchHistory(Context context) {
        getView().onHistoryLoaded(Goods_Search_History.load(context));
    }

    /** Every pre-search page shows the history, so all of them are told. */
    public void clearSearchHistory(Context context) {
        // The history is cleared before the event, so pages that reload on it find it empty.
        Goods_Search_History.clear(context);
        EventBus.getDefault().post(new SearchPreHistoryChangePoster(true));
    }

    public void loadHotSearch(Context context) {
        Map<String, String> params = params("search/hot-words");
        params.put("platform", platform());
        request(context, SearchExRepository.INSTANCE.fetchHotSearch(params),
                list -> getView().onHotSearchLoaded(list));
    }

    /**
     * Starts a params map that holds only the r route.
     */
    protected static Map<String, String> params(String route) {
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        return params;
    }

    /** Hands the data to the page while it is attached; a failed request is told to it. */
    protected <T> void request(Context context, Observable<BaseResult<T>> call, Consumer<T> onData) {
        // The view is checked when the result lands, since the page may be detached by then;
        // results for a detached page are dropped.
        call.subscribe(result -> {
            if (getView() != null) {
                onData.accept(result.getData());
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(context.getString(R.string.search_load_failed));
            }
        });
    }
}
