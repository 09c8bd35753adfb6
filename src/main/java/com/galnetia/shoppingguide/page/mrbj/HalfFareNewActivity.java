/*
 * Hosts the daily half-price screen, which has a title bar, a tab strip over a view pager, a
 * shared floating button and a share action. initView reads the title from the launching intent,
 * inflates the custom tab layout and wires the back and retry handlers. It then asks the
 * HalfFareActivityPresenter made in createPresenter for data. The HalfFareActivityView getters
 * expose the tabs, pager and tab background to that presenter, and it reports progress through the
 * show and hide methods. Sharing hands ShareHelper a callback that opens a dialog, and the item
 * picked there chooses the target.
 */
package com.galnetia.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.base.BaseFgActivity;
import com.galnetia.shoppingguide.helper.ShareHelper;
import com.galnetia.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.galnetia.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.galnetia.shoppingguide.util.stat.click.ClickStatUtil;
import com.galnetia.shoppingguide.widget.HackyViewPager;
import com.galnetia.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 每日半价
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareActivityView {

    /**
     * The ButterKnife fields stay package-private so the generated binder in this package can
     * assign them directly.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.linear_top_bac)
    LinearLayout linearTopBac;

    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /*
     * 悬浮返回顶部按钮
     * */
    // 当前页 / 总页数
    private TextView floatNumCurrent;

    /**
     * The floating button views are looked up with findViewById in initView rather than through
     * the binder. Each list fragment reaches them through the public getters below, so one
     * floating button serves every page in the pager.
     */
    private TextView floatNumTotal;

    private LinearLayout floatNumLayout;

    private LinearLayout floatToTopLayout;

    private RelativeLayout floatBtnLayout;

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * This is found inside the inflated tab layout during initView and is null until then.
     */
    private CustomTabLayout tabLayout;

    // 顶部标题
    private String title = "Title";

    /**
     * The base activity uses this layout as the screen's content.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 设置悬浮按钮
        floatNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);

        // This replaces the default title with the intent_title extra, read from the intent the
        // class inherits from its base activity.
        title = intent.getStringExtra("intent_title");

        // The tab layout is inflated with indicatorBase as parent for its layout params but with
        // attachToRoot false, then added explicitly. This leaves it as the frame's only added
        // child.
        indicatorBase.addView(LayoutInflater.from(this.getApplicationContext()).inflate(
                R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        // This applies two tab text sizes, 17f and 20f, and a scroll offset of 35 to the custom
        // tab strip before the presenter fills it.
        tabLayout.setTabTextSizes(17f, 20f);
        tabLayout.setScrollOffset(35);

        tvTitle.setText(title);

        // The activity itself is the click listener, and onClick below acts only on this id.
        linearLeftBack.setOnClickListener(this);

        // Retry is wired before the first request so that a failed first load can already be
        // retried from the status view.
        setRetryListener();

        // The presenter must already exist here, so createPresenter has to run before initView.
        presenter.requestData();

        // 状态栏
        setupStatusBar();

    }

    /*
     * 状态栏
     * */
    private void setupStatusBar() {

        // This passes the top background bar to StatusBarUtil together with the flag true.
        StatusBarUtil.setStatusBar(HalfFareNewActivity.this, linearTopBac, true);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    private HalfFarePresenter presenter;

    /**
     * HalfFareActivityPresenter receives this activity as its HalfFareActivityView, and
     * requestData and the retry handler both go through the presenter stored here.
     */
    @Override
    public void createPresenter() {
        presenter = new HalfFareActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields through the generated binder. Until it runs, those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This records a page visit each time the screen comes back to the foreground, not only on
        // first creation.
        ClickStatUtil.recordPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the back container is registered with this listener, so every other id falls
        // through to default and does nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;

            default:
                break;
        }
    }

    @Override
    public void goBack() {
        // Going back simply finishes the activity, with no result returned.
        finish();
    }

    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    public Intent getIntentData() {
        // This returns the same intent that the title was read from, so the presenter can read
        // further extras.
        return intent;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void showLoading(String msg) {
        // Each state call checks for null because loadStatusView is only set once binding has run
        // and is cleared again on unbind.
        if (loadStatusView != null) loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) loadStatusView.showContent();
    }

    @Override
    public void showError(Throwable throwable) {
        if (loadStatusView != null) loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) loadStatusView.showEmpty();
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry repeats the same requestData call as the first load, and any earlier result is
            // not reused.
            loadStatusView.setRetryClickListener(v -> presenter.requestData());
        }
    }

    /*
     * 分享
     * */
    @OnClick(R.id.image_share)
    void share() {

        // ShareHelper gets the shared channel and scene, the literal arguments "4" and
        // "HalfPrice", and showShareDialog as the callback that receives the ShareContentBean to
        // share.
        ShareHelper.getInstance().share(getApplicationContext(), ShareHelper.shareChannel,
                ShareHelper.shareScene, "4", "HalfPrice", this::showShareDialog);

    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(ShareContentBean shareBean) {
        // 显示分享弹窗
        CommonShareDialogFragment commonShareDialogFragment = CommonShareDialogFragment.newInstance();
        //noinspection ConstantConditions
        commonShareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        // The click listener is attached right after show(). itemType 1 goes to QQ, 2 goes to
        // WeChat friends and 7 goes to WeChat Moments. 4 copies the link and 3 saves to the
        // device, and any other value does nothing.
        commonShareDialogFragment.setItemClickListener(itemType -> {
            switch (itemType) {
                case 1:
                    // QQ
                    Glide.with(this).load(shareBean.getImg()).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            com.dtk.share.ShareManager.getInstance().shareWeb(HalfFareNewActivity.this,
                                    SHARE_MEDIA.QQ, shareBean.getShortUrl(), shareBean.getTitle(),
                                    shareBean.getAbs(), resource, new
                                            UMShareListener() {
                                                // All four share callbacks are empty, so the outcome
                                                // of sharing is not reported back to this screen.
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

                            // When the image cannot be downloaded nothing is shared, and the user
                            // only sees this toast.
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;

                case 2:
                    // 微信好友
                    Glide.with(this).load(shareBean.getImg()).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            com.dtk.share.ShareManager.getInstance().shareWeb(HalfFareNewActivity.this,
                                    SHARE_MEDIA.WEIXIN, shareBean.getShortUrl(), shareBean.getTitle(),
                                    shareBean.getAbs(), resource, new
                                            UMShareListener() {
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

                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;

                case 7:
                    // 微信朋友圈
                    Glide.with(this).load(shareBean.getImg()).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            com.dtk.share.ShareManager.getInstance().shareWeb(HalfFareNewActivity.this,
                                    SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getShortUrl(), shareBean.getTitle(),
                                    shareBean.getAbs(), resource, new
                                            UMShareListener() {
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

                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;

                case 4:
                    // 复制链接
                    com.galnetia.shoppingguide.util.common.ClipboardUtil.copyText(shareBean.getShortUrl());
                    ToastUtil.showShort("");
                    break;

                case 3:
                    // 保存至本机
                    Glide.with(this).load(shareBean.getImg()).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {

                            // saveToLocal receives the title joined to the short URL and the image
                            // URL, not the loaded bitmap. The download only makes the save depend
                            // on the image being reachable.
                            com.dtk.share.ShareManager.getInstance().saveToLocal(HalfFareNewActivity.this, shareBean
                                    .getTitle() + shareBean.getShortUrl(), shareBean.getImg());
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);

                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                // Unknown item types fall here and do nothing, and the dialog is left to handle
                // its own closing.
                default:
                    break;
            }
        });
    }

}
