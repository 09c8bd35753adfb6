/*
 * Renders a home-page module as three fixed image slots. bindData parses the module's JSON into
 * MTopBannerData and fills img1 to img3 in list order with each item's image and a click handler.
 * A click records a "click" stat event and then routes through JumpRouter. Items past the third
 * are ignored, and slots past the item count keep whatever an earlier bind set on them. The
 * hosting context must be an Activity, because the constructor casts it.
 */
package com.galnetia.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.index.home.obj.HomePickData;
import com.galnetia.shoppingguide.page.index.home.obj.MTopBannerData;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;
import com.galnetia.shoppingguide.util.stat.track.event.StatEventBuilder;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * @Description 图片拼图布局样式3 - 三张图片
 */
public class JigsawPuzzleStyle3View
    extends FrameLayout {

  /**
   * Application context, used for image loading and stat tracking.
   */
  private Context appContext;
  private Activity activity;
  private HomePickData pickData;

  @Bind(com.umeng.R.id.root)
  LinearLayout root;
  @Bind(R.id.img1)
  SuperDraweeView img1;
  @Bind(R.id.img2)
  SuperDraweeView img2;
  @Bind(R.id.img3)
  SuperDraweeView img3;


  //模块title
  private String moduleTitle;
  //模块data json数据
  private String moduleJson;

  private MTopBannerData banner;

  /**
   * Stored from bindData; the click events use each item's own index instead.
   */
  private int position;

  public JigsawPuzzleStyle3View(@NonNull Context context) {
    this(context, null);
  }

  public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext())
        .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, this, true);
    ButterKnife.bind(this);
    appContext = getContext().getApplicationContext();
    // Throws ClassCastException if the view is built with a non-Activity context.
    activity = (Activity) getContext();
  }

  public void bindData(HomePickData data, int position) {
    this.position = position;
    pickData = data;
    // A parse failure leaves no banner, so nothing is built from a previous bind's data.
    try {
      moduleTitle = pickData.getModuleTitle();
      moduleJson = pickData.getModuleDataJsonStr();
      banner = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
      }.getType());
    } catch (Exception ex) {
      banner = null;
    }

    // With no items the method returns before touching any slot, so earlier images and click
    // listeners stay in place.
    if (banner == null || banner.getBannerItemList() == null
        || banner.getBannerItemList().isEmpty()) {
      return;
    }

    // Slot order is list order: item 0 goes to img1, item 1 to img2, item 2 to img3.
    List<SuperDraweeView> superDraweeViews = new ArrayList<>();
    superDraweeViews.add(img1);
    superDraweeViews.add(img2);
    superDraweeViews.add(img3);


    for (int i = 0; i < banner.getBannerItemList().size(); i++) {
      // With 5 items only indices 0 to 2 are used; with 2 items img3 is neither loaded nor given a
      // new listener.
      if (i < superDraweeViews.size()) {
        MTopBannerData.BannerItem item = banner.getBannerItemList().get(i);

        // An effectively final copy of i, so the lambda can capture it.
        int index = i;
        ImageLoader.getInstance(appContext).loadImage(item.getBannerImgUrl(), superDraweeViews.get(i), 0.0F);
        superDraweeViews.get(i).setOnClickListener(v -> {
          JumpBean jumpBean = item.getJumpBean();
          // An item with no jump target neither records a stat nor navigates.
          if (jumpBean == null) {
            return;
          }
          int jumpType = jumpBean.getJump_type();
          StatEventBuilder statBuilder = new StatEventBuilder();
          statBuilder.setEventType("click");
          // The index is zero-based, so img1 is reported with suffix 1.
          statBuilder.setEventName("首页轮播banner" + (index + 1));
          statBuilder.setPagePath("首页/首页顶部分类1");
          Properties properties = new Properties();
          // A goods jump records its jump value under "gid"; any other type replaces properties
          // with the result of appendJumpProperties.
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
          // Built from the same page path and event name as the stat event.
          String skipLabel = StatHelper.buildSkipLabel(false, statBuilder.getPagePath(),
              statBuilder.getEventName());

          JumpRouter.jump(activity, jumpBean, skipLabel);
        });
      }

    }

  }

  @Override
  public void setBackgroundColor(int color) {
    // Colors the inflated root layout rather than this FrameLayout.
    root.setBackgroundColor(color);
  }

}
