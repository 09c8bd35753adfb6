/*
 * Hosts the brand page: a title bar, a tab strip, a view pager and a load-status area, with the
 * loading handed to BrandActivityPresenter. initPresenter creates the presenter, and initViews
 * installs the tab layout and then asks the presenter to load. The presenter reaches the views
 * through the BrandActivityView getters and switches between the loading, content, error and empty
 * states. The share icon gets share content through ShareHelper and then opens a dialog, where the
 * user's choice picks a share target or copies the link.
 */
package com.galnetia.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.base.BaseFgActivity;
import com.galnetia.shoppingguide.helper.ShareHelper;
import com.galnetia.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.galnetia.shoppingguide.page.brand.presenter.BrandPresenter;
import com.galnetia.shoppingguide.util.common.ClipboardUtil;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.stat.click.ClickStatUtil;
import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.galnetia.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 品牌Activity页面
 */
public class BrandActivity extends BaseFgActivity implements BrandActivityView {

  @Bind(R.id.ll_title_bar)
  LinearLayout llTitleBar;
  @Bind(R.id.linear_left_back)
  LinearLayout linearLeftBack;
  @Bind(R.id.linear_brand_top_base)
  LinearLayout linearBrandTopBase;
  @Bind(R.id.load_status_view)
  LoadStatusView loadStatusView;

  @Bind(R.id.tab)
  FrameLayout tab;
  /**
   * Set in initViews from the inflated tab layout; getTabLayout returns null before that.
   */
  private CustomTabLayout tabLayout;

  @Bind(R.id.tv_title)
  TextView tvTitle;
  @Bind(R.id.img_top_bar)
  ImageView imgTopBar;

  public HackyViewPager viewPager;
  private TextView textFloatNumCurrent;
  private TextView textFloatNumTotal;
  private LinearLayout floatNumLayout;
  private LinearLayout floatToTopLayout;
  private RelativeLayout floatButtonLayout;

  /**
   * Replaced in initViews by the intent_title extra, which is null when the intent has no such
   * extra.
   */
  private String title = "Title";

  private BrandPresenter presenter;

  /**
   * These getters hand the floating button views to other code, and they return null until
   * onCreate has looked them up.
   */
  public RelativeLayout getFloatButtonLayout() {
    return floatButtonLayout;
  }

  public LinearLayout getFloatNumLayout() {
    return floatNumLayout;
  }

  public TextView getTextFloatNumCurrent() {
    return textFloatNumCurrent;
  }

  public TextView getTextFloatNumTotal() {
    return textFloatNumTotal;
  }

  public LinearLayout getFloatToTopLayout() {
    return floatToTopLayout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_brand;
  }

  @Override
  public void initPresenter() {
    presenter = new BrandActivityPresenter(this);
  }

  @Override
  public void goBack() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // findViewById returns null for any id that is not in the current content view, so these
    // lookups need the layout to be in place by the time super.onCreate returns.
    viewPager = findViewById(R.id.viewpager);

    textFloatNumCurrent = findViewById(R.id.tv_float_btn_num_current);
    textFloatNumTotal = findViewById(R.id.tv_float_btn_num_total);
    floatNumLayout = findViewById(R.id.linear_float_btn_num);
    floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
    floatButtonLayout = findViewById(R.id.relative_float_btn);
    StatusBarUtil.setTitleBar(this, llTitleBar, true);

    // 5.0以上处理状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On Lollipop and later, both the top base layout and the top bar image grow by the status
      // bar height. For example, a 150 px height with a 60 px status bar becomes 210 px. Below
      // Lollipop both keep their layout heights. Both views need fixed pixel heights for the sum
      // to be a real size, because match_parent and wrap_content are negative constants.
      int statusBarHeight = ScreenUtil.getStatusBarHeight();
      // These casts require both views to sit inside a RelativeLayout; any other parent makes the
      // cast throw ClassCastException.
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) linearBrandTopBase.getLayoutParams();
      layoutParams.height += statusBarHeight;
      linearBrandTopBase.setLayoutParams(layoutParams);

      RelativeLayout.LayoutParams topBarParams =
          (RelativeLayout.LayoutParams) imgTopBar.getLayoutParams();
      topBarParams.height += statusBarHeight;
      imgTopBar.setLayoutParams(topBarParams);
    }
  }

  @Override
  protected void onPreInit() {
  }

  @Override
  public void initViews(Bundle isRecreate) {
    title = intent.getStringExtra("intent_title");
    // In this class only the back area registers this listener, and onClick finishes the activity
    // for it.
    linearLeftBack.setOnClickListener(this);
    initRetryListener();

    // With attachToRoot false, the view is inflated using layout params from tab but is not
    // attached, so the addView call attaches it exactly once.
    tab.addView(LayoutInflater.from(getApplicationContext())
        .inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));

    // The tab layout is searched for inside tab, so it can only be found after the inflated view
    // has been added above. Both text size arguments are set to 15.
    tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
    tabLayout.setTabTextSize(15.0F, 15.0F);

    // Runs last, after every view returned by the getters exists. presenter must already have been
    // assigned in initPresenter, or this call throws NullPointerException.
    presenter.loadData();
  }

  @Override
  protected void onPostInit() {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so coming back to this page from another screen records another view.
    ClickStatUtil.recordPageView(getApplicationContext(), "");
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.linear_left_back:
        goBack();
        break;
      default:
        break;
    }
  }

  /**
   * These getters let the presenter reach this activity's views; each one returns null until its
   * view has been found or inflated.
   */
  @Override
  public BaseFgActivity getActivity() {
    return this;
  }

  @Override
  public CustomTabLayout getTabLayout() {
    return tabLayout;
  }

  @Override
  public HackyViewPager getViewPager() {
    return viewPager;
  }

  @Override
  public TextView getTitleView() {
    return tvTitle;
  }

  @Override
  public ImageView getTopBarImage() {
    return imgTopBar;
  }

  /**
   * msg is ignored because the status view shows its own loading state. The null checks here and
   * below cover calls made after unbind has cleared the bound fields.
   */
  @Override
  public void showLoading(String msg) {
    if (loadStatusView != null) {
      loadStatusView.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    if (loadStatusView != null) {
      loadStatusView.showContent();
    }
  }

  @Override
  public void showError(Throwable e) {
    if (loadStatusView != null) {
      loadStatusView.showError();
    }
  }

  @Override
  public void showEmpty() {
    if (loadStatusView != null) {
      loadStatusView.showEmpty();
    }
  }

  @Override
  public void initRetryListener() {
    if (loadStatusView != null) {
      // Retry repeats the same presenter.loadData call that initViews makes.
      loadStatusView.setRetryClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.loadData();
        }
      });
    }
  }

  //region 【分享】

  @OnClick(R.id.image_share)
  void share() {
    // ShareHelper gets the shared channel and scene values plus the fixed "4" and "BrandColumn"
    // arguments, and calls back with a ShareContentBean. The dialog opens only from that callback,
    // so no dialog appears unless it calls back.
    ShareHelper.getInstance().share(getApplicationContext(), ShareHelper.shareChannel,
        ShareHelper.shareScene, "4", "BrandColumn", new ShareHelper.ShareListener() {
          @Override
          public void shareComplete(ShareContentBean content) {
            shareBrand(content);
          }
        });
  }

  /**
   * 品牌分享
   *
   * @param content 分享内容
   */
  private void shareBrand(final ShareContentBean content) {
    // The dialog is shown before its listener is set. DialogFragment.show commits its transaction
    // asynchronously, so the listener is already in place before the user can tap an item.
    final CommonShareDialogFragment fragment = CommonShareDialogFragment.newInstance();
    fragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
    fragment.setItemClickListener(new CommonShareDialogFragment.OnShareItemClickListener() {
      @Override
      public void onItemSelected(int state) {
        // state picks the action. Values 1, 2 and 7 share a web card to SHARE_MEDIA.QQ, WEIXIN and
        // WEIXIN_CIRCLE. Value 3 shares text with an image, value 4 copies the short URL, and any
        // other value does nothing.
        switch (state) {
          // QQ好友
          case 1:
            // The cover image is downloaded first because shareWeb takes it as a Bitmap.
            // Glide.with on this activity ties the request to the activity's lifecycle, so a load
            // still running when the activity is destroyed never reaches the share.
            Glide.with(BrandActivity.this).load(content.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap
                      resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The card carries the short URL, title and abstract from content. The
                    // listener callbacks are empty, so the user is not told about success, failure
                    // or cancel.
                    ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ, content.getShortUrl(),
                        content.getTitle(), content.getAbs(), resource, new UMShareListener() {
                          @Override
                          public void onStart(SHARE_MEDIA share_media) {
                          }

                          @Override
                          public void onResult(SHARE_MEDIA share_media) {
                          }

                          @Override
                          public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                          }

                          @Override
                          public void onCancel(SHARE_MEDIA share_media) {
                          }
                        });
                  }

                  @Override
                  public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT)
                        .show();
                  }
                });
            break;
          // 微信会话
          case 2:
            // Same flow as case 1, with SHARE_MEDIA.WEIXIN as the target.
            Glide.with(BrandActivity.this).load(content.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap
                      resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN,
                        content.getShortUrl(), content.getTitle(), content.getAbs(),
                        resource, new UMShareListener() {
                          @Override
                          public void onStart(SHARE_MEDIA share_media) {
                          }

                          @Override
                          public void onResult(SHARE_MEDIA share_media) {
                          }

                          @Override
                          public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                          }

                          @Override
                          public void onCancel(SHARE_MEDIA share_media) {
                          }
                        });
                  }

                  @Override
                  public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT)
                        .show();
                  }
                });
            break;
          // 微信朋友圈
          case 7:
            // Same flow as case 1, with SHARE_MEDIA.WEIXIN_CIRCLE as the target.
            Glide.with(BrandActivity.this).load(content.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap
                      resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                        content.getShortUrl(), content.getTitle(), content.getAbs(), resource,
                        new UMShareListener() {
                          @Override
                          public void onStart(SHARE_MEDIA share_media) {
                          }

                          @Override
                          public void onResult(SHARE_MEDIA share_media) {
                          }

                          @Override
                          public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                          }

                          @Override
                          public void onCancel(SHARE_MEDIA share_media) {
                          }
                        });
                  }

                  @Override
                  public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT)
                        .show();
                  }
                });
            break;
          case 3:
            // Here the downloaded bitmap is not passed on: shareTextImage gets the image URL from
            // content. The download only decides whether the share goes ahead.
            Glide.with(BrandActivity.this).load(content.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> g) {
                    // The text is the title followed directly by the short URL, with no separator
                    // between them.
                    ShareManager.getInstance()
                        .shareTextImage(BrandActivity.this, content.getTitle() + content.getShortUrl(),
                            content.getImg());
                  }

                  @Override
                  public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT)
                        .show();
                  }
                });
            break;
          // 复制链接
          case 4:
            // Copying needs no image, so it runs at once and is followed by a short toast.
            ClipboardUtil.copyText(content.getShortUrl());
            ToastUtil.showShort("");
            break;
          default:
        }
      }
    });
  }

  //endregion
}
