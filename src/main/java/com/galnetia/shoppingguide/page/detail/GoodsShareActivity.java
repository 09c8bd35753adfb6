/*
 * Reads the goods from the intent, fetches its share data, then builds five poster fragments into
 * a pager and wires the share button. A fragment lifecycle callback draws each poster's QR code
 * once its view exists, using the short link kept in shareBean. The share dialog either copies
 * that link, or renders the poster on show to a bitmap and passes it to ShareManager for the
 * chosen channel.
 */
package com.galnetia.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.NetClient;
import com.dtk.share.ShareManager;
import com.galnetia.shoppingguide.model.IntentGoodsDetailBean;
import com.galnetia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galnetia.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterShareFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.galnetia.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.galnetia.shoppingguide.util.common.ClipboardUtil;
import com.galnetia.shoppingguide.widget.dialog.CommonShareDialogFragment1;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 分享海报: loads the goods' share data and shows it in each poster style (one to five pictures;
 * a Taobao goods' one-picture poster is PosterShareFragment), each with the QR code of the goods'
 * short link. The share button hands the poster on show to a share channel, or copies the link.
 */
public class GoodsShareActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private final List<Fragment> posters = new ArrayList<>();
    /**
     * Null until the response arrives. The QR callback checks it, and share reads it only after
     * the button is wired.
     */
    private GoodsShareBean shareBean;
    /**
     * Held so onDestroy can dispose it, which keeps any result from reaching a destroyed screen.
     */
    private Disposable request;

    public static Intent getStartIntent(Context context, IntentGoodsDetailBean goods) {
        return new Intent(context, GoodsShareActivity.class).putExtra("intentBean", goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share);
        viewPager = findViewById(R.id.vp_goods_share);
        // A poster's QR code is drawn once its views are bound.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (shareBean != null) {
                    showQrCode(f, shareBean.getShort_url());
                }
            }
        }, false);
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        request = NetClient.getInstance().getRetrofit().create(GoodsShareApi.class)
                .getGoodsShare(goods.getId(), goods.getPlatform())
                .subscribe(result -> showPosters(result.getData(), goods.getPlatform()),
                        throwable -> ToastUtil.showShort(R.string.goods_share_failed));
    }

    @Override
    protected void onDestroy() {
        request.dispose();
        super.onDestroy();
    }

    /** The goods detail type of the posters: 0 Taobao, 1 JD, 2 Pinduoduo. */
    private void showPosters(GoodsShareBean bean, String platform) {
        shareBean = bean;
        // "jd" gives 1 and "pdd" gives 2; any other value, "tb" or null included, gives 0.
        int type = "jd".equals(platform) ? 1 : "pdd".equals(platform) ? 2 : 0;
        ArrayList<String> pics = bean.getPics();
        // The type-0 poster gets the short link through newInstance, because showQrCode has no
        // branch for PosterShareFragment.
        posters.add(type == 0 ? PosterShareFragment.newInstance(bean, pics, bean.getShort_url())
                : PosterOneFragment.newInstance(bean, pics, true, type));
        posters.add(PosterTwoFragment.newInstance(bean, pics, true, type));
        posters.add(PosterThreeFragment.newInstance(bean, pics, true, type));
        posters.add(PosterFourFragment.newInstance(bean, pics, true, type));
        posters.add(PosterFiveFragment.newInstance(bean, pics, true, type));
        // A limit of five keeps every poster alive beside the current one. Each view is then
        // created once, and getView stays non-null for share.
        viewPager.setOffscreenPageLimit(posters.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragments; the manager calls this only for positions it
                // holds no fragment for.
                return posters.get(position);
            }

            @Override
            public int getCount() {
                return posters.size();
            }
        });
        // Wired only here, after shareBean is set, so share never runs while it is null.
        findViewById(R.id.tv_goods_share).setOnClickListener(v -> share());
    }

    private static void showQrCode(Fragment poster, String url) {
        // Each poster type has its own showQrCode, always called with true; a fragment of any
        // other type is left as it is.
        if (poster instanceof PosterOneFragment) {
            ((PosterOneFragment) poster).showQrCode(url, true);
        } else if (poster instanceof PosterTwoFragment) {
            ((PosterTwoFragment) poster).showQrCode(url, true);
        } else if (poster instanceof PosterThreeFragment) {
            ((PosterThreeFragment) poster).showQrCode(url, true);
        } else if (poster instanceof PosterFourFragment) {
            ((PosterFourFragment) poster).showQrCode(url, true);
        } else if (poster instanceof PosterFiveFragment) {
            ((PosterFiveFragment) poster).showQrCode(url, true);
        }
    }

    /** Item types of the share dialog: 1 QQ, 2 WeChat, 7 WeChat moments, 3 Weibo, 4 copy the link. */
    private void share() {
        CommonShareDialogFragment1 dialog = CommonShareDialogFragment1.newInstance();
        dialog.show(getSupportFragmentManager(), "CommonShareDialogFragment1");
        dialog.setItemClickListener(type -> {
            dialog.dismiss();
            // Copying the link needs no poster, so this returns before any bitmap is drawn.
            if (type == 4) {
                ClipboardUtil.copyText(shareBean.getShort_url());
                ToastUtil.showShort(R.string.goods_share_link_copied);
                return;
            }
            // Any type other than 1, 2, 7 or 4 falls through to Weibo; 3 is the one listed for it.
            SHARE_MEDIA platform = type == 1 ? SHARE_MEDIA.QQ : type == 2 ? SHARE_MEDIA.WEIXIN
                    : type == 7 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SINA;
            // The poster's whole card, inside its scroll view.
            View poster = ((ViewGroup) posters.get(viewPager.getCurrentItem()).getView()).getChildAt(0);
            // The bitmap takes the card's laid-out size at four bytes a pixel, so a 1080 by 1920
            // card needs about 8.3 MB. A card with zero width or height makes createBitmap throw.
            Bitmap image = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
            // draw paints the whole card, including the parts scrolled out of sight.
            poster.draw(new Canvas(image));
            ShareManager.getInstance().shareImage(this, platform, image);
        });
    }

    /**
     * The share data is fetched by goods id and platform, the same values the screen was opened
     * with.
     */
    interface GoodsShareApi {
        @Headers({"urlname:base"})
        @GET("/?r=goods/share")
        Observable<BaseResult<GoodsShareBean>> getGoodsShare(@Query("id") String id, @Query("platform") String platform);
    }
}
