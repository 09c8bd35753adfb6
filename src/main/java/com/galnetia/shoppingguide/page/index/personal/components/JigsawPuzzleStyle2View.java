/*
 * Renders a home-page module as a staggered grid of banner images. bindData parses the module's
 * JSON into MTopBannerData and stops if it holds no items. Otherwise it gives the RecyclerView a
 * new vertical StaggeredGridLayoutManager, spacing decoration and DetailsStillsAdapter for the
 * given span count. A banner click records a "click" stat event and then routes through
 * JumpRouter, using a label built from the same page path and event name. The hosting context must
 * be an Activity, because the constructor casts it.
 */
package com.galnetia.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.galnetia.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.galnetia.shoppingguide.page.index.home.obj.HomePickData;
import com.galnetia.shoppingguide.page.index.home.obj.MTopBannerData;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;
import com.galnetia.shoppingguide.util.stat.track.event.StatEventBuilder;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * @Description 图片拼图布局样式2 瀑布流
 */
public class JigsawPuzzleStyle2View
    extends FrameLayout {

  /**
   * Application context, passed to the adapter and to the stat tracker.
   */
  private Context appContext;
  /**
   * Used only as the target of JumpRouter.jump on a banner click.
   */
  private Activity activity;
  private HomePickData pickData;

  @Bind(com.umeng.R.id.root)
  LinearLayout root;
  @Bind(R.id.recycerview)
  RecyclerView recyclerView;

  //模块title
  private String moduleTitle;
  //模块data json数据
  private String moduleJson;
  private MTopBannerData banner;

  /**
   * Kept across binds so the next bind can remove it before adding its replacement.
   */
  private GridSpacingItemDecoration spacingDecoration;
  /**
   * Span count from the latest bindData, shared by the layout manager, decoration and adapter.
   */
  private int spanCount;

  private int position;

  public JigsawPuzzleStyle2View(@NonNull Context context) {
    this(context, null);
  }

  public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext())
        .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this,
            true);
    // Must run after inflate so the binder finds root and recycerview among the newly added
    // children.
    ButterKnife.bind(this);
    appContext = getContext().getApplicationContext();
    // Throws ClassCastException if the view is built with a non-Activity context.
    activity = (Activity) getContext();
  }

  /**
   * Can be called again on the same view; each successful call rebuilds the layout manager,
   * adapter and decoration from scratch.
   */
  public void bindData(HomePickData data, int spanCount) {
    this.spanCount = spanCount;
    pickData = data;
    // A parse failure leaves no banner, so nothing is built from a previous bind's data.
    try {
      moduleTitle = pickData.getModuleTitle();
      moduleJson = pickData.getModuleDataJsonStr();
      // The anonymous TypeToken subclass supplies the full type for Gson to parse into.
      banner = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
      }.getType());
    } catch (Exception ex) {
      banner = null;
    }

    // An early return leaves the RecyclerView with whatever layout manager and adapter an earlier
    // bind gave it.
    if (banner == null || banner.getBannerItemList() == null
        || banner.getBannerItemList().isEmpty()) {
      return;
    }

    StaggeredGridLayoutManager staggeredGridLayoutManager =
        new StaggeredGridLayoutManager(this.spanCount, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(staggeredGridLayoutManager);

    DetailsStillsAdapter stillsAdapter = new DetailsStillsAdapter(appContext);
    recyclerView.setAdapter(stillsAdapter);

    // A rebind replaces the decoration, so spacing never stacks and follows the new span count.
    if (spacingDecoration != null) {
      recyclerView.removeItemDecoration(spacingDecoration);
    }
    spacingDecoration = new GridSpacingItemDecoration(this.spanCount, 0, true);
    recyclerView.addItemDecoration(spacingDecoration);

    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(true);

    // The adapter gets the whole HomePickData rather than the parsed banner, together with the
    // span count.
    stillsAdapter.setData(data, this.spanCount);
    stillsAdapter.setBannerClickListener(new DetailsStillsAdapter.BannerClickListener() {
      @Override
      public void onBannerClick(MTopBannerData.BannerItem bannerItem, int position) {
        JumpBean jumpBean = bannerItem.getJumpBean();
        // A banner with no jump target neither records a stat nor navigates.
        if (jumpBean == null) {
          return;
        }
        int jumpType = jumpBean.getJump_type();
        StatEventBuilder statBuilder = new StatEventBuilder();
        statBuilder.setEventType("click");
        // The position is zero-based, so the first banner is reported with suffix 1.
        statBuilder.setEventName("首页轮播banner" + (position + 1));
        statBuilder.setPagePath("首页/首页顶部分类1");
        Properties properties = new Properties();
        // A goods jump records its jump value under "gid"; any other type replaces properties with
        // the result of appendJumpProperties.
        if (jumpType == JumpRouter.TYPE_GOODS) {
          statBuilder.setContentType("goods");
          properties.put("gid", jumpBean.getJump_value());
        } else {
          statBuilder.setContentType("normal");
          properties = StatHelper.appendJumpProperties(properties, jumpBean);
        }
        statBuilder.setProperties(properties);
        StatHelper.trackEvent(appContext, statBuilder.getEventType(), statBuilder.getEventName(), statBuilder.getPagePath(),
            statBuilder.getContentType(), statBuilder.getProperties());
        String skipLabel = StatHelper.buildSkipLabel(false, statBuilder.getPagePath(),
            statBuilder.getEventName());

        JumpRouter.jump(activity, jumpBean, skipLabel);
      }
    });

  }

  @Override
  public void setBackgroundColor(int color) {
    // Colors the inflated root layout rather than this FrameLayout.
    root.setBackgroundColor(color);
  }
}
