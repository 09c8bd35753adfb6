/*
 * Builds a share poster for one product: a large picture, two smaller ones, prices with an
 * optional coupon, a platform tag, the title, an expiry date and a QR image. newInstance packs the
 * product, the picture URLs, a tip flag and a platform type into the arguments. initView sizes the
 * pictures, reads those arguments and then calls setTipVisible and showGoods to fill the views.
 * Afterwards the host can call showQrCode, showErrorQr or getImgQrShare to set the QR image, whose
 * visibility first follows the tip flag.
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
import com.dtk.lib_view.imageview.ImageLoaderHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 海报模板三
 */
public class PosterThreeFragment extends BaseMvpFragment {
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

    /**
     * Product read from the arguments in initView; showGoods reads the expiry time from this
     * field.
     */
    private GoodsShareBean shareGoods;
    /**
     * Replaced by the arguments' list in initView, so it is null if the key is absent. Only the
     * first three entries are used.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    protected void initView(View view) {
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        params1.width = ScreenUtil.dp2px(260.0);
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);

        // Each small picture is half of 260 dp minus 20 dp, worked out in int pixels. At density 2
        // this gives 520 / 2 - 40 = 220 px, against 520 px for the large square.
        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        params2.width = ScreenUtil.dp2px(260.0) / 2 - ScreenUtil.dp2px(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = ScreenUtil.dp2px(260.0) / 2 - ScreenUtil.dp2px(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        Bundle bundle = getArguments();
        // Without arguments no picture is loaded, no text is filled and getGoodsDetailType is
        // never reached.
        if (bundle != null) {
            shareGoods = (GoodsShareBean) bundle.getSerializable(BundleKeys.BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // All three pictures load only when at least three URLs are present; with two or
            // fewer, none of them is loaded.
            if (picUrls != null && picUrls.size() > 2) {
                ImageLoaderHelper.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(0), posterPic1, 5f);
                ImageLoaderHelper.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(1), posterPic2, 5f);
                ImageLoaderHelper.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(2), posterPic3, 5f);
            }
            // The tip flag also sets the QR view's visibility, and this happens before the goods
            // are drawn.
            setTipVisible(bundle.getBoolean("show", false));
            showGoods(shareGoods);
        }
    }

    /**
     * 0 淘宝、天猫
     * 1 京东
     * 2 拼多多
     */
    private int getGoodsDetailType() {
        // Called only from showGoods, which runs from initView after the arguments were found
        // non-null. A missing key gives 0.
        Bundle bundle = getArguments();
        return bundle.getInt("goods_detail_type", 0);
    }

    private void showGoods(GoodsShareBean goods) {
        if (goods != null) {
            // A coupon counts as present when quan_price parses above zero. For example, "5" gives
            // 5.0 and takes the coupon branch, while "0" takes the no-coupon branch.
            boolean hasCoupon = ParseUtils.toDouble(goods.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + ParseUtils.formatPrice(goods.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces all of the paint's flags, so anti-aliasing is set again
                // alongside the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goods.getPrice());
                if (getGoodsDetailType() == 0) {
                    // Type 0 puts the bean's price label in front of ¥, and other types use a
                    // fixed label. The no-coupon branch below does the same with
                    // getGoods_price_type.
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goods.getGoods_price_text()));
                } else {
                    tvPricePre.setText("券后价");
                }
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", ParseUtils.formatPrice(goods.getQuan_price())));
            } else {
                //无优惠券
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getGoodsDetailType() == 0) {
                    tvPricePre.setText(goods.getGoods_price_type() + "¥");
                } else {
                    tvPricePre.setText("原价");
                }
                tvPrice.setText(goods.getPrice());
            }

            // Type 0 picks the Tmall or Taobao tag from is_tmall == 1, while types 1 and 2 have
            // their own icons. Any other value leaves the image the layout set.
            if (getGoodsDetailType() == 0) {
                //是否天猫
                boolean isTmall = goods.getIs_tmall() == 1;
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
            //标题
            String name = goods.getTitle();
            if (!TextUtils.isEmpty(name)) {
                SpannableString span = new SpannableString(name);
                // Indents only the first line of the title by 23 dp, and the following lines start
                // at 0. The span covers the whole title. An empty or null title leaves the text
                // view unchanged.
                span.setSpan(new LeadingMarginSpan.Standard(DensityUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(span);
            }
            //有效期
            long date = shareGoods.getGoods_end_time() * 1000L;
            String dateTip = DateUtil.getMonth(date) + "月" + DateUtil.getDay(date) + "日前有效";
            tvLimitDate.setText(dateTip);
        }
    }

    /**
     * Hands the host the QR view directly, for example to load an image into it. It is null while
     * views are not bound.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    public void showErrorQr() {
        // Skips the call while views are not bound, such as after unbind.
        if (imgQrShare != null){
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    public void setTipVisible(boolean visible) {
        // tvTip1 is used without a null check, so this must be called while views are bound.
        tvTip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null){
            imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * With an empty URL the QR view is forced visible and its current image is kept. Otherwise a
     * new QR bitmap is drawn, and visible decides whether it is shown.
     */
    public void showQrCode(String url, boolean visible) {
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                // A new bitmap is created on the calling thread for every non-empty URL and
                // replaces the previous image.
                Bitmap bitmap = QrBitmapUtil.createQrBitmap(url);
                imgQrShare.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The keys written here ("pics", "show", "goods_detail_type" and BundleKeys.BEAN) must match
     * those read in initView and getGoodsDetailType.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean shareBean, ArrayList<String> urls, boolean showTip, int goodsDetailType) {
        Bundle bundle = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        bundle.putSerializable(BundleKeys.BEAN, shareBean);
        bundle.putStringArrayList("pics", urls);
        bundle.putBoolean("show", showTip);
        fragment.setArguments(bundle);
        bundle.putInt("goods_detail_type", goodsDetailType);
        return fragment;
    }
}
