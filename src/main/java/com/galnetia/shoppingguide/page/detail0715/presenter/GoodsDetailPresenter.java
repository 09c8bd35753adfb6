package com.galnetia.shoppingguide.page.detail0715.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.detail0715.contract.DetailContract;
import com.galnetia.shoppingguide.page.detail0715.contract.GoodsDetailContract;
import com.galnetia.shoppingguide.page.search0724.net.SearchExApi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Loads a goods detail for its screen and, for the Taobao page, what goes around it. Each result
 * goes to the attached view; a failed call to its onError. Calls still running when the view is
 * detached are dropped.
 */
public class GoodsDetailPresenter extends MvpPresenter<DetailContract.DetailView> {
    private final GoodsDetailApi api = NetClient.getInstance().getRetrofit().create(GoodsDetailApi.class);
    private final CompositeDisposable requests = new CompositeDisposable();

    /** The detail of the goods with this list id: a JD one for "jd", a Pinduoduo one for "pdd", else Taobao's. */
    public void loadGoodsDetail(Context context, String id, String platform) {
        Map<String, String> params = params("id", id);
        // The detail goes to the view as a HostView and the other results as a GoodsDetailView, so
        // the attached view must implement each one whose calls it uses.
        Consumer<Serializable> show = detail -> ((DetailContract.HostView) getView()).showGoodsDetail(detail);
        // Any other platform, null included, gets the Taobao detail.
        if ("jd".equals(platform)) {
            request(api.getJdGoodsDetail(params), show);
        } else if ("pdd".equals(platform)) {
            request(api.getPddGoodsDetail(params), show);
        } else {
            request(api.getGoodsDetail(params), show);
        }
    }

    public void loadCommentIntro(Context context, String goodsId) {
        request(api.getCommentIntro(params("goods_id", goodsId)), intro -> page().setCommentIntro(intro));
    }

    public void loadShopInfo(Context context, String goodsId) {
        request(api.getShopInfo(params("goods_id", goodsId)), info -> page().setShopInfo(info.getShop()));
    }

    public void loadDetailPics(Context context, String goodsId) {
        request(api.getDetailPics(params("goods_id", goodsId)), pics -> page().setDetailPics(pics));
    }

    /** 大家都在买: who else bought the goods, by its list id, goods_id and origin. */
    public void loadOthersBuy(Context context, String id, String goodsId, String origin) {
        Map<String, String> params = params("goods_id", goodsId);
        params.put("id", id);
        params.put("origin", origin);
        // getOthersBuyData is on SearchExApi, so this builds that service instead of using api.
        request(NetClient.getInstance().getRetrofit().create(SearchExApi.class).getOthersBuyData(params),
                list -> page().setOthersBuy(list));
    }

    public void loadRecommendHot(Context context, String id) {
        request(api.getRecommendHot(params("id", id)), hot -> page().setRecommendHot(hot));
    }

    @Override
    public void detachView() {
        // Disposing before super.detachView keeps results from reaching a view that is going away.
        requests.clear();
        super.detachView();
    }

    private GoodsDetailContract.GoodsDetailView page() {
        return (GoodsDetailContract.GoodsDetailView) getView();
    }

    /**
     * Returns a new mutable map, so a caller can add keys, as loadOthersBuy does.
     */
    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    private <T> void request(Observable<BaseResult<T>> call, Consumer<? super T> onData) {
        // Only result.getData() goes on, and it goes on even when null. Errors go to the view's
        // onError.
        requests.add(call.subscribe(result -> onData.accept(result.getData()), e -> getView().onError(e)));
    }
}
