/*
 * Renders a share poster with one large and three small product pictures, price and coupon
 * details, a channel badge, title, expiry date, a tip line and a QR image. newInstance packs the
 * goods bean, picture URLs, tip flag and a detail type into the arguments. initView sizes the
 * picture views, reads the arguments back, loads the pictures, then fills the text through
 * setTipVisible and showGoods. The detail type, read from the arguments each time, selects the
 * price labels and badge. Callers fill the QR view afterwards through getImgQrShare, showQrCode
 * and showErrorQr.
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
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.ParseUtils;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFourFragment extends BaseMvpFragment {

    /**
     * Set from the arguments in initView; null when no bean was passed.
     */
    private GoodsShareBean shareBean;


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

    /**
     * Replaced by the argument list in initView, so it may become null if the "pics" key is
     * missing.
     */
    private ArrayList<String> pics = new ArrayList<>();


    /**
     * show controls the tip and QR visibility; goodsDetailType is 0 for the bean's own price
     * wording and badge, while 1 and 2 choose fixed badges.
     */
    public static PosterFourFragment newInstance(GoodsShareBean bean, ArrayList<String> pics,boolean show,int goodsDetailType) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(IntentKeys.KEY_BEAN, bean);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show", show);
        fragment.setArguments(bundle);
        bundle.putInt("goods_detail_type",goodsDetailType);
        return fragment;
    }

    /**
     * Runs once the views are bound. Sizing comes first so the pictures load into their final
     * square sizes.
     */
    @Override
    protected void initView(View view) {
        ViewGroup.LayoutParams layoutParams1 = posterPic1.getLayoutParams();
        // Large picture is square, 260dp less 20dp. For example, if dp2px gives 780 for 260 and 60
        // for 20, the side is 720px.
        int width1 = ScreenUtil.dp2px(260.0)-ScreenUtil.dp2px(20.0);
        layoutParams1.width = width1;
        layoutParams1.height = width1;
        posterPic1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Integer division runs before the subtraction: with the same numbers, 780/3 = 260, less
        // 60 gives 200px per small square.
        int width2 = ScreenUtil.dp2px(260.0)/3-ScreenUtil.dp2px(20.0);
        layoutParams2.width = width2;
        layoutParams2.height = width2;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        int width3 = ScreenUtil.dp2px(260.0)/3-ScreenUtil.dp2px(20.0);
        layoutParams3.width = width3;
        layoutParams3.height = width3;
        posterPic3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        int width4 = ScreenUtil.dp2px(260.0)/3-ScreenUtil.dp2px(20.0);
        layoutParams4.width = width4;
        layoutParams4.height = width4;
        posterPic4.setLayoutParams(layoutParams4);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareBean = (GoodsShareBean) bundle.getSerializable(IntentKeys.KEY_BEAN);
            pics = bundle.getStringArrayList("pics");
            // Loads the pictures only when the list holds at least four URLs. With three or fewer,
            // all four views stay empty; URLs past the fourth are ignored.
            if (pics != null && pics.size() > 3) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadRounded(pics.get(0), posterPic1,5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadRounded(pics.get(1), posterPic2,5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadRounded(pics.get(2), posterPic3,5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadRounded(pics.get(3), posterPic4,5.0F);
            }
            // Tip visibility defaults to hidden when the flag is absent.
            setTipVisible(bundle.getBoolean("show", false));
            showGoods(shareBean);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }


    /**
     * Defaults to 0 when the key was never stored.
     */
    private int getGoodsDetailType(){
        return getArguments().getInt("goods_detail_type",0);
    }


    /**
     * Does nothing for a null bean, leaving the layout's default texts.
     */
    private void showGoods(GoodsShareBean bean) {
        if (bean != null) {
            // A coupon counts only when its parsed value is above zero, so "0" or an unparseable
            // string takes the no-coupon branch.
            boolean hasCoupon = ParseUtils.toDouble(bean.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + ParseUtils.formatPrice(bean.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // The strike-through marks the pre-coupon price; anti-aliasing is added alongside
                // it.
                tvPriceOrigin.getPaint()
                    .setFlags( Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰
                tvPrice.setText(bean.getPrice());
                // Type 0 builds the prefix from the bean's price text plus "¥"; other types use a
                // fixed after-coupon label.
                if (getGoodsDetailType() == 0){
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s¥",bean.getGoods_price_text()));
                }else {
                    tvPricePre.setText("券后价");
                }
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", ParseUtils.formatPrice(bean.getQuan_price())));
            } else {
                // INVISIBLE rather than GONE keeps the coupon block's space, so the layout does
                // not shift between the two branches.
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getGoodsDetailType() == 0){
                    tvPricePre.setText(bean.getGoods_price_type() + "¥");
                }else {
                    tvPricePre.setText("原价");
                }
                tvPrice.setText(bean.getPrice());
            }
            // Type 0 picks between two badges by whether is_tmall equals 1. Types 1 and 2 set
            // fixed icons, and any other type leaves the layout's image.
            if (getGoodsDetailType() == 0){
                boolean isTmall = bean.getIs_tmall() == 1;
                if (isTmall) {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            }else if (getGoodsDetailType() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            }else if (getGoodsDetailType() == 2){
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }
            String goodsName = bean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // Indents only the first line of the title by 23dp; later lines start at the left
                // edge. An empty title leaves the view's text unchanged.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(
                    DensityUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(standard, 0, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is in seconds; 1000L moves it to milliseconds in long arithmetic, so
            // large values do not overflow int.
            long ms = bean.getGoods_end_time() * 1000L;

            // Builds "valid before month/day" text from the millisecond value, e.g. month 6 and
            // day 18 give 6月18日前有效.
            String endDate =
                DateUtil.getMonth(ms) + "月" + DateUtil.getDay(ms) + "日前有效";
            tvLimitDate.setText(endDate);
        }

    }

    /**
     * Returns null once the views have been unbound.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    /**
     * The null check lets this be called after the views are gone without effect.
     */
    public void showErrorQr() {
        if (imgQrShare != null) {
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    public void setTipVisible(boolean show) {
        // tvTip1 is used without a null check, unlike imgQrShare, so this method must run only
        // while views are bound.
        tvTip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * When the URL is empty, the image view is made visible but no bitmap is set, so it shows
     * whatever drawable it already held. When a URL is given, visibility follows visible, and
     * the generated QR bitmap is set either way.
     */
    public void showQrCode(String url, boolean visible) {
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                Bitmap qrImage = QrBitmapUtil.createQrBitmap(
                   url);
                imgQrShare.setImageBitmap(qrImage);
            }
        }
    }
}
