/*
 * Builds one goods poster: a square product picture, price and coupon lines, a channel tag, the
 * title and an expiry line, plus a tip and a QR image that callers control. newInstance packs the
 * bean, picture URLs, a tip flag and a detail type into the arguments, and initView reads them
 * back once the views are bound. It loads the first picture, applies the tip flag, then fills the
 * text through bindGoodsInfo, where the detail type picks the price prefix and channel tag.
 * Afterwards callers drive the QR view through showQrCode, showErrorQr and setTipVisible.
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
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.date.DateUtil;
import com.galnetia.shoppingguide.util.picload.QrBitmapUtil;
import com.dtk.lib_base.BaseConstants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.ui.ViewUtil;
import com.dtk.lib_base.utinity.ParseUtils;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterOneFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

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

    /**
     * 二维码分享码
     */
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;

    @Bind(R.id.tv_tip1)
    AppCompatTextView tvTip1;


    /**
     * Replaced in initView by the argument list, which is null when the key is absent; only its
     * first entry is ever shown.
     */
    ArrayList<String> pics = new ArrayList<>();
    private GoodsShareBean goodsShare;

    /**
     * A public no-argument constructor lets the platform recreate the fragment; data goes in
     * through newInstance instead.
     */
    public PosterOneFragment() {

    }

    /**
     * The keys written here must match those read in initView and getGoodsDetailType.
     * goodsDetailType 0 uses the bean's price-text fields and the is_tmall tag; any other value
     * uses fixed price labels, and only 1 and 2 also set a channel icon.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsInfoShare, ArrayList<String> dataList, boolean showTip1, int goodsDetailType) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(BaseConstants.KEY_BEAN, goodsInfoShare);
        args.putStringArrayList("pics", dataList);
        args.putBoolean("show", showTip1);
        args.putInt("goods_detail_type", goodsDetailType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The poster picture is forced to a 260 dp square before any image is loaded into it.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);


        Bundle arguments = getArguments();
        if (null != arguments) {
            goodsShare = (GoodsShareBean) arguments.getSerializable(BaseConstants.KEY_BEAN);
            pics = arguments.getStringArrayList("pics");
            if (null!=pics&&pics.size()>0){
                // Only the first URL is loaded; an empty or missing list leaves the picture as the
                // layout set it.
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadRoundedImage(pics.get(0),posterPic1,5.0F,5.0F,0.0F,0.0F);
            }
            // Runs before bindGoodsInfo; with no "show" key both the tip and the QR view start
            // INVISIBLE.
            setTipVisible(arguments.getBoolean("show",false));
            bindGoodsInfo(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    /* ---------------------------------------------------------------------------------------------------------------
     *
     * 私有-填充数据部分
     *
     ---------------------------------------------------------------------------------------------------------------*/
    private int getGoodsDetailType() {
        Bundle arguments = getArguments();
        // Reads the type stored by newInstance, 0 if the key is absent; it is only called from
        // bindGoodsInfo, which initView reaches only with non-null arguments.
        return arguments.getInt("goods_detail_type", 0);
    }

    /**
     * 绑定商品信息
     */
    private void bindGoodsInfo(GoodsShareBean goodsShareBean) {
        if (null != goodsShareBean) {
            // A coupon counts only when its parsed amount is above zero, e.g. "5" shows the coupon
            // block while "0" takes the plain-price branch.
            boolean isCouponEffective = ParseUtils.toDouble(goodsShareBean.getQuan_price()) > 0;
            if (isCouponEffective) {
                // 设置显示优惠券
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);

                String originalPriceText = "\u00a5" + ParseUtils.formatPrice(goodsShareBean.getOriginal_price());
                tvPriceOrigin.setText(originalPriceText);
                // setFlags replaces the whole flag set, so the text keeps only strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShareBean.getPrice());

                // Type 0 builds the prefix from the bean's price text followed by the currency
                // sign; every other type shows a fixed label.
                if (getGoodsDetailType() == 0) {
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00a5", goodsShareBean.getGoods_price_text()));
                } else {
                    tvPricePre.setText("券后价");
                }

                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", ParseUtils.formatPrice(goodsShareBean.getQuan_price())));
            } else {
                // 不显示优惠券
                layoutCoupon.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the coupon block's space in the layout; tvPriceOrigin is not
                // touched in this branch, so it keeps the visibility the layout gives it.
                if (getGoodsDetailType() == 0) {
                    tvPricePre.setText(goodsShareBean.getGoods_price_type() + "\u00a5");
                } else {
                    tvPricePre.setText("原价");
                }

                tvPrice.setText(goodsShareBean.getPrice());
            }
            // Type 0 chooses between two tag drawables by is_tmall == 1; types 1 and 2 set their
            // own icon, and any other value leaves the image unchanged.
            if (getGoodsDetailType() == 0) {
                // 淘宝的
                boolean isTmallGoods = goodsShareBean.getIs_tmall() == 1;
                if (isTmallGoods) {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            } else if (getGoodsDetailType() == 1) {
                // 京东的
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            } else if (getGoodsDetailType() == 2) {
                // 拼多多的
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }

            String goodsTitle = goodsShareBean.getTitle();
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString spannableString = new SpannableString(goodsTitle);
                // Only the first line of the title is indented by 23 dp and later lines start at
                // the edge; a null or empty title leaves the view's text unchanged.
                spannableString.setSpan(new LeadingMarginSpan.Standard(ViewUtil.dip2px(tvGoodsName.getContext(), 23), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // 秒转毫秒
            long limitDateMillis = goodsShare.getGoods_end_time() * 1000L;
            // The end time is taken as seconds, e.g. 1700000000 becomes 1700000000000 ms, and
            // shown as the month number, a month character, the day number, a day character and a
            // validity suffix.
            String limitDateText = DateUtil.getMonth(limitDateMillis) + "\u6708" + DateUtil.getDay(limitDateMillis) + "\u65e5" + "前有效";
            tvLimitDate.setText(limitDateText);
        }
    }
    /**
     * 设置提示和分享二维码的可见性
     */
    public void setTipVisible(boolean visible) {
        // tvTip1 is used without a null check, so this must be called only while the views are
        // bound.
        tvTip1.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        // The same flag drives the QR view, so hiding the tip also hides any QR code already
        // drawn.
        if (null != imgQrShare) {
            imgQrShare.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * 显示分享二维码
     */
    public void showQrCode(String qrUrl,boolean visible) {
        if (null != imgQrShare) {
            // An empty URL still makes the QR view visible but leaves its current image, and the
            // visible flag is ignored in that case.
            if (TextUtils.isEmpty(qrUrl)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                // With a URL, visible decides visibility and a new bitmap from QrBitmapUtil
                // replaces the old image.
                imgQrShare.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
                if (!TextUtils.isEmpty(qrUrl)) {
                    Bitmap qrImage = QrBitmapUtil.createQrBitmap(qrUrl);
                    imgQrShare.setImageBitmap(qrImage);
                }
            }
        }
    }

    /**
     * >>>显示二维码,错误
     */
    public void showErrorQr() {
        // Swaps in a fixed error drawable but leaves visibility alone, so a view hidden by
        // setTipVisible(false) stays hidden.
        if (null != imgQrShare ) {
            // getResources() needs the fragment to be attached.
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /**
     * Returns the bound view, or null after unbind.
     */
    public AppCompatImageView getImgQrShare(){
        return imgQrShare;
    }

}
