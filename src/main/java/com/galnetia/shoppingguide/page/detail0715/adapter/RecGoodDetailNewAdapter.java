/*
 * Builds a goods detail as one RecyclerView list. The fixed rows sit at positions equal to their
 * type constants, so each setter refreshes its row by passing that constant as the position. Only
 * the picture count changes how many rows there are. Data arrives through the constructor and the
 * setters; each setter stores its model and notifies the affected row, and binding reads the
 * stored models at bind time. Clicks on the comments row, the privilege entry and back-to-top go
 * to listeners the page sets, and hot recommendations open another detail through IntentUtil.
 */
package com.galnetia.shoppingguide.page.detail0715.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.utinity.ParseUtils;
import com.galnetia.shoppingguide.page.detail.bean.DetailPicBean;
import com.galnetia.shoppingguide.page.detail0715.model.BannerInfo;
import com.galnetia.shoppingguide.page.detail0715.model.FooterModel;
import com.galnetia.shoppingguide.page.detail0715.model.GoodsInfo;
import com.galnetia.shoppingguide.page.detail0715.model.LabelInfo;
import com.galnetia.shoppingguide.page.detail0715.model.PicListModel;
import com.galnetia.shoppingguide.page.detail0715.model.PriceInfo;
import com.galnetia.shoppingguide.page.video.GoodsResourcePagerAdapter;
import com.galnetia.shoppingguide.util.intent.IntentUtil;
import com.galnetia.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of a goods detail: 0 the gallery with title, 1 the label, 2 the price with coupon and
 * the privilege entry, 3 the shop, 4 the comment intro, 5 the 商品详情 title, then one row per
 * detail picture, and last the hot recommendations with the back-to-top entry. A row without data
 * takes no room.
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each fixed row's type equals its position, 0 to 5; all picture rows share type 6 and the
     * last row is type 7, whatever their positions.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_LABEL = 1;
    private static final int TYPE_PRICE = 2;
    private static final int TYPE_SHOP = 3;
    private static final int TYPE_COMMENTS = 4;
    private static final int TYPE_DETAIL_TITLE = 5;
    private static final int TYPE_PIC = 6;
    private static final int TYPE_FOOTER = 7;

    /**
     * The three listeners are read when a row is clicked, not when it is bound, so one set after
     * the list is shown still takes effect for later clicks.
     */
    public interface CommentsClickListener {
        void onCommentsClick();
    }

    public interface BackToTopListener {
        void onBackToTop();
    }

    public interface PrivilegeClickListener {
        void onPrivilegeClick();
    }

    private final Context context;
    private GoodsInfo goodsInfo;
    /**
     * The resource list the gallery was last built from; bindGoods compares it by identity to
     * decide whether to rebuild the pager.
     */
    private List<LocalGoodsResourceBean> galleryResources;
    private LabelInfo labelInfo;
    private PriceInfo priceInfo;
    private BannerInfo shopInfo;
    private CommentIntroResponse commentIntro;
    private PicListModel detailPics;
    private FooterModel footer;
    private CommentsClickListener commentsClickListener;
    private BackToTopListener backToTopListener;
    private PrivilegeClickListener privilegeClickListener;

    /**
     * detailPics and footer are needed before the first bind: getItemCount reads the picture list,
     * and the last row reads footer's sales.
     */
    public RecGoodDetailNewAdapter(Context context, GoodsInfo goodsInfo, LabelInfo labelInfo, PriceInfo priceInfo,
                                   BannerInfo shopInfo, CommentIntroResponse commentIntro, PicListModel detailPics,
                                   FooterModel footer) {
        this.context = context;
        this.goodsInfo = goodsInfo;
        this.labelInfo = labelInfo;
        this.priceInfo = priceInfo;
        this.shopInfo = shopInfo;
        this.commentIntro = commentIntro;
        this.detailPics = detailPics;
        this.footer = footer;
    }

    public void setOnCommentsClickListener(CommentsClickListener listener) {
        commentsClickListener = listener;
    }

    public void setBackToTopListener(BackToTopListener listener) {
        backToTopListener = listener;
    }

    public void setOnPrivilegeClickListener(PrivilegeClickListener listener) {
        privilegeClickListener = listener;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        // With a payload the row keeps its holder, so bindGoods can keep the gallery's pages.
        notifyItemChanged(TYPE_GOODS, goodsInfo);
    }

    /**
     * Position 1 is the label row, because each fixed row's position equals its type constant.
     */
    public void setLabelInfo(LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
        notifyItemChanged(TYPE_LABEL);
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
        notifyItemChanged(TYPE_PRICE);
    }

    public void setShopInfo(BannerInfo shopInfo) {
        this.shopInfo = shopInfo;
        notifyItemChanged(TYPE_SHOP);
    }

    /** null: the goods has no comments. */
    public void setCommentIntro(CommentIntroResponse commentIntro) {
        this.commentIntro = commentIntro;
        notifyItemChanged(TYPE_COMMENTS);
    }

    /**
     * The picture count sets the number of rows, so a new list can move the footer; the whole list
     * is refreshed instead of a single row.
     */
    public void setDetailPics(PicListModel detailPics) {
        this.detailPics = detailPics;
        notifyDataSetChanged();
    }

    /**
     * The footer is always the last row, at getItemCount() - 1; with 3 pictures that is position
     * 9.
     */
    public void setRecommendHot(FooterModel footer) {
        this.footer = footer;
        notifyItemChanged(getItemCount() - 1);
    }

    public List<DetailPicBean> getDetailPicList() {
        return detailPics.getDetailPics();
    }

    /** A JD or Pinduoduo goods: its gallery, title and price rows, the coupon price taken off its price. */
    protected void setPlatformGoods(String title, List<String> pics, String price, String originalPrice,
                                    String quanPrice, String sellNum, int priceTypeRes) {
        // A new GoodsInfo and a new resource list are made on each call, so bindGoods sees a
        // different list and rebuilds the gallery. Fields not set here, such as allowance and
        // others-buy, keep GoodsInfo's defaults.
        GoodsInfo goods = new GoodsInfo();
        List<LocalGoodsResourceBean> resources = new ArrayList<>();
        for (String pic : pics) {
            resources.add(new LocalGoodsResourceBean(1, pic));
        }
        goods.setResources(resources);
        goods.setTitle(title);
        setGoodsInfo(goods);
        // The price and sales labels come from fixed strings; only the price type depends on the
        // caller, through priceTypeRes. Coupon time and rebate are not set on this new PriceInfo.
        PriceInfo info = new PriceInfo();
        info.setPriceText(context.getString(R.string.goods_detail_price_text));
        info.setPrice(price);
        info.setPriceType(context.getString(priceTypeRes));
        info.setOriginalPrice(originalPrice);
        info.setQuanPrice(quanPrice);
        info.setSaleText(context.getString(R.string.goods_detail_sale_text));
        info.setSellNum(sellNum);
        setPriceInfo(info);
    }

    @Override
    public int getItemCount() {
        // Six fixed rows (0 to 5), one row per detail picture, then the footer: 3 pictures give 3
        // + 7 = 10 rows.
        return getDetailPicList().size() + 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 return themselves; with 10 rows, positions 6 to 8 are pictures and
        // position 9 is the footer.
        return position <= TYPE_DETAIL_TITLE ? position : position < getItemCount() - 1 ? TYPE_PIC : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The label, shop, comments and detail title rows share item_goods_detail_text, whose root
        // is the TextView that bindText casts the row to.
        int layout = viewType == TYPE_GOODS ? R.layout.item_goods_detail_goods
                : viewType == TYPE_PRICE ? R.layout.item_goods_detail_price
                : viewType == TYPE_PIC ? R.layout.item_goods_detail_pic
                : viewType == TYPE_FOOTER ? R.layout.item_goods_detail_footer : R.layout.item_goods_detail_text;
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; rows are
        // reached only through itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_GOODS:
                bindGoods(row);
                break;
            case TYPE_LABEL:
                bindText(row, labelInfo.getLabel(), null);
                break;
            case TYPE_PRICE:
                bindPrice(row);
                break;
            case TYPE_SHOP:
                // With no shop the text is null, and bindText then collapses the row.
                bindText(row, shopInfo.getShop() == null ? null
                        : context.getString(R.string.goods_detail_shop, shopInfo.getShop().getShop_name()), null);
                break;
            case TYPE_COMMENTS:
                // The row is hidden when there is no intro or its total count is 0. Otherwise its
                // text holds the count and the intro's content, and a click goes to the comments
                // listener.
                bindText(row, commentIntro == null || commentIntro.getTotalCount() == 0 ? null
                                : context.getString(R.string.goods_detail_comments, commentIntro.getTotalCount(), commentIntro.getContent()),
                        v -> commentsClickListener.onCommentsClick());
                break;
            case TYPE_DETAIL_TITLE:
                // The title shows only when there is at least one detail picture.
                bindText(row, getDetailPicList().isEmpty() ? null : context.getString(R.string.goods_detail_pics_title), null);
                break;
            case TYPE_PIC:
                // The picture index is the position minus 6, so position 6 loads the first
                // picture; the row's root is the ImageView.
                PicLoadUtil.loadUrl(context, getDetailPicList().get(position - TYPE_DETAIL_TITLE - 1).getImg(), (ImageView) row);
                break;
            default:
                bindFooter(row);
        }
    }

    private void bindGoods(View row) {
        // The gallery: the goods' pictures, after its video when it has one. The same pictures
        // bound again keep their pages, so a video that plays goes on.
        ViewPager gallery = row.findViewById(R.id.vp_goods_detail_gallery);
        // The check is by identity, not equality: a new list with equal contents still rebuilds
        // the pager. The pager gets a copy of the list, so later changes to goodsInfo's list do
        // not reach it.
        if (gallery.getAdapter() == null || galleryResources != goodsInfo.getResources()) {
            galleryResources = goodsInfo.getResources();
            gallery.setAdapter(new GoodsResourcePagerAdapter((FragmentActivity) context, new ArrayList<>(galleryResources), true));
        }
        setText(row, R.id.tv_goods_detail_title, goodsInfo.getTitle());
        // An empty allowance gives null text, which setText hides.
        setText(row, R.id.tv_goods_detail_allowance, TextUtils.isEmpty(goodsInfo.getAllowance()) ? null
                : context.getString(R.string.goods_detail_allowance, goodsInfo.getAllowance()));
        // Only the first others-buy entry is shown, with its nick and time; an empty list hides
        // the line.
        List<DetailOthersBuyBean> othersBuy = goodsInfo.getOthersBuy();
        setText(row, R.id.tv_goods_detail_others_buy, othersBuy.isEmpty() ? null
                : context.getString(R.string.goods_detail_others_buy, othersBuy.get(0).getNick(), othersBuy.get(0).getTime()));
    }

    private void bindPrice(View row) {
        // The whole price row collapses while the price is empty.
        show(row, !TextUtils.isEmpty(priceInfo.getPrice()));
        setText(row, R.id.tv_goods_detail_price, context.getString(R.string.goods_detail_price, priceInfo.getPriceText(), priceInfo.getPrice()));
        setText(row, R.id.tv_goods_detail_original_price, context.getString(R.string.goods_detail_price, priceInfo.getPriceType(), priceInfo.getOriginalPrice()));
        setText(row, R.id.tv_goods_detail_sales, priceInfo.getSaleText() + priceInfo.getSellNum());
        // A coupon counts only when its price parses above 0. For example, "5" shows the coupon,
        // while "0" hides both the coupon and its time.
        boolean coupon = ParseUtils.toDouble(priceInfo.getQuanPrice()) > 0;
        setText(row, R.id.tv_goods_detail_coupon, coupon ? context.getString(R.string.goods_detail_coupon, priceInfo.getQuanPrice()) : null);
        setText(row, R.id.tv_goods_detail_coupon_time, coupon && priceInfo.getQuanTime() != null
                ? context.getString(R.string.goods_detail_coupon_time, priceInfo.getQuanTime()) : null);
        setText(row, R.id.tv_goods_detail_rebate, TextUtils.isEmpty(priceInfo.getRebateStr()) ? null
                : context.getString(R.string.goods_detail_rebate, priceInfo.getRebateStr()));
        // The listener is set on every bind; its field is read only at click time.
        row.findViewById(R.id.tv_goods_detail_privilege).setOnClickListener(v -> privilegeClickListener.onPrivilegeClick());
    }

    private void bindFooter(View row) {
        LinearLayout list = row.findViewById(R.id.linear_goods_detail_hot);
        // The list is cleared first, because rebinding the footer would otherwise add a second
        // copy of the recommendations.
        list.removeAllViews();
        for (NormGoodsBean goods : footer.getSales()) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_goods_detail_text, list, false);
            // The shown price is the price minus the coupon price, at one decimal: 29.9 - 10 gives
            // "¥19.9". Locale.CHINA fixes the decimal point.
            item.setText(String.format(Locale.CHINA, "%s  ¥%.1f", goods.getTitle(), goods.getPrice() - goods.getCoupon_price()));
            item.setOnClickListener(v -> IntentUtil.toGoodsDetail(context, goods));
            list.addView(item);
        }
        // The hot title hides when there are no sales; the back-to-top entry stays.
        row.findViewById(R.id.tv_goods_detail_hot_title).setVisibility(footer.getSales().isEmpty() ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.tv_goods_detail_to_top).setOnClickListener(v -> backToTopListener.onBackToTop());
    }

    private void bindText(View row, String text, View.OnClickListener listener) {
        ((TextView) row).setText(text);
        row.setOnClickListener(listener);
        show(row, !TextUtils.isEmpty(text));
    }

    private static void setText(View row, int id, String text) {
        TextView view = row.findViewById(id);
        view.setText(text);
        // null and "" both hide the view.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static void show(View row, boolean shown) {
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The height goes back to WRAP_CONTENT when shown, because a holder collapsed to 0 for one
        // row can be reused for a row that has data.
        row.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
    }
}
