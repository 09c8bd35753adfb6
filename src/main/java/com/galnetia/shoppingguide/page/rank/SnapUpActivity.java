/*
 * Hosts the snap-up ranking list and hands its float-button views to other code. On first creation
 * it reads the IntentDataBean extra named intentBean and adds a SnapUpListFragment into
 * frame_snap_up_list, built with 0, the snap-up title, 0, the bean's event route and its url. The
 * getters return views looked up once in onCreate, so they are null before onCreate runs.
 */
package com.galnetia.shoppingguide.page.rank;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * 疯抢榜: hosts the snap-up list. It is opened by a jump whose intentBean carries the goods id to
 * highlight (url) and the stat route it came by. The list's float button is this screen's.
 */
public class SnapUpActivity extends AppCompatActivity {
    private RelativeLayout relativeFloatBtn;
    private LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        relativeFloatBtn = findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        // Skipped after recreation, when the fragment manager restores the list itself; adding it
        // again would stack a second list.
        if (savedInstanceState == null) {
            // A jump must supply intentBean, since its route and url are read without a null
            // check.
            IntentDataBean intentBean = (IntentDataBean) getIntent().getSerializableExtra("intentBean");
            getSupportFragmentManager().beginTransaction().add(R.id.frame_snap_up_list, SnapUpListFragment.newInstance(
                    0, getString(R.string.snap_up_title), 0, intentBean.getEventRoute(), intentBean.getUrl())).commit();
        }
    }

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }
}
