/*
 * Shows the sub-categories of one parent category as swipeable pages, each one a
 * ThingPickSubFragment, with a tab strip above them and a grid popup for jumping straight to a
 * sub-category. newInstance packs the parent id, name, route and child list into arguments.
 * initView then calls setupViewPager, which unpacks them, builds the tab navigator and the pager
 * adapter from that list, and links pager scrolling to the indicator. One shared childList drives
 * the tabs, the pages and the popup grid, so a position means the same child in all three. Page
 * selections are reported as stat events named parent_child.
 */
package com.galnetia.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.util.ExposureTracker;
import com.galnetia.shoppingguide.util.stat.track.event.StatEventBuilder;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.galnetia.shoppingguide.widget.RoundLineIndicator;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Properties;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ThingPickFragment extends BaseMvpFragment {

    @Bind(R.id.sub_viewpager) ViewPager viewpager;
    @Bind(R.id.sub_indicator) MagicIndicator magicIndicator;
    @Bind(R.id.pop_line) View popLine;
    @Bind(R.id.img_arrrow_choise) AppCompatImageView imgArrow;
    @Bind(R.id.tv_float_btn_num_current) TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total) TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num) LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top) LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn) RelativeLayout relativeFloatBtn;

    @Bind(R.id.img_pop_arrrow_choise) AppCompatImageView imgPopArrowChoice;
    @Bind(R.id.user_pop_choice_things_category) LinearLayout userPopChoiceThingsCategory;
    @Bind(R.id.recycleView) RecyclerView categoryRecyclerView;

    @OnClick(R.id.img_arrrow_choise) void showPopup(){
        showCategoryPopup();
    }

    /**
     * Hides the popup without changing the selected page.
     */
    @OnClick(R.id.img_pop_arrrow_choise) void dismissChoice(){
        userPopChoiceThingsCategory.setVisibility(View.GONE);
    }

    /**
     * Stays null until setupViewPager reads the arguments, and stays null for good when no
     * arguments or no list were supplied. The navigator and the pager adapter read it without a
     * check, but they are only created once it is non-null.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList;
    String parentId;
    String name;
    /**
     * statsName holds the parent_child name last tracked. biPath is biRoute + "/" + name, so "r"
     * and "A" give "r/A".
     */
    private String statsName;
    private String biPath;

    /**
     * The argument keys written here must match the ones setupViewPager reads. The child list is
     * stored as a parcelable list.
     */
    public static ThingPickFragment newInstance(
            String parentId,
            String name,
            String biRoute,
            ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList
    ) {
        Bundle args = new Bundle();
        ThingPickFragment fragment = new ThingPickFragment();
        args.putParcelableArrayList(IntentKeys.LIST_DATA, childList);
        args.putString("parentId", parentId);
        args.putString("name", name);
        args.putString("biRoute", biRoute);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View view) {
        imgArrow.setOnClickListener(v->{
            showCategoryPopup();
        });
        setupViewPager();
    }

    private void setupViewPager() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            childList = bundle.getParcelableArrayList(IntentKeys.LIST_DATA);
            parentId = bundle.getString("parentId");
            name = bundle.getString("name");
            biPath = bundle.getString("biRoute") + "/" + name;
        }
        // Without a list, the tabs, the adapter and the page listener are never set, and the pager
        // stays empty.
        if (childList != null) {
            // onPageSelected does not fire for the page shown first, so the parent name and the
            // first child are tracked here. With name "A" and first child "B", statsName becomes
            // "A_B".
            if (childList.size() > 0){
                trackPageView(name);
                statsName = name + "_"+childList.get(0).getName();
                trackPageView(statsName);
            }
            // With six or fewer tabs, the arrow that opens the grid is hidden.
            if (childList.size()<=6){
                imgArrow.setVisibility(View.GONE);
            }
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return childList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    // ColorTransitionPagerTitleView blends between the normal and selected colours
                    // as the pager scrolls.
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getResources()
                            .getColor(R.color.color_category_level1_normal));
                    simplePagerTitleView.setSelectedColor(context.getResources()
                            .getColor(R.color.color_home_pick_ddq_ani_bac));
                    simplePagerTitleView.setText(childList.get(index)
                            .getName());
                    simplePagerTitleView.setTextSize(13);
                    // index is captured per title, so a tap selects that page, and the page-change
                    // listener then moves the indicator.
                    simplePagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // The underline is 2dp high with an 8dp corner radius and wraps the title
                    // width. It uses an accelerating start interpolator and a decelerating end
                    // interpolator.
                    RoundLineIndicator indicator = new RoundLineIndicator(context);
                    indicator.setMode(RoundLineIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }

            });
            magicIndicator.setNavigator(commonNavigator);

            // Keeps every sub-page fragment attached once it has been created, so switching tabs
            // does not rebuild them.
            viewpager.setOffscreenPageLimit(childList.size());

            // statsName is read at this moment. Every sub-page therefore receives the first
            // child's parent_child name, or null for an empty list, and never a value set later in
            // onPageSelected.
            ThingPickPagerAdapter adapter = new ThingPickPagerAdapter(getChildFragmentManager(),
                    parentId,
                    childList,
                    statsName,
                    biPath,
                    name
            );
            viewpager.setAdapter(adapter);
            // Forwards each pager callback to the indicator, so the tab strip follows swipes as
            // well as taps.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(
                        int position,
                        float positionOffset,
                        int positionOffsetPixels
                ) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    magicIndicator.onPageSelected(position);
                    // For position p, the tracked name is name + "_" + the name of child p. With
                    // "A" and child "C" at p, that is "A_C".
                    if (childList != null && !childList.isEmpty()) {
                        statsName = name + "_"+childList.get(position).getName();
                        trackPageView(statsName);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    magicIndicator.onPageScrollStateChanged(state);
                }
            });
        }
    }

    private void showCategoryPopup(){
        if (childList!=null && childList.size() != 0)
        {
            userPopChoiceThingsCategory.setVisibility(View.VISIBLE);
            // A new adapter and a four-column grid are built from childList each time the popup
            // opens, so grid position p is pager page p.
            GridAdapter gridAdapter = new GridAdapter(R.layout.user_item_text_things_category, childList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            categoryRecyclerView.setLayoutManager(gridLayoutManager);
            categoryRecyclerView.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener((adapter, view, position) -> {
                userPopChoiceThingsCategory.setVisibility(View.GONE);
                viewpager.setCurrentItem(position);
            });
        }else {
            // With no children, a short toast is shown instead of the popup.
            ToastUtil.showShort("暂无筛选数据");
        }
    }

    /**
     * Hands the scroll state straight to ExposureTracker, which shows or hides the number and
     * back-to-top buttons.
     */
    public void updateFloatButtons(int scrollState){
        ExposureTracker.toggleFloatButtons(scrollState,linearFloatBtnNum,linearFloatBtnToTop);
    }

    /**
     * 根据列表位置更新悬浮按钮
     */
    public void onRecyclerScrolled( int page, int total, RecyclerView recyclerView) {
        ExposureTracker.updateFloatButtonNum(page,"0",total,relativeFloatBtn,tvFloatBtnNumCurrent,tvFloatBtnNumTotal,linearFloatBtnToTop,recyclerView);
        // 0 equals RecyclerView.SCROLL_STATE_IDLE, so after each counter update the buttons are
        // toggled as they would be for an idle list.
        ExposureTracker.toggleFloatButtons(0,linearFloatBtnNum,linearFloatBtnToTop);
    }
    //适配器
    public class GridAdapter extends BaseQuickAdapter<ThingsCategoryBean.CategoriesBean.ChildBean, BaseViewHolder>
    {
        /**
         * Non-static inner class, so each instance holds a reference to the enclosing fragment.
         * The children list becomes the adapter's data.
         */
        public GridAdapter(int layoutResId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children)
        {
            super(layoutResId, children);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThingsCategoryBean.CategoriesBean.ChildBean item) {
            convertChild(helper, item);
        }
        protected void convertChild(BaseViewHolder holder, ThingsCategoryBean.CategoriesBean.ChildBean child)
        {
            // Each grid cell shows only its child's name, in the R.id.name text view.
            TextView userCategoryTextView = holder.getView(R.id.name);
            userCategoryTextView.setText(child.getName());
        }
    }

    /**
     * 点击埋点
     */
    private void trackPageView(String pageName) {
        // Null or empty names are skipped, and so are calls made while the fragment has no
        // activity. Each event is sent with event "click", type "material" and empty properties.
        if (!TextUtils.isEmpty(pageName)){
            StatEventBuilder builder=new StatEventBuilder();
            builder.setEvent("click");//event
            builder.setName(pageName);//name
            builder.setType("material");//type
            builder.setProperties(new Properties());//properties
            if (getActivity()!=null){
                StatHelper.onEvent(getActivity().getApplicationContext(),
                        builder.getEvent(),
                        builder.getName(),
                        builder.getExtra(),
                        builder.getType(),
                        builder.getProperties());
            }
        }

    }

    /**
     * Static, so it holds no reference to the fragment. FragmentPagerAdapter asks getItem only
     * when the fragment for a position is not already in the child fragment manager.
     */
    private static class ThingPickPagerAdapter extends FragmentPagerAdapter {
        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children;
        String parentId;
        String statsName;
        String biRoute;
        String parentName;

        public ThingPickPagerAdapter(FragmentManager fm,
                String parentId,
                ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList,
                String statsName,
                String biRoute,
                String parentName
        ) {
            super(fm);
            this.children = childList;
            this.parentId = parentId;
            this.statsName = statsName;
            this.biRoute = biRoute;
            this.parentName = parentName;
        }

        @Override
        public Fragment getItem(int position) {

            // The sub-page route is biRoute + "/" + parentName + "_" + childName. For example, "r/A"
            // plus parentName "A" and child "B" gives "r/A/A_B".
            return ThingPickSubFragment.newInstance(parentId,statsName,biRoute+"/"+parentName+"_"+ children.get(position).getName(),children.get(position));
        }

        @Override
        public int getCount() {
            // Backed by the same list as the tabs, so the page count and the tab count stay equal.
            return children.size();
        }
    }
}
