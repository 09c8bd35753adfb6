/*
 * Fills one share-poster layout with two product pictures, prices, a coupon, a channel icon, a
 * title, an expiry date and an optional QR code. newInstance puts the share bean, the picture
 * URLs, a QR flag and a detail type into the arguments. initView reads them back, makes both
 * pictures 260dp squares, loads the first two URLs, sets the tip and QR visibility and calls
 * showGoodsInfo to fill the text. Callers then set the QR image through showQrCode or showErrorQr,
 * or through the view that getImgQrShare returns.
 */
package com.galnetia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galnetia.shoppingguide.util.date.DateUtil;
import com.galnetia.shoppingguide.util.picload.QrBitmapUtil;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.ParseUtils;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 分享海报生成样式二
 */
public class PosterTwoFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tvTip1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;

    /**
     * Set in initView from the arguments before showGoodsInfo runs. showGoodsInfo reads the end
     * time from this field, not from its parameter.
     */
    private GoodsShareBean goodsShare;
    /**
     * initView replaces this with the argument list, so it can become null if the "pics" key is
     * absent.
     */
    private ArrayList<String> picUrls = new ArrayList<>();


    /**
     * The keys "pics", "show" and "goods_detail_type", and BundleKeys.KEY_BEAN, must match the
     * reads in initView and getGoodsDetailType.
     */
    public static PosterTwoFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean isShowQr,
                                                int goodsDetailType) {
        Bundle bundle = new Bundle();
        PosterTwoFragment posterFragment = new PosterTwoFragment();
        bundle.putSerializable(BundleKeys.KEY_BEAN, goodsShareBean);
        bundle.putStringArrayList("pics", picUrls);
        bundle.putBoolean("show", isShowQr);
        bundle.putInt("goods_detail_type", goodsDetailType);
        posterFragment.setArguments(bundle);
        return posterFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }

    @Override
    protected void initView(View view) {
        // The height copies the width, so each picture is a 260dp square whatever the layout sets.
        ViewGroup.LayoutParams layoutParamsL = posterPic1.getLayoutParams();
        layoutParamsL.width = ScreenUtil.dp2px(260.0);
        layoutParamsL.height = layoutParamsL.width;
        posterPic1.setLayoutParams(layoutParamsL);
        ViewGroup.LayoutParams layoutParamsR = posterPic2.getLayoutParams();
        layoutParamsR.width = ScreenUtil.dp2px(260.0);
        layoutParamsR.height = layoutParamsR.width;
        posterPic2.setLayoutParams(layoutParamsR);

        // If there are no arguments, nothing is loaded and the tip and QR keep their layout
        // visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            //加载两张商品图
            if (picUrls != null && picUrls.size() > 1) {
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadRoundImage(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadRoundImage(picUrls.get(1), posterPic2, 5.0F);
            }
            //是否显示识别码
            setTipVisible(bundle.getBoolean("show", false));
            //显示商品数据
            showGoodsInfo(goodsShare);
        }
    }


    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }


    /**
     * Assumes the arguments exist, which holds after newInstance. A missing key gives 0.
     */
    private int getGoodsDetailType() {
        return getArguments().getInt("goods_detail_type", 0);
    }

    private void showGoodsInfo(GoodsShareBean shareBean) {
        if (shareBean != null) {
            // A coupon counts only when its parsed amount is above zero. For example, a quan price
            // of "5" shows the coupon layout, a struck-through original price and a coupon text of
            // the formatted 5 followed by 元券.
            if (ParseUtils.toDouble(shareBean.getQuan_price()) > 0) {
                //显示券布局
                layoutCoupon.setVisibility(View.VISIBLE);
                //显示原价
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String strPrice = "¥" + ParseUtils.formatNumber(shareBean.getOriginal_price());
                tvPriceOrigin.setText(strPrice);
                // setFlags replaces all paint flags, leaving only strike-through and anti-alias.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(shareBean.getPrice());
                // Type 0 builds the prefix from the bean's price text plus ¥. Any other type uses
                // a fixed label.
                if (getGoodsDetailType() == 0) {
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", shareBean.getGoods_price_text()));
                } else {
                    tvPricePre.setText("券后价");
                }
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", ParseUtils.formatNumber(shareBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon's space in the layout. The original-price view is not
                // touched in this branch.
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getGoodsDetailType() == 0) {
                    tvPricePre.setText(shareBean.getGoods_price_type() + "¥");
                } else {
                    tvPricePre.setText("原价");
                }
                tvPrice.setText(shareBean.getPrice());
            }
            // Type 0 picks one of two long tag drawables depending on whether getIs_tmall() equals
            // 1. Types 1 and 2 each set one icon. Any other type leaves the icon unchanged.
            if (getGoodsDetailType() == 0) {
                boolean isTmall = shareBean.getIs_tmall() == 1;
                if (isTmall) {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            } else if (getGoodsDetailType() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            } else if (getGoodsDetailType() == 2) {
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }

            String goodsName = shareBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // Only the first line of the title is indented, by 23dp, and later lines start at
                // 0. An empty title leaves the text view as it was.
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(
                        DensityUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // Seconds are converted to milliseconds. The 1000L factor forces long arithmetic, so
            // 1700000000 becomes 1700000000000 without int overflow. The result reads as month 月
            // day 日前有效.
            long endTimeNum = goodsShare.getGoods_end_time() * 1000L;
            String endTime = DateUtil.getMonth(endTimeNum) + "月" + DateUtil
                    .getDay(endTimeNum) + "日前有效";
            tvLimitDate.setText(endTime);

        }
    }

    /**
     * Returns null once the views are unbound, so callers drawing into it must check.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }


    /**
     * The null check lets this run safely after unbind, when the view has been released.
     */
    public void showErrorQr() {
        if (imgQrShare != null) {
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /**
     * Only imgQrShare is null-checked. tvTip1 is used directly, so this must be called while the
     * views are bound.
     */
    public void setTipVisible(boolean visible) {
        tvTip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * An empty code URL only makes the view visible and keeps its current image. Otherwise a fresh
     * bitmap is drawn, and the view stays INVISIBLE unless visible is true.
     */
    public void showQrCode(String codeUrl, boolean visible) {
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(codeUrl)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                // Each non-empty call builds a new bitmap synchronously from the URL and replaces
                // the current image.
                Bitmap bitmap = QrBitmapUtil.createBitmap(codeUrl);
                imgQrShare.setImageBitmap(bitmap);
            }
        }
    }

}
