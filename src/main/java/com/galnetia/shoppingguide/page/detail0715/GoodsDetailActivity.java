/*
 * Hosts a goods detail screen. initView reads the IntentGoodsDetailBean extra and asks the
 * presenter for the detail, and the presenter answers through showGoodsDetail or onError. The
 * detail's runtime type picks the JD, Pinduoduo or Taobao page fragment. That page goes into one
 * content frame, which the back handling and the question detail also use. Retry on the load
 * status view repeats the same request.
 */
package com.galnetia.shoppingguide.page.detail0715;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.comments.FragmentGoodsQuestionDetail;
import com.galnetia.shoppingguide.page.comments.GoodsDetailsCommentsActivity;
import com.galnetia.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.galnetia.shoppingguide.page.detail0715.contract.DetailContract;
import com.galnetia.shoppingguide.page.detail0715.detailjd.GoodsDetailsJdFragment;
import com.galnetia.shoppingguide.page.detail0715.detailpdd.GoodsDetailsPddFragment;
import com.galnetia.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbFragment;
import com.galnetia.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter;

import java.io.Serializable;

/**
 * 商品详情: loads the detail of the goods it is opened with (IntentUtil.toGoodsDetail) and shows it
 * in its platform's page, or the error view with retry when the load fails. Back first closes a
 * page's comments (or the question detail opened over them).
 */
public class GoodsDetailActivity extends GoodsDetailsCommentsActivity implements DetailContract.HostView {
    private IntentGoodsDetailBean intentBean;
    private LoadStatusView loadStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected void initView() {
        // The extra must be present before the first load, because loadGoodsDetail reads its id
        // and platform.
        intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        loadStatusView = findViewById(R.id.load_status_goods_detail);
        loadStatusView.setRetryClickListener(v -> loadGoodsDetail());
        loadGoodsDetail();
    }

    private void loadGoodsDetail() {
        // The loading state is shown before the request, so a retry from the error view switches
        // away from the error at once.
        loadStatusView.showLoading();
        ((GoodsDetailPresenter) getPresenter()).loadGoodsDetail(getApplicationContext(), intentBean.getId(), intentBean.getPlatform());
    }

    @Override
    public void showGoodsDetail(Serializable goodsDetail) {
        loadStatusView.showContent();
        GoodsDetailNewBean detail = (GoodsDetailNewBean) goodsDetail;
        // Only JD and Pinduoduo are tested by type; any other detail gets the Taobao page.
        Fragment page = goodsDetail instanceof JdGoodsDetailBean ? GoodsDetailsJdFragment.newInstance(intentBean, detail)
                : goodsDetail instanceof PddGoodsDetailBean ? GoodsDetailsPddFragment.newInstance(intentBean, detail)
                : GoodsDetailsTbFragment.newInstance(intentBean, detail);
        // replace, not add, so a second successful load swaps the page instead of stacking another
        // one on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_detail_content, page).commit();
    }

    @Override
    public void onError(Throwable e) {
        loadStatusView.showError();
    }

    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.frame_goods_detail_content);
        // Each page returns true when it used the back press itself. When the question detail lies
        // on top, it is the fragment found here, so none of the checks match and back goes to the
        // superclass.
        boolean closed = page instanceof GoodsDetailsTbFragment ? ((GoodsDetailsTbFragment) page).closeCommentsIfOpen()
                : page instanceof GoodsDetailsJdFragment ? ((GoodsDetailsJdFragment) page).handleBackPress()
                : page instanceof GoodsDetailsPddFragment && ((GoodsDetailsPddFragment) page).handleBackPress();
        if (!closed) {
            super.onBackPressed();
        }
    }

    /** 问题详情: over the page, until back. */
    @Override
    public void showQuestionDetail() {
        // add keeps the page below it together with its state, and the back stack entry lets back
        // remove only the question detail.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_goods_detail_content,
                FragmentGoodsQuestionDetail.newInstance(intentBean.getId())).addToBackStack(null).commit();
    }

    /** The pages' back-to-top entry (the last row): the page's list goes back to its first row. */
    public void onBackToTop() {
        RecyclerView list = findViewById(R.id.recycler_goods_detail);
        // stopScroll ends any running fling first, so the list does not keep moving after the
        // jump.
        list.stopScroll();
        list.scrollToPosition(0);
    }
}
