/*
 * Builds one share-poster page with five product pictures, price and coupon text, a platform tag,
 * the product title, an end date and an optional QR code. newInstance stores the share bean, the
 * picture URL list, a QR flag and a detail type in the arguments. initView later sizes the picture
 * views, reads those arguments back, loads the pictures, sets tip visibility and calls bindGoods
 * to fill the text. The detail type picks the price-label wording and the platform icon. Once the
 * views exist, outside code can reach the QR view or change its image through getImgQrShare,
 * showErrorQr and showQrCode.
 */
package com.galnetia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.ParseUtils;
import com.dtk.lib_view.imageview.ImageLoadHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Uses a bare MvpPresenter; the content comes from the arguments and from outside calls on the QR
 * methods.
 */
public class PosterFiveFragment extends BaseMvpFragment {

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
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tvTip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layoutColumn1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;

    /**
     * Replaced in initView by the list from the arguments, which may be null when none was stored.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Set in initView from the arguments; bindGoods reads its end time when building the date
     * text.
     */
    private GoodsShareBean goodsShare;

    /**
     * The keys written here are the ones initView and getGoodsDetailType read back. A detail type
     * other than 0, 1 or 2 gets the non-zero label wording and no platform icon.
     */
    public static PosterFiveFragment newInstance(
            GoodsShareBean goodsShare, ArrayList<String> pics, boolean showQr, int goodsDetailType) {
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(IntentKeys.KEY_GOODS_BEAN, goodsShare);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", showQr);
        fragment.setArguments(args);
        args.putInt("goods_detail_type", goodsDetailType);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain all seventeen ids the generated binder looks up, or binding
        // fails before initView runs.
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected void initView(View rootView) {
        // The main picture is a square 260 dp wide, converted to pixels, with its height copied
        // from the width.
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        params1.width = ScreenUtil.dpToPx(260.0);
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Each small picture is a square of half the main width minus 20 dp. At 3 px per dp that
        // is 780 / 2 - 60 = 330 px, in integer pixels.
        params2.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = posterPic5.getLayoutParams();
        params5.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        params5.height = params5.width;
        posterPic5.setLayoutParams(params5);

        // Without arguments the views keep their layout defaults, and neither setTipVisible nor
        // bindGoods runs.
        Bundle bundle = getArguments();
        if (null != bundle) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(IntentKeys.KEY_GOODS_BEAN);
            pics = bundle.getStringArrayList("pics");
            // Pictures load only when there are at least five URLs. With four or fewer, or a null
            // list, none of the five views gets an image, and any URL after the fifth is ignored.
            if (pics != null && pics.size() > 4) {
                ImageLoadHelper.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(0), posterPic1, 5.0F);
                ImageLoadHelper.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(1), posterPic2, 5.0F);
                ImageLoadHelper.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(2), posterPic3, 5.0F);
                ImageLoadHelper.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(3), posterPic4, 5.0F);
                ImageLoadHelper.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(4), posterPic5, 5.0F);
            }
            // A missing show flag counts as false, which makes the tip and QR view invisible; this
            // runs before bindGoods fills the text.
            setTipVisible(bundle.getBoolean("show", false));
            bindGoods(goodsShare);
        }
    }

    /**
     * Reached only through bindGoods, which initView calls only when arguments exist, so
     * getArguments is non-null here. A missing entry reads as 0.
     */
    private int getGoodsDetailType() {
        return getArguments().getInt("goods_detail_type", 0);
    }

    /**
     * Does nothing for a null bean. A coupon price above zero selects the coupon layout; zero or
     * below selects the plain-price layout. The platform icon, title and date are then set in both
     * cases.
     */
    private void bindGoods(GoodsShareBean goods) {
        if (null != goods) {
            // 有券
            boolean hasCoupon = ParseUtils.toDouble(goods.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + ParseUtils.formatPrice(goods.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces all paint flags at once, so anti-aliasing has to be set again
                // together with the strike-through.
                tvPriceOrigin.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
                // 展示券后价
                tvPrice.setText(goods.getPrice());
                // Type 0 puts the bean's price text before ¥, so a price text P shows as P¥; any
                // other type shows a fixed label.
                if (getGoodsDetailType() == 0) {
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goods.getGoods_price_text()));
                } else {
                    tvPricePre.setText("券后价");
                }

                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", ParseUtils.formatPrice(goods.getQuan_price())));
                // In the coupon branch this text is later replaced by the month-and-day text set
                // at the end of this method.
                tvLimitDate.setText(String
                        .format(Locale.CHINESE, "%s前有效", goods.getGoods_end_time()));
            }
            // 无券
            else {
                // INVISIBLE keeps the coupon box's space, so the price row does not shift. The
                // original-price view is not changed here and keeps whatever visibility it already
                // has.
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getGoodsDetailType() == 0) {
                    // Unlike the coupon branch, type 0 here puts the price type, not the price
                    // text, before ¥.
                    tvPricePre.setText(goods.getGoods_price_type() + "¥");
                } else {
                    tvPricePre.setText("原价");
                }

                tvPrice.setText(goods.getPrice());
            }
            // 平台
            if (getGoodsDetailType() == 0) {
                // Under type 0 only an is-Tmall value of exactly 1 picks the Tmall tag; every
                // other value shows the Taobao tag.
                if (goods.getIs_tmall() == 1) { // 天猫
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {    // 淘宝
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            } else if (getGoodsDetailType() == 1) {
                // Types 1 and 2 each get a fixed icon; a type outside 0 to 2 leaves the image from
                // the layout in place.
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            } else if (getGoodsDetailType() == 2) {
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }
            // 标题
            String goodsName = goods.getTitle();
            // An empty or null title leaves the title view's existing text untouched.
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // Indents only the first line by 23 dp; the second argument of 0 starts every
                // following line at the normal margin.
                LeadingMarginSpan.Standard firstLineIndent = new LeadingMarginSpan.Standard(DensityUtil
                        .dpToPx(tvGoodsName.getContext(), 23), 0);
                // The span covers the whole title, so the indent applies however many lines the
                // title wraps to.
                spannableString.setSpan(firstLineIndent, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // 日期
            long finishTime = goodsShare.getGoods_end_time() * 1000L;
            String endTime =
                    DateUtil.getMonth(finishTime) + "月" + DateUtil.getDay(finishTime) + "日前有效";
            tvLimitDate.setText(endTime);
        }
    }

    /**
     * Returns null before the views are bound and after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    /**
     * The null check turns this into a no-op when the views are not bound. It only swaps the image
     * and leaves the view's visibility as it was.
     */
    public void showErrorQr() {
        if (null != imgQrShare) {
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /**
     * tvTip1 has no null check, so this method has to run while the views are bound.
     */
    public void setTipVisible(boolean visible) {
        tvTip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * An empty URL shows the image view without creating a QR bitmap, whatever visible is.
     * Otherwise visible controls visibility and the bitmap is created from the URL.
     */
    public void showQrCode(String url, boolean visible) {
        if (null != imgQrShare) {
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
                return;
            } else {
                imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
            // Runs only for a non-empty URL, after visibility is set, so the bitmap is applied
            // even when the view was just made invisible.
            Bitmap bitmap = QrBitmapUtil.createBitmap(url);
            imgQrShare.setImageBitmap(bitmap);
        }
    }
}
