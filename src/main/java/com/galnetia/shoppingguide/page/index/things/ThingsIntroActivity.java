/*
 * Shows a three-image intro that advances one image per tap and closes after the last image, or
 * closes at once from the skip text. initView marks the intro as shown when the screen opens and
 * fires the first tap itself.
 */
package com.galnetia.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.config.prefs.AppPrefs;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.MvpPresenter;

public class ThingsIntroActivity extends BaseMvpActivity {

    @Bind(R.id.img_intross)AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)RelativeLayout layoutIntro;

    private int[] introImages = new int[]{
            R.mipmap.bg_intro_thing1,
            R.mipmap.bg_intro_thing2,
            R.mipmap.bg_intro_thing3};
    private int introIndex =0;

    @OnClick(R.id.tv_pass_intro) void passIntro(){
        layoutIntro.setVisibility(View.GONE);
        finish();
    }

    @OnClick(R.id.img_intross) void introClick(){
        // The first click shows image 0 and sets introIndex to 1. Taps then show images 1 and 2,
        // and the tap made at index 3 finishes. The 3 must equal introImages.length, or images are
        // skipped or the array is read past its end.
        if (introIndex !=0 && introIndex %3 == 0){
            introIndex =0;
            finish();
        }else {
            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            introIndex++;
        }
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ThingsIntroActivity.class);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected void initView() {
        AppPrefs.setThingsIntroShown(true);
        imgIntro.performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_things_intro;
    }
}
