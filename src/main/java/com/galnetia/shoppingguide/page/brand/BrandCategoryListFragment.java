/*
 * Shows one brand's product list. newInstance packs the brand id, name, two string parameters,
 * page index, background image URL and a stat source into the arguments; initData reads them back,
 * loads the background image and tries the first load. BrandListPresenter does the loading and
 * reaches the list, the swipe layout and these values through the BrandListView getters. The first
 * load, pull-to-refresh and retry call presenter.loadData with three different codes. Loading,
 * error and empty states are drawn over loadStatusView, with a shimmering skeleton while loading.
 */
package com.galnetia.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.brand.presenter.BrandListContract;
import com.galnetia.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.galnetia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 品牌商品列表页
 */
public class BrandCategoryListFragment extends BaseFragment
    implements OnRefreshListener, OnItemClickListener, BrandListView {

  /**
   * These fields are copied from the arguments in initData and returned unchanged by the getters.
   */
  private int brandId;
  private String brandName;
  private String param1;
  private String param2;
  private String pageStat;
  private int pageIndex;
  private String pageUrl;

  @Bind(R.id.img_brand_bac)
  ImageView imgBrandBackground;
  @Bind(R.id.recycler_brand_bac)
  RecyclerView recyclerBrandBackground;
  @Bind(R.id.load_status_view)
  LoadStatusView loadStatusView;
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.swipe_target)
  BetterRecyclerView recyclerList;

  // 骨架图
  private SkeletonScreen skeletonScreen;

  private BrandListContract presenter;

  public static BrandCategoryListFragment newInstance(final int id, final String name,
      final String param1, final String param2, final int index, final String sourceUrl,
      final String pageFromStat) {
    Bundle args = new Bundle();
    args.putInt("page_id", id);
    args.putString("page_name", name);
    // putSerializable stores these Strings, and getString can read them back because each stored
    // value is a String.
    args.putSerializable("PAGE_STR_PARAM1", param1);
    args.putSerializable("PAGE_STR_PARAM2", param2);
    args.putInt("page_index", index);
    args.putSerializable("page_from_stat", pageFromStat);
    args.putString("page_url", sourceUrl);
    BrandCategoryListFragment fragment = new BrandCategoryListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void inflateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
  }

  @Override
  protected void initData() {
    initRetryListener();
    // Missing arguments fall back to -1 for the id and 1 for the index; the string arguments fall
    // back to null.
    brandId = getArguments().getInt("page_id", -1);
    brandName = getArguments().getString("page_name");
    pageIndex = getArguments().getInt("page_index", 1);
    param1 = getArguments().getString("PAGE_STR_PARAM1");
    param2 = getArguments().getString("PAGE_STR_PARAM2");
    // pageIndex + 1 + "" adds before it concatenates, so index 2 becomes the string "3".
    pageStat = StatHelper.buildPageStat(false, getArguments().getString("page_from_stat"), pageIndex + 1 + "");
    pageUrl = getArguments().getString("page_url");

    // The placeholder shows until pageUrl has loaded; Glide.with on the host activity ties this
    // load to that activity's lifecycle.
    Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(imgBrandBackground);

    // isPrepared must be true before loadData, because loadData does nothing otherwise. The
    // refresh listener is set only after this first load attempt.
    isPrepared = true;
    loadData();
    mSwipeToLoadLayout.setOnRefreshListener(this);
  }

  @Override
  protected void onLazyLoad() {
    super.onLazyLoad();
    if (isInitialized) {
      // A null brandName is taken to mean the arguments have not been read yet, so the same values
      // are read again. pageStat and pageUrl are not refreshed on this path.
      if (brandName == null) {
        brandId = getArguments().getInt("page_id", -1);
        brandName = getArguments().getString("page_name");
        param1 = getArguments().getString("PAGE_STR_PARAM1");
        param2 = getArguments().getString("PAGE_STR_PARAM2");
        pageIndex = getArguments().getInt("page_index", 1);
      }
    }
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    if (isInitialized) {
    }
  }

  @Override
  protected void loadData() {
    // Loads only when the page is both visible and prepared, and only while recyclerList has no
    // adapter, so once an adapter is set later calls do nothing. presenter.reset runs before the
    // load with code 70004. Any exception thrown here is caught and dropped.
    if (isVisibleToUser && isPrepared) {
      try {
        if (recyclerList.getAdapter() == null && mActivity != null) {
          presenter.reset();
          presenter.loadData(70004);
        }
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void createPresenter() {
    presenter = new BrandListPresenter(this);
  }

  @Override
  public void handleIntent(Intent intent) {
  }

  @Override
  public void onItemClick(int position) {
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh loads with code 70001, unlike 70004 for the first load and 70002 for retry,
    // and it does not call reset first.
    presenter.loadData(70001);
  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  public BetterRecyclerView getRecyclerList() {
    return recyclerList;
  }

  @Override
  public int getBrandId() {
    return brandId;
  }

  @Override
  public String getBrandName() {
    return brandName;
  }

  @Override
  public String getParam1() {
    return param1;
  }

  @Override
  public String getParam2() {
    return param2;
  }

  @Override
  public String getPageStat() {
    return pageStat;
  }

  @Override
  public ImageView getBrandBackgroundView() {
    return imgBrandBackground;
  }

  @Override
  public RecyclerView getRecyclerBrandBackground() {
    return recyclerBrandBackground;
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public String getPageUrl() {
    return pageUrl;
  }

  @Override
  public void showLoading(String msg) {
    // Clears any earlier skeleton and status first, then lays a new shimmering skeleton over
    // loadStatusView with duration 1000 and angle 30. The new screen replaces the stored
    // reference, so hideLoading can hide only the latest skeleton.
    hideLoading();
    skeletonScreen = Skeleton.bind(loadStatusView)
        .load(R.layout.view_layout_skeleton_brand_1)
        .shimmer(true)
        .duration(1000)
        .color(R.color.skeleton_shimmer_color)
        .angle(30)
        .show();
  }

  @Override
  public void hideLoading() {
    if (loadStatusView != null) {
      loadStatusView.showContent();
    }
    if (skeletonScreen != null) {
      skeletonScreen.hide();
    }
  }

  @Override
  public void showError(Throwable e) {
    // The skeleton is hidden first so it does not stay over the error view; showEmpty does the
    // same before showing the empty state.
    hideLoading();
    if (loadStatusView != null) {
      loadStatusView.showError();
    }
  }

  @Override
  public void showEmpty() {
    hideLoading();
    if (loadStatusView != null) {
      loadStatusView.showEmpty();
    }
  }

  @Override
  public void initRetryListener() {
    if (loadStatusView != null) {
      loadStatusView.setRetryClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.loadData(70002);
        }
      });
    }
  }
}
