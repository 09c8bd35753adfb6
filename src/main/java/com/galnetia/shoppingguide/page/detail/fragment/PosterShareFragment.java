/*
 * Builds a shared goods poster that carries a QR code from the start, using the same layout and
 * fields as PosterOneFragment but taking the QR link from its arguments. newInstance stores the
 * bean, picture URLs and link. initView sizes and loads the picture, fills the text through
 * bindGoodsInfo, then draws the code with showQrCode. There is no detail type, so the price prefix
 * always comes from the bean and the tag is always chosen by is_tmall; the tip keeps its layout
 * visibility until setTipVisible is called.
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

public class PosterShareFragment extends BaseMvpFragment {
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
     * Overwritten in initView by the argument list, null if that key is absent; only the first
     * entry is used.
     */
    ArrayList<String> pics=new ArrayList<>();

    private GoodsShareBean goodsShare;
    /**
     * Kept from the arguments only to pass to showQrCode; null when the key is absent, which
     * TextUtils.isEmpty treats as empty.
     */
    private String qrUrl;

    /**
     * The platform needs a public no-argument constructor to recreate the fragment; arguments come
     * from newInstance.
     */
    public PosterShareFragment() {

    }

    /**
     * A null or empty qrUrl still leaves the QR view visible after initView, without a code drawn.
     */
    public static PosterShareFragment newInstance(GoodsShareBean goodsInfoShare,ArrayList<String> dataList,String qrUrl) {
        Bundle args = new Bundle();
        PosterShareFragment fragment = new PosterShareFragment();
        args.putSerializable(BaseConstants.KEY_BEAN, goodsInfoShare);
        args.putStringArrayList("pics",dataList);
        args.putString("qrUrl",qrUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /* ---------------------------------------------------------------------------------------------------------------
     *
     * 覆写的方法
     *
     ---------------------------------------------------------------------------------------------------------------*/
    @Override
    protected void initView(View rootView) {
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // Square 260 dp picture, set before the image load.
        layoutParams.width = ScreenUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        Bundle arguments = getArguments();
        if (null != arguments) {
            goodsShare = (GoodsShareBean) arguments.getSerializable(BaseConstants.KEY_BEAN);
            pics = arguments.getStringArrayList("pics");

            if (null!=pics&&pics.size()>0){
                // Only the first URL is loaded; an empty or missing list skips the load.
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadRoundedImage(pics.get(0),posterPic1,5.0F,5.0F,0.0F,0.0F);
            }
            qrUrl=arguments.getString("qrUrl");

            bindGoodsInfo(goodsShare);
            // Called with visible true, so a non-empty URL draws its code and the QR view is shown
            // either way.
            showQrCode(qrUrl,true);
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as PosterOneFragment, so both binders look up the same ids.
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // A bare presenter: all work in this fragment happens in its view methods.
        return new MvpPresenter<>();
    }

    /* ---------------------------------------------------------------------------------------------------------------
     *
     * 私有-填充数据部分
     *
     ---------------------------------------------------------------------------------------------------------------*/

    /**
     *  绑定商品信息
     */
    private void bindGoodsInfo(GoodsShareBean goodsShareBean) {
        if (null != goodsShareBean) {
            // A coupon counts only when its parsed amount is above zero, e.g. "10" shows the
            // coupon block and "0" does not.
            boolean isCouponEffective = ParseUtils.toDouble(goodsShareBean.getQuan_price()) > 0;
            if (isCouponEffective) {
                // 设置显示优惠券
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originalPriceText = "\u00a5" + ParseUtils.formatPrice(goodsShareBean.getOriginal_price());
                tvPriceOrigin.setText(originalPriceText);
                // setFlags replaces all paint flags, leaving just strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShareBean.getPrice());
                    // The prefix is always the bean's price text plus the currency sign; there is
                    // no fixed label here.
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00a5", goodsShareBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", ParseUtils.formatPrice(goodsShareBean.getQuan_price())));
            } else {
                // 不显示优惠券
                layoutCoupon.setVisibility(View.INVISIBLE);
                // The plain-price prefix is the price type plus the currency sign; tvPriceOrigin
                // keeps its layout visibility in this branch.
                tvPricePre.setText(goodsShareBean.getGoods_price_type() + "\u00a5");
                tvPrice.setText(goodsShareBean.getPrice());
            }

            // 淘宝的
            boolean isTmallGoods = goodsShareBean.getIs_tmall() == 1;
            // Any is_tmall value other than 1 gets the other tag drawable.
            if (isTmallGoods) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsTitle = goodsShareBean.getTitle();
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString spannableString = new SpannableString(goodsTitle);
                // A 23 dp indent on the first title line only; a null or empty title leaves the
                // view's text unchanged.
                spannableString.setSpan(new LeadingMarginSpan.Standard(ViewUtil.dip2px(tvGoodsName.getContext(), 23), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // 秒转毫秒
            long limitDateMillis = goodsShare.getGoods_end_time() * 1000L;
            // The end time is read as seconds and multiplied by 1000, e.g. 1700000000 becomes
            // 1700000000000 ms, then shown as month number, month character, day number, day
            // character and a validity suffix.
            String limitDateText = DateUtil.getMonth(limitDateMillis) + "\u6708" + DateUtil.getDay(limitDateMillis) + "\u65e5" + "前有效";
            tvLimitDate.setText(limitDateText);
        }
    }


    /**
     * Returns the bound view, or null after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    /**
     * >>>显示二维码,错误
     */
    public void showErrorQr() {
        // Replaces the image with a fixed error drawable without changing visibility.
        if (null != imgQrShare ) {
            // getResources() needs the fragment to be attached.
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }
    /**
     * 设置提示和分享二维码的可见性
     */
    public void setTipVisible(boolean visible) {
        // tvTip1 is used without a null check, so call this only while the views are bound.
        tvTip1.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        // Hiding the tip also hides the QR view, including the code drawn in initView.
        if (null != imgQrShare) {
            imgQrShare.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * 显示分享二维码
     */
    public void showQrCode(String qrUrl,boolean visible) {
        if (null != imgQrShare) {
            // An empty URL still shows the view and keeps the old image, and visible is ignored in
            // that case.
            if (TextUtils.isEmpty(qrUrl)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                // The visible flag applies only here, and the bitmap from QrBitmapUtil replaces
                // any earlier image.
                imgQrShare.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
                Bitmap qrImage = QrBitmapUtil.createQrBitmap(qrUrl);
                imgQrShare.setImageBitmap(qrImage);
            }
        }
    }

}
